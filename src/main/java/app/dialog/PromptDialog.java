/*
 * A two-button dialog that runs in one of two modes, fixed by which constructor is used. Mode 0
 * takes a no-argument callback and finds its buttons with DialogContentViewSupplier. Mode 1 takes
 * a DialogResultCallback, finds its buttons with DialogCloseViewSupplier, logs an Adjust event and
 * cannot be dismissed by back or outside touches. The same mode value picks the layout in
 * getLayoutId and the click listeners in initViews. The click listeners cast the callback to the
 * function type that matches the mode.
 */
package app.dialog;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.ads.BaseDialog;

import callbacks.DialogResultCallback;


public final class PromptDialog extends BaseDialog {
   public static final int DEFAULT_MODE = 0;
   /**
    * Holds either a Function0 (mode 0) or a Function1 (mode 1). The field's type is only Function,
    * so correctness depends on mode and callback being set together by the same constructor.
    */
   public final Function callback;
   public final Lazy lazyPrimaryView;
   public final Lazy lazySecondaryView;
   public final int mode;

   /**
    * Mode 0: the primary view comes from supplier mode 1 and the secondary view from supplier mode
    * 0.
    */
   public PromptDialog(Context context, Function0 callback) {
      super(context);
      this.mode = 0;
      this.callback = callback;
      this.lazyPrimaryView = LazyKt.lazy(new DialogContentViewSupplier(this, 1));
      this.lazySecondaryView = LazyKt.lazy(new DialogContentViewSupplier(this, 0));
   }

   /**
    * Mode 1 uses the same primary/secondary mapping as mode 0, but through
    * DialogCloseViewSupplier, whose secondary view id differs.
    */
   public PromptDialog(Context context, DialogResultCallback callback) {
      super(context);
      this.mode = 1;
      this.callback = callback;
      this.lazyPrimaryView = LazyKt.lazy(new DialogCloseViewSupplier(this, 1));
      this.lazySecondaryView = LazyKt.lazy(new DialogCloseViewSupplier(this, 0));
   }

   @Override
   public final int getLayoutId() {
      switch(this.mode) {
         case 0:
            return 2131492923;
         default:
            return 2131492925;
      }
   }

   @Override
   public final void initViews() {
      int mode = this.mode;
      // Calling getValue on these Lazy fields is what first runs findViewById, so the views are
      // looked up only here.
      Lazy primaryView = this.lazyPrimaryView;
      Lazy secondaryView = this.lazySecondaryView;
      switch(mode) {
         // Secondary button: close only. Primary button: close, then run the Function0 callback.
         case 0:
            ((View)secondaryView.getValue()).setOnClickListener(new DialogClickListener(this, 0));
            ((View)primaryView.getValue()).setOnClickListener(new DialogClickListener(this, 1));
            break;
         default:
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_1"));
            Log.i("AdjustEvent", "eventName:YOUR_ADJUST_EVENT_TOKEN_1");
            // Only the buttons can close this variant. The secondary button reports 0 and the
            // primary reports 1.
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            ((View)secondaryView.getValue()).setOnClickListener(new PromptClickListener(this, 0));
            ((View)primaryView.getValue()).setOnClickListener(new PromptClickListener(this, 1));
      }
   }
}
