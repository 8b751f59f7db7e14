// Stand-in for Google UMP: the consent-info request runnable (kind 3); nothing is fetched, success is posted to the main looper.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import params.RequestParameters;
import support.ConsentStatus;

public final class ConsentTask implements Runnable {
    private final ConsentStatus.OnConsentInfoUpdateSuccessListener success;

    public ConsentTask(ConsentStatus.Worker worker, Activity activity, RequestParameters parameters,
                       ConsentStatus.OnConsentInfoUpdateSuccessListener success,
                       ConsentStatus.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.success = success;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
