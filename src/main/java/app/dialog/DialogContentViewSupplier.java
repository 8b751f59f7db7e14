/*
 * Deferred view lookup for the PromptDialog built with a Function0 callback. It is wrapped in a
 * Lazy, so the view is found only on first read. Mode 0 gives the secondary view and other modes
 * give the primary view.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

public final class DialogContentViewSupplier extends Lambda implements Function0 {
   public final int mode;
   public final PromptDialog dialog;

   public DialogContentViewSupplier(PromptDialog dialog, int mode) {
      super(0);
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Dialog dialog = this.dialog;
      // The nested switches are identical, so only mode matters. Mode 1 shares its view id with
      // the other supplier's primary view.
      switch(mode) {
         case 0:
            switch(mode) {
               case 0:
                  return dialog.findViewById(2131296779);
               default:
                  return dialog.findViewById(2131296781);
            }
         default:
            switch(mode) {
               case 0:
                  return dialog.findViewById(2131296779);
               default:
                  return dialog.findViewById(2131296781);
            }
      }
   }
}
