/*
 * A non-cancelable three-button dialog that reports the user's choice as -1, 0 or 1 to a
 * DialogResultCallback. initViews logs an Adjust event, blocks back-key and outside-touch
 * dismissal, and attaches a CallbackClickListener to each button. The buttons are found lazily
 * through DialogViewLookup.
 */
package app.dialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.ads.BaseDialog;

import callbacks.DialogResultCallback;


public final class ThreeButtonDialog extends BaseDialog {
   /**
    * Receives exactly one integer per button press, after the dialog has been dismissed.
    */
   public final Function1 callback;
   public final Lazy lazyButtonOne;
   public final Lazy lazyButtonTwo;
   public final Lazy lazyButtonThree;

   public ThreeButtonDialog(Context context, DialogResultCallback callback) {
      super(context);
      this.callback = callback;
      // Lookup modes run in reverse of the field names. Button one uses mode 2, button two uses
      // mode 1 and button three uses mode 0.
      this.lazyButtonOne = LazyKt.lazy(new DialogViewLookup(this, 2));
      this.lazyButtonTwo = LazyKt.lazy(new DialogViewLookup(this, 1));
      this.lazyButtonThree = LazyKt.lazy(new DialogViewLookup(this, 0));
   }

   @Override
   public final int getLayoutId() {
      return 2131492926;
   }

   @Override
   public final void initViews() {
      Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_2"));
      Log.i("AdjustEvent", "eventName:YOUR_ADJUST_EVENT_TOKEN_2");
      // With cancel and outside-touch dismissal turned off, the dialog can only close through a
      // button. The callback therefore always receives a value when the dialog closes.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      ((View)this.lazyButtonThree.getValue()).setOnClickListener(new CallbackClickListener(this, 0));
      ((View)this.lazyButtonTwo.getValue()).setOnClickListener(new CallbackClickListener(this, 1));
      ((View)this.lazyButtonOne.getValue()).setOnClickListener(new CallbackClickListener(this, 2));
   }
}
