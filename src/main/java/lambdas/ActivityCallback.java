package lambdas;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.lordalio.man.MainActivity;

import app.ads.BaseBindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 3 to 6 are the back handlers of second-level screens: they leave through the exit ad.
 * Kind 8 leaves the privacy screen without agreeing. Kind 9 runs after the START ad and opens the
 * main screen, unless one is already open (a hot start).
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                activity.finish();
                return Boolean.TRUE;
            case 9:
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                return Unit.INSTANCE;
            default:
                ((BaseBindingActivity) activity).onExitRequested();
                return Boolean.TRUE;
        }
    }
}
