/*
 * Runs one splash step. It sets the bar to progress and the text to progress as a share of the
 * timeout. Once progress reaches the timeout, it starts the main flow unless the splash is already
 * done.
 */
package app.splash;

import com.lordalio.man.SplashActivity;

import databinding.SplashBinding;

/**
 * One progress step on the main thread; the main flow starts when the bar is full.
 */
public final class SplashTick implements Runnable {
    public final SplashActivity activity;
    public final int progress;
    public final int kind;

    public SplashTick(SplashActivity activity, int progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SplashBinding binding = activity.getBinding();
        binding.getProgressBar().setProgress(progress);
        // Integer division rounds down: progress 1500 with a 3000 timeout shows 50%.
        binding.getProgressText().setText(progress * 100 / activity.getTimeoutMillis() + "%");
        if (progress >= activity.getTimeoutMillis() && !activity.getSplashDone()) {
            activity.startMainFlow();
        }
    }
}
