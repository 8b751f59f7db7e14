/*
 * Handles the two buttons of the connection-result screen, with the mode field choosing the
 * branch. Mode 0 records an analytics event only when the screen's failReason is "connect_fail",
 * then opens NodeConnectActivity if a node is selected in NodeHelper.nodeChannel, or shows a "No
 * available node servers~" error if not. Any other mode records a second analytics event and opens
 * LinkActivity with a "type" extra of 0. Both branches close the result screen afterwards.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.lordalio.man.BeeResultActivity;
import com.lordalio.man.LinkActivity;
import com.lordalio.man.NodeConnectActivity;

import app.ads.NodeHelper;
import app.bindings.ViewBindings;
import app.errors.ErrorEvent;
import app.errors.ErrorHandler;

public final class BeeResultActionListener implements View.OnClickListener {
    /**
     * Mode 0 takes the reconnect path; every other value, not just 1, falls to the default path
     * that opens LinkActivity.
     */
    public final int mode;
    public final BeeResultActivity activity;

    public BeeResultActionListener(BeeResultActivity beeResultActivity, int mode) {
        this.mode = mode;
        this.activity = beeResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int initMarker = BeeResultActivity.initMarker;
                BeeResultActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is sent only on a connection failure; any other failReason, null
                // included, skips tracking but still reaches the navigation below.
                if (Intrinsics.areEqual(activity.failReason, "connect_fail")) {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_1"));
                    Log.i("AdjustEvent", "eventName:".concat("ADJUST_EVENT_TOKEN_1"));
                }
                Context context = activity.getContext();
                // ServersUpdateLambda stores the tapped node in nodeChannel, so a null value means
                // no node has been chosen and there is nothing to connect to.
                if (NodeHelper.nodeChannel.getValue() == null) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    ViewBindings.show(new ErrorEvent.Simple("No available node servers~"));
                } else {
                    Intent intent = new Intent(context, NodeConnectActivity.class);
                    context.startActivity(intent);
                }
                // finish runs on both outcomes, so the result screen closes even when only the
                // error was shown.
                activity.finish();
                return;
            }
            default: {
                int initMarker = BeeResultActivity.initMarker;
                BeeResultActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_2"));
                Log.i("AdjustEvent", "eventName:".concat("ADJUST_EVENT_TOKEN_2"));
                Context context2 = activity2.getContext();
                Intent intent2 = new Intent(context2, LinkActivity.class);
                intent2.putExtra("type", 0);
                context2.startActivity(intent2);
                activity2.finish();
                return;
            }
        }
    }
}
