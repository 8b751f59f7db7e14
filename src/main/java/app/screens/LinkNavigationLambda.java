/*
 * A zero-argument function that moves from the link screen to the next screen when invoked. Kind 0
 * opens BeeLocationActivity and any other kind opens BeeSpeedActivity, in both cases from the
 * LinkActivity's context, which is then finished. LinkAnimationListener passes an instance through
 * the ad flow as the step to run once the ad is done.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.Intent;

import com.lordalio.man.BeeLocationActivity;
import com.lordalio.man.BeeSpeedActivity;
import com.lordalio.man.LinkActivity;

public final class LinkNavigationLambda extends Lambda implements Function0 {
    public final int kind;
    public final LinkActivity activity;

    public LinkNavigationLambda(LinkActivity linkActivity, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = linkActivity;
    }

    public final void navigate() {
        int kind = this.kind;
        LinkActivity linkActivity = this.activity;
        switch (kind) {
            case 0: {
                int initMarker = LinkActivity.initMarker;
                Context context = linkActivity.getContext();
                context.startActivity(new Intent(context, BeeLocationActivity.class));
                // Finishing after starting the next screen removes the link screen from the back
                // stack, so Back skips it.
                linkActivity.finish();
                return;
            }
            default: {
                int initMarker = LinkActivity.initMarker;
                Context context2 = linkActivity.getContext();
                context2.startActivity(new Intent(context2, BeeSpeedActivity.class));
                linkActivity.finish();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases behave the same: navigate does its own switch on kind, and invoke returns
        // Unit as Kotlin callers of Function0 expect.
        switch (this.kind) {
            case 0: {
                navigate();
                return unit;
            }
            default: {
                navigate();
                return unit;
            }
        }
    }
}
