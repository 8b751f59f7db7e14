// Stand-in for Google UMP: the form presenter; there is no form page to load, so it reports failure.
package support;

import listeners.ListenerAdapter;

public final class FormPresenter {
    public void load(ConsentForm success, ListenerAdapter failure) {
        failure.onFailure(new ConsentError(1, "No consent form page in this build.").toFormError());
    }
}
