/*
 * Timer task for the splash screen: each run adds 50 to a progress counter it shares with its
 * creator. It then posts a SplashTick carrying the new value to the Handler held in the activity's
 * loaderHolder, so the screen update runs through that Handler and not on the Timer's thread.
 */
package app.screens;

import kotlin.jvm.internal.Ref;
import android.os.Handler;

import com.lordalio.man.SplashActivity;

import app.splash.SplashTick;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final Ref.IntRef progress;
    public final SplashActivity activity;

    public ProgressTimerTask(Ref.IntRef intRef, SplashActivity splashActivity) {
        this.progress = intRef;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        Ref.IntRef intRef = this.progress;
        // The IntRef is shared by reference, so the creator sees every increment; after three runs
        // it holds 150.
        intRef.element += 50;
        int currentProgress = intRef.element;
        SplashActivity splashActivity = this.activity;
        Handler handler = (Handler) splashActivity.loaderHolder.getValue();
        handler.post(new SplashTick(splashActivity, currentProgress, 2));
    }
}
