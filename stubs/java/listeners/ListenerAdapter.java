// Stand-in for Google UMP: the form-load failure adapter (kind 11); forwards the error to the dismissed listener.
package listeners;

import support.ConsentError;
import support.ConsentForm;

public final class ListenerAdapter {
    public final int kind;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public ListenerAdapter(int kind, ConsentForm.OnConsentFormDismissedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onFailure(ConsentError error) {
        listener.onConsentFormDismissed(error);
    }
}
