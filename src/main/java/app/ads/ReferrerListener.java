/*
 * Handles the install-referrer setup callback. When setup reports code 0, it reads the referrer
 * string, stores it under InstallReferrer and sends an Adjust event that carries it as the
 * Velocityurl callback parameter. The connection is ended after every setup callback, whether or
 * not reading succeeded.
 */
package app.ads;

import kotlin.ResultKt;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public ReferrerListener(InstallReferrerClient installReferrerClient) {
        this.client = installReferrerClient;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // 0 is the library's OK response; any other code skips straight to ending the connection.
        if (i == 0) {
            try {
                ReferrerDetails installReferrer = this.client.getInstallReferrer();
                if (installReferrer != null) {
                    String referrerUrl = installReferrer.getInstallReferrer();
                    if (referrerUrl != null) {
                        Prefs.putString("InstallReferrer", referrerUrl);
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        // Mode 0 of VelocityUrlLambda adds the referrer to the event as
                        // Velocityurl, so it must run before trackEvent sends the event.
                        new VelocityUrlLambda(referrerUrl, 0).invoke(adjustEvent);
                        Adjust.trackEvent(adjustEvent);
                        Log.i("AdjustEvent", "eventName:".concat("ADJUST_EVENT_TOKEN"));
                    }
                }
            } catch (Throwable th) {
                // Any failure while reading, storing or sending is swallowed, and endConnection
                // below still runs.
                ResultKt.createFailure(th);
            }
        }
        this.client.endConnection();
    }
}
