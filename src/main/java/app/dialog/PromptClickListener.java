/*
 * Handles button clicks for a PromptDialog built with a DialogResultCallback. It closes the
 * dialog, then passes 0 for mode 0 or 1 for any other mode to the callback.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class PromptClickListener implements View.OnClickListener {
   public final int mode;
   public final PromptDialog dialog;

   public PromptClickListener(PromptDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      PromptDialog dialog = this.dialog;
      // The Function1 cast holds because DialogResultCallback is stored in a Function1 field
      // elsewhere. Only the DialogResultCallback constructor of PromptDialog attaches this
      // listener.
      switch(mode) {
         case 0:
            mode = PromptDialog.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            ((Function1)dialog.callback).invoke(0);
            break;
         default:
            mode = PromptDialog.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            ((Function1)dialog.callback).invoke(1);
      }
   }
}
