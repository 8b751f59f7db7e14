// Stand-in for Google UMP: ConsentInformation; consent is not required unless a test sets `required`.
package support;

import java.util.concurrent.Executor;

public final class ConsentStatus {
    public static boolean required;
    public final Object lock = new Object();
    public boolean requested;
    public final Worker worker = new Worker();

    public boolean isGranted() {
        return !required;
    }

    public static final class Worker {
        public final Executor executor = Runnable::run;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }
}
