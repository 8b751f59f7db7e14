package app.screens;

import android.os.Handler;

import com.lordalio.man.SplashActivity;

import app.splash.SplashTick;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final C4.u_2 progress;
    public final SplashActivity activity;

    public ProgressTimerTask(C4.u_2 intRef, SplashActivity splashActivity) {
        this.progress = intRef;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        C4.u_2 intRef = this.progress;
        // Each tick adds 50 to the shared counter, so after four ticks it holds 200. The new value
        // is posted through the activity's handler instead of being used on the timer thread.
        intRef.a += 50;
        int currentProgress = intRef.a;
        SplashActivity splashActivity = this.activity;
        Handler handler = (Handler) splashActivity.loaderHolder.getValue();
        handler.post(new SplashTick(splashActivity, currentProgress, 2));
    }
}
