/*
 * A dialog with two styles. Style 0 is a non-cancelable dialog whose one view gets a
 * ServersActionListener. Any other style shows a row of star ImageViews, each wired to a
 * RateClickListener with its position. In that style, the fifth star fades in and then has its
 * image swapped by AnimationEndListener. The style picks the lazy view initializer, the layout and
 * the setup in initViews.
 */
package app.dialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ads.BaseDialog;
import app.screens.ServersActionListener;

import callbacks.DialogViewsInitializer;


public final class RatingDialog extends BaseDialog {
   public static final int DEFAULT_STYLE = 0;
   public static final int initMarker = 0;
   public final Lazy lazyViews;
   /**
    * Style 0 treats the lazy value as a single View. Other styles treat it as an ImageView array,
    * so the initializer chosen in the constructor must produce the matching type.
    */
   public final int style;

   public RatingDialog(Context context, int style) {
      super(context);
      this.style = style;
      // Only style 1 gets initializer 14. Every other style, including 0, gets 13.
      switch(style) {
         case 1:
            this.lazyViews = LazyKt.lazy(new DialogViewsInitializer(14, this));
            break;
         default:
            this.lazyViews = LazyKt.lazy(new DialogViewsInitializer(13, this));
      }
   }

   @Override
   public final int getLayoutId() {
      switch(this.style) {
         case 0:
            return 2131492922;
         default:
            return 2131492924;
      }
   }

   @Override
   public final void initViews() {
      Lazy views = this.lazyViews;
      // Only style 0 takes the single-view path; any other style goes to the star branch.
      switch(this.style) {
         case 0:
            // The dialog cannot be closed by the back key or outside touches, so only the wired
            // view can act on it.
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            ((View)views.getValue()).setOnClickListener(new ServersActionListener(1));
            break;
         default:
            // Each star reports its position when clicked
            ImageView[] stars = (ImageView[])views.getValue();
            int i = 0;

            // nextIndex and i both start at 0 and rise together, so each star's position equals
            // its array index: 0 for the first star, 4 for the fifth.
            for(int nextIndex = 0; i < stars.length; ++i) {
               ImageView star = stars[i];
               int position = nextIndex++;
               View.OnClickListener listener = new RateClickListener(position, this);
               star.setOnClickListener(listener);
            }

            // Index 4 requires the array to hold at least five stars, or this throws
            // ArrayIndexOutOfBoundsException.
            ImageView lastStar = ((ImageView[])views.getValue())[4];
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(lastStar, View.ALPHA, 0.0F, 1.0F);
            fadeIn.setDuration(500L);
            fadeIn.start();
            // The star fades from fully transparent to opaque over 500 ms. When the fade ends,
            // AnimationEndListener replaces the star's image.
            fadeIn.addListener(new AnimationEndListener(lastStar));
      }
   }
}
