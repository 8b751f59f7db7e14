/*
 * Handles clicks for a PromptDialog built with a no-argument callback. Mode 0 only closes the
 * dialog; any other mode closes it and then runs the callback.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
   public final int mode;
   public final PromptDialog dialog;

   public DialogClickListener(PromptDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      PromptDialog dialog = this.dialog;
      switch(mode) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // No callback runs here, so this button acts as a plain close.
            dialog.dismiss();
            break;
         // Casting the callback to Function0 only works for a dialog built with the Function0
         // constructor, which is the only one that wires up this listener.
         default:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            ((Function0)dialog.callback).invoke();
      }
   }
}
