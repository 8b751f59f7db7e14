/*
 * Swaps the image shown by the given ImageView for a fixed drawable resource once an animation
 * finishes; the start, repeat and cancel callbacks do nothing.
 */
package app.dialog;

import android.animation.Animator;
import android.widget.ImageView;

public final class AnimationEndListener implements Animator.AnimatorListener {
   public final ImageView imageView;

   public AnimationEndListener(ImageView imageView) {
      this.imageView = imageView;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Android also calls onAnimationEnd after a cancel, so the image is swapped whether the
      // animation runs to completion or is cancelled.
      this.imageView.setImageResource(2131623971);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
