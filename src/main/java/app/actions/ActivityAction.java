/*
 * A no-argument function bound to one screen. Invoking it uses the screen's context to stop the
 * tunnel through VpnState, then starts BeeResultActivity from that same context and returns Unit.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;

import com.lordalio.man.BeeResultActivity;

import app.ads.BaseBindingActivity;
import app.vpn2.VpnState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The disconnect prompt was confirmed: the tunnel is stopped and the result screen opens with
 * reason "disconnect".
 */
public final class ActivityAction extends Lambda implements Function0 {
    public final int kind;
    public final BaseBindingActivity activity;

    public ActivityAction(int kind, BaseBindingActivity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = activity.getContext();
        // The disconnect call returns before the intent is built, so the result screen is only
        // started after the stop has been requested.
        VpnState.disconnect(context);
        Intent intent = new Intent(context, BeeResultActivity.class);
        intent.putExtra("reason", "disconnect");
        context.startActivity(intent);
        // Function0 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
