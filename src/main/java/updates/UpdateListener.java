/*
 * One class serves both consent listener interfaces, and kind decides which callback logs. A 26
 * instance is silent on failure, a 27 instance is silent on success, and other kinds never log.
 */
package updates;

import android.util.Log;

import support.ConsentError;
import support.ConsentStatus;

/**
 * Kind 26 is the consent-info update success listener, kind 27 the failure listener. Both only log.
 */
public final class UpdateListener implements ConsentStatus.OnConsentInfoUpdateSuccessListener, ConsentStatus.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public UpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (this.kind) {
            case 26:
                Log.i("Consent", "consent info updated");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        switch (this.kind) {
            case 27:
                // Code and message are joined by a space, so code 2 with "timeout" logs
                // "...failed: 2 timeout".
                Log.w("Consent", "consent info update failed: " + error.code + " " + error.message);
                return;
            default:
                return;
        }
    }
}
