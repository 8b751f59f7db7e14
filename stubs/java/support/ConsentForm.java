// Stand-in for Google UMP: the consent form and its load-success listener (one name for both).
package support;

import android.app.Activity;

public final class ConsentForm {
    private final ConsentComponents components;
    public FormConfig config;

    public ConsentForm(Activity activity, OnConsentFormDismissedListener dismissListener) {
        this((ConsentComponents) null);
    }

    public ConsentForm(ConsentComponents components) {
        this.components = components;
    }

    public ConsentComponents services() {
        return components;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentError error);
    }
}
