/*
 * One-argument callback for the server-list screen. Mode 0 receives a loading flag: false stops
 * the footer animation and reloads the list from NodeHelper.nodeList; any other value starts the
 * animation. Any other mode receives the tapped NodeItem, stores it as the selected node and asks
 * VpnState to prepare the VPN. It passes ServersAnimationLambda mode 1 as the follow-up step,
 * which opens the connect screen.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.animation.ObjectAnimator;

import com.lordalio.man.BeeServersActivity;
import com.lordalio.man.bean.NodeItem;

import app.ads.NodeHelper;
import app.vpn2.VpnState;

public final class ServersUpdateLambda extends Lambda implements Function1 {
    public final int mode;
    public final BeeServersActivity activity;

    public ServersUpdateLambda(BeeServersActivity beeServersActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = beeServersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                BeeServersActivity activity = this.activity;
                // Only an explicit FALSE reloads the list; TRUE and null both take the else branch
                // and start the animation.
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    ((ObjectAnimator) activity.footerView.getValue()).pause();
                    // Clearing before addAll makes the list mirror nodeList exactly, so repeated
                    // loads leave no duplicates behind.
                    activity.serverList.clear();
                    activity.serverList.addAll(NodeHelper.nodeList);
                    NodeListAdapter serverAdapter = activity.adapter;
                    if (serverAdapter != null) {
                        serverAdapter.notifyDataSetChanged();
                    } else {
                        // The adapter must be set before the first FALSE arrives; if it is not,
                        // this throws instead of updating.
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    ((ObjectAnimator) activity.footerView.getValue()).start();
                }
                return unit;
            }
            default: {
                NodeItem nodeItem = (NodeItem) obj;
                Intrinsics.checkNotNullParameter(nodeItem, "it");
                BeeServersActivity activity2 = this.activity;
                // The node is stored before prepareVpn, so the follow-up lambda's null check on
                // nodeChannel finds it.
                NodeHelper.nodeChannel.setValue(nodeItem);
                VpnState.prepareVpn(activity2, new ServersAnimationLambda(activity2, 1));
                return unit;
            }
        }
    }
}
