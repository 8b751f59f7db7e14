/*
 * Deferred, no-argument callback that ends a connection attempt according to its stored code. Code
 * 0 treats the target as a NodeConnectActivity, opens BeeResultActivity with a "reason" extra
 * derived from the success flag, and then finishes the connect screen. Any other code returns a
 * new object built from the target and the flag instead of Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.Intent;

import com.lordalio.man.BeeResultActivity;
import com.lordalio.man.NodeConnectActivity;

public final class ConnectResultAction extends Lambda implements Function0 {

    public final int action;

    public final Object target;

    public final boolean success;

    public ConnectResultAction(int action, Object target, boolean success) {
        super(0);
        this.action = action;
        this.target = target;
        this.success = success;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        boolean success = this.success;
        Object target = this.target;
        switch (action) {
            case 0: {
                NodeConnectActivity activity = (NodeConnectActivity) target;
                Context context = activity.getContext();
                // A true flag gives "connect_success" and false gives "connect_fail"; it travels
                // as the "reason" extra.
                String reason = success ? "connect_success" : "connect_fail";
                Intent intent = new Intent(context, BeeResultActivity.class);
                intent.putExtra("reason", reason);
                context.startActivity(intent);
                // The result screen is started from this activity's context before the activity
                // finishes.
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                return new Q4.i_2((R4.A_2) target, success);
        }
    }
}
