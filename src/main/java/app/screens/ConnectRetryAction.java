package app.screens;

import android.content.Context;

import com.lordalio.man.NodeConnectActivity;

import app.dialog.PromptDialog;
import app.vpn2.VpnState;

public final class ConnectRetryAction extends C4.l_2 implements B4.a_2 {

    public final int action;

    public final NodeConnectActivity activity;

    public ConnectRetryAction(NodeConnectActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        int action = this.action;
        NodeConnectActivity activity = this.activity;
        switch (action) {
            // Action 0 is the confirmed path. A live connection is torn down and the screen stays;
            // otherwise the screen closes.
            case 0:
                if (activity.connected) {
                    VpnState.disconnect(activity.getContext());
                } else {
                    activity.finish();
                }
                return q4.o_2.a;
            default: {
                // Other actions only ask first; confirming the dialog runs action 0.
                Context context = activity.getContext();
                ConnectRetryAction confirmAction = new ConnectRetryAction(activity, 0);
                new PromptDialog(context, confirmAction).show();
                return Boolean.TRUE;
            }
        }
    }
}
