/*
 * One click handler shared by tool screens. The kind given at construction decides whether a click
 * starts a coroutine on the target screen's lifecycle scope or forwards to that screen's back
 * dispatcher.
 */
package app.screens;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lordalio.man.BeeLocationActivity;
import com.lordalio.man.BeeSpeedActivity;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.SpeedUpdateTask;

/**
 * Kind 4 fetches the location again, kind 5 runs the speed test again, and any other kind is the
 * title bar's back icon, which goes through the screen's back handling.
 */
public final class ToolScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both coroutines run on the main dispatcher, so they can update views, and they are
        // cancelled with the screen's lifecycle scope.
        CoroutineContext main = Dispatchers.getMain();
        switch (this.kind) {
            case 4: {
                // target must match the kind; a wrong pairing fails with ClassCastException at
                // this cast.
                BeeLocationActivity activity = (BeeLocationActivity) target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), main, CoroutineStart.DEFAULT, new LocationFetch(activity, null));
                return;
            }
            case 5: {
                BeeSpeedActivity activity = (BeeSpeedActivity) target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), main, CoroutineStart.DEFAULT, new SpeedUpdateTask(activity, null));
                return;
            }
            // Going through the dispatcher instead of calling finish lets any registered back
            // callbacks decide the outcome.
            default:
                ((ComponentActivity) target).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
