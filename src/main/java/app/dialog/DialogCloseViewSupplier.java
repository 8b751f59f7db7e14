package app.dialog;

import B4.a_2;
import C4.l_2;

import android.app.Dialog;

public final class DialogCloseViewSupplier extends l_2 implements a_2 {
   public final int mode;
   public final PromptDialog dialog;

   public DialogCloseViewSupplier(PromptDialog dialog, int mode) {
      super(0);
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final Object c() {
      int mode = this.mode;
      Dialog dialog = this.dialog;
      // Mode 0 looks up one view and every other mode the other. Both outer branches choose the
      // same way, so the outer switch changes nothing.
      switch(mode) {
         case 0:
            switch(mode) {
               case 0:
                  return dialog.findViewById(2131296501);
               default:
                  return dialog.findViewById(2131296781);
            }
         default:
            switch(mode) {
               case 0:
                  return dialog.findViewById(2131296501);
               default:
                  return dialog.findViewById(2131296781);
            }
      }
   }
}
