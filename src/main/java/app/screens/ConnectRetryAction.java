/*
 * Callback pair for leaving the connect screen. Any non-zero code shows a PromptDialog whose
 * confirm callback is a code-0 instance of this same class. Code 0 then asks VpnState to
 * disconnect if the activity reports a live connection, and otherwise finishes the activity.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.lordalio.man.NodeConnectActivity;

import app.dialog.PromptDialog;
import app.vpn2.VpnState;

public final class ConnectRetryAction extends Lambda implements Function0 {

    public final int action;

    public final NodeConnectActivity activity;

    public ConnectRetryAction(NodeConnectActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        NodeConnectActivity activity = this.activity;
        switch (action) {
            case 0:
                // While connected, the activity is not finished here; only the disconnect is
                // requested.
                if (activity.getConnectedFlag()) {
                    VpnState.disconnect(activity.getContext());
                } else {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default: {
                Context context = activity.getContext();
                ConnectRetryAction confirmAction = new ConnectRetryAction(activity, 0);
                new PromptDialog(context, confirmAction).show();
                return Boolean.TRUE;
            }
        }
    }
}
