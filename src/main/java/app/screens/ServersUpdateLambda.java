package app.screens;

import android.animation.ObjectAnimator;

import com.lordalio.man.BeeServersActivity;
import com.lordalio.man.bean.NodeItem;

import app.adapters.ServerAdapter;
import app.ads.NodeHelper;
import app.vpn2.VpnState;

/**
 * Mode 0 receives a loading flag. Any other mode receives the NodeItem the user picked.
 */
public final class ServersUpdateLambda extends C4.l_2 implements B4.b_2 {
    public final int mode;
    public final BeeServersActivity activity;

    public ServersUpdateLambda(BeeServersActivity beeServersActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = beeServersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        q4.o_2 unit = q4.o_2.a;
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                BeeServersActivity activity = this.activity;
                // Loading counts as finished only when the value matches FALSE. In that case the
                // footer animation pauses and the list is rebuilt. Any other value starts the
                // animation again.
                if (d3.f_2.e(bool, Boolean.FALSE)) {
                    ((ObjectAnimator) activity.footerView.getValue()).pause();
                    // Clearing before addAll makes the list mirror NodeHelper.nodeList without
                    // keeping stale or duplicate entries.
                    activity.serverList.clear();
                    activity.serverList.addAll(NodeHelper.nodeList);
                    ServerAdapter serverAdapter = activity.adapter;
                    // The adapter must be assigned before the first update arrives. Otherwise this
                    // path throws.
                    if (serverAdapter != null) {
                        serverAdapter.observable.notifyChanged();
                    } else {
                        d3.f_2.F0("mAdapter");
                        throw null;
                    }
                } else {
                    ((ObjectAnimator) activity.footerView.getValue()).start();
                }
                return unit;
            }
            default: {
                NodeItem nodeItem = (NodeItem) obj;
                d3.f_2.l(nodeItem, "it");
                BeeServersActivity activity2 = this.activity;
                // The node is stored as current before VPN preparation, so the follow-up in
                // ServersAnimationLambda mode 1 finds it.
                NodeHelper.nodeStore.setCurrentNode(nodeItem);
                VpnState.prepareVpn(activity2, new ServersAnimationLambda(activity2, 1));
                return unit;
            }
        }
    }
}
