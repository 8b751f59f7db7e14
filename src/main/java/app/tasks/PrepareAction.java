/*
 * Permission-granted action for the main screen. It saves the day under CONNECT_DAY, clears the
 * first-connect flag and refreshes the animation. It then opens the connect screen only if a node
 * value exists, and otherwise shows an error toast.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.lordalio.man.MainActivity;
import com.lordalio.man.NodeConnectActivity;

import app.ads.BaseBindingActivity;
import app.ads.NodeHelper;
import app.ads.Prefs;
import app.bindings.ViewBindings;
import app.errors.ErrorEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once VPN permission is granted: records today's connect and opens the connect screen.
 */
public final class PrepareAction extends Lambda implements Function0 {
    public final int kind;
    public final BaseBindingActivity activity;
    public final String day;

    public PrepareAction(BaseBindingActivity activity, int kind, String day) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.day = day;
    }

    @Override
    public final Object invoke() {
        Prefs.putString("CONNECT_DAY", day);
        // The cast requires the bound activity to be a MainActivity; any other screen throws
        // ClassCastException.
        MainActivity main = (MainActivity) activity;
        main.setFirstConnectToday(false);
        main.updateAnimation();
        Context context = main.getContext();
        // With no node value there is nothing to connect to, so the error toast is shown instead
        // of the connect screen.
        if (NodeHelper.nodeChannel.getValue() == null) {
            ViewBindings.show(new ErrorEvent.Simple("No available node servers~"));
        } else {
            context.startActivity(new Intent(context, NodeConnectActivity.class));
        }
        return Unit.INSTANCE;
    }
}
