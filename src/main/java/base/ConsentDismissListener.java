/*
 * When the consent form is dismissed with an error, logs a warning with the error's code and
 * message; otherwise does nothing.
 */
package base;

import android.util.Log;

import support.ConsentError;
import support.ConsentForm;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(ConsentError error) {
        if (error != null) {
            Log.w("Consent", "consent form: " + error.code + " " + error.message);
        }
    }
}
