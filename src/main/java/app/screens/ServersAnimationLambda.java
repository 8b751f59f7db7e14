/*
 * A zero-argument function for the server-list screen whose mode chooses both the action and the
 * return type. Mode 0 asks the activity to exit and returns true. Mode 1 opens NodeConnectActivity
 * if a node is selected, shows an error if not, then finishes the screen. Mode 2 builds, without
 * starting it, an endless rotation animator for the add button. Any other mode builds an ImageView
 * with a fixed image. Callers must cast the result to the type their mode returns.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lordalio.man.BeeServersActivity;
import com.lordalio.man.NodeConnectActivity;

import app.ads.NodeHelper;
import app.bindings.ViewBindings;
import app.errors.ErrorEvent;
import app.errors.ErrorHandler;

public final class ServersAnimationLambda extends Lambda implements Function0 {
    public final int mode;
    public final BeeServersActivity activity;

    public ServersAnimationLambda(BeeServersActivity beeServersActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = beeServersActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        BeeServersActivity beeServersActivity = this.activity;
        switch (mode) {
            case 0: {
                int initMarker = BeeServersActivity.initMarker;
                beeServersActivity.onExitRequested();
                // Returns Boolean.TRUE, not Unit, so a caller expecting a boolean result gets one.
                return Boolean.TRUE;
            }
            case 1: {
                int initMarker = BeeServersActivity.initMarker;
                Context context = beeServersActivity.getContext();
                // ServersUpdateLambda sets nodeChannel just before passing this lambda with mode 1
                // to prepareVpn, so on that path a node is normally present.
                if (NodeHelper.nodeChannel.getValue() == null) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    ViewBindings.show(new ErrorEvent.Simple("No available node servers~"));
                } else {
                    Intent intent = new Intent(context, NodeConnectActivity.class);
                    context.startActivity(intent);
                }
                // The server list closes on both outcomes, even when only the error was shown.
                beeServersActivity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                int initMarker = BeeServersActivity.initMarker;
                // One full turn from 0 to 360 degrees every 1000 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat((ImageView) beeServersActivity.addButton.getValue(), View.ROTATION, new float[]{0.0f, 360.0f});
                animator.setDuration(1000L);
                // A repeat count of -1 is ValueAnimator.INFINITE, so the animation keeps running
                // until it is stopped.
                animator.setRepeatCount(-1);
                return animator;
            }
            default: {
                int initMarker = BeeServersActivity.initMarker;
                Context context2 = beeServersActivity.getContext();
                ImageView imageView = new ImageView(context2);
                imageView.setImageResource(2131623955);
                // The view is new and has no parent; the caller has to add it to a layout.
                return imageView;
            }
        }
    }
}
