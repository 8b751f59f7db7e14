package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lordalio.man.SplashActivity;

import app.ads.Prefs;

/**
 * Result of the privacy screen: agreeing is stored under AGREE_TERM and the splash goes on;
 * leaving without agreeing closes the splash.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final SplashActivity activity;

    public ActivityResultHandler(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Prefs.getPreferences().edit().putBoolean("AGREE_TERM", true).apply();
            activity.startInitialization();
        } else {
            activity.finish();
        }
    }
}
