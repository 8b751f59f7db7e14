/*
 * Shared click handler whose code decides how the two stored objects are read. Code 0 treats them
 * as the MainActivity and a day string. If a VPN is already active it only shows a PromptDialog;
 * otherwise it records an Adjust event and asks VpnState to prepare the VPN, passing the day on
 * through a PrepareAction. Any other code treats them as a NodeItem and its NodeListAdapter and
 * forwards the item to the adapter's onItemClick callback.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.lordalio.man.MainActivity;
import com.lordalio.man.bean.NodeItem;

import app.actions.ActivityAction;
import app.ads.BaseBindingActivity;
import app.dialog.PromptDialog;
import app.tasks.PrepareAction;
import app.vpn2.VpnState;

import de.blinkt.openvpn.core.VpnStatus;

public final class NodeClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public NodeClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0: {
                BaseBindingActivity activity = (MainActivity) first;
                String day = (String) second;
                if (VpnStatus.isVPNActive()) {
                    // No new connection starts while one is active; the dialog receives
                    // ActivityAction code 7 as its action.
                    new PromptDialog(activity.getContext(), new ActivityAction(7, activity)).show();
                } else {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
                    Log.i("AdjustEvent", "eventName:ADJUST_EVENT_TOKEN");
                    VpnState.prepareVpn(activity, new PrepareAction(activity, 1, day));
                }
                return;
            }
            default: {
                NodeItem item = (NodeItem) first;
                NodeListAdapter adapter = (NodeListAdapter) second;
                // only regular nodes react to a click
                if (item.getType() == 0) {
                    adapter.onItemClick.invoke(item);
                }
                return;
            }
        }
    }
}
