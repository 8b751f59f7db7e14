/*
 * Closes a ThreeButtonDialog and reports which button was pressed. The mode chosen when the
 * listener is attached sets the integer passed to the dialog's callback.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
   /**
    * Maps to the callback value: 0 gives -1, 1 gives 0, and any other value gives 1.
    */
   public final int mode;
   public final ThreeButtonDialog dialog;

   public CallbackClickListener(ThreeButtonDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      ThreeButtonDialog dialog = this.dialog;
      Integer choice;
      switch(mode) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // The dialog is dismissed before the callback runs, so the callback always sees it
            // already closed.
            dialog.dismiss();
            choice = -1;
            dialog.callback.invoke(choice);
            break;
         case 1:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            choice = 0;
            dialog.callback.invoke(choice);
            break;
         // Mode 2, which ThreeButtonDialog attaches to its first button, lands here, as would any
         // other unexpected mode.
         default:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            choice = 1;
            dialog.callback.invoke(choice);
      }
   }
}
