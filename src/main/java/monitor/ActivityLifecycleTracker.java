/*
 * Passes only two lifecycle events to the Adjust SDK: each activity resume calls Adjust.onResume
 * and each pause calls Adjust.onPause, while the other five callbacks stay empty. Switching
 * screens pauses the old activity before resuming the new one, so Adjust sees a brief pause and
 * then a resume.
 */
package monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Adjust's session hook: it follows the resumed and paused activities.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityLifecycleTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
