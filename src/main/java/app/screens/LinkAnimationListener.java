package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;

import com.lordalio.man.LinkActivity;

import app.ads.AdController;
import app.ads.AdSlot;
import app.lambdas.CallbackLambda;

/**
 * Animation listener for the link screen: when the animation ends, it asks AdController to show
 * the CONNECT ad slot and hands it the navigation step wrapped in a CallbackLambda. The start,
 * repeat and cancel callbacks only check their argument for null.
 */
public final class LinkAnimationListener implements Animator.AnimatorListener {
    public final LinkActivity activity;
    /**
     * Typed as the plain Function0 so it can be handed to CallbackLambda; the constructor accepts
     * only a LinkNavigationLambda.
     */
    public final Function0 onEnd;

    public LinkAnimationListener(LinkActivity linkActivity, LinkNavigationLambda onEnd) {
        this.activity = linkActivity;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        String tag = AdController.TAG;
        AdSlot adSlot = AdSlot.CONNECT;
        CallbackLambda callbackLambda = new CallbackLambda(this.onEnd, 1);
        // Nothing here calls onEnd directly, so navigation away from the link screen happens only
        // if showAd invokes the wrapped callback.
        AdController.showAd(adSlot, this.activity, null, null, callbackLambda, 12);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
