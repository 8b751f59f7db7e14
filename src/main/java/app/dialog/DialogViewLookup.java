/*
 * Deferred lookup of one of the three buttons of a ThreeButtonDialog. The mode, fixed at
 * construction, picks the view id, and the lookup runs only when the wrapping Lazy is first read.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.view.View;

public final class DialogViewLookup extends Lambda implements Function0 {
   public final int mode;
   public final ThreeButtonDialog dialog;

   public DialogViewLookup(ThreeButtonDialog dialog, int mode) {
      super(0);
      this.mode = mode;
      this.dialog = dialog;
   }

   /**
    * Mode 0, 1 and any other value each map to a separate fixed view id. ThreeButtonDialog passes
    * 0 for its third button, 1 for its second and 2 for its first.
    */
   public final View findView() {
      int mode = this.mode;
      Dialog dialog = this.dialog;
      switch(mode) {
         case 0:
            return dialog.findViewById(2131296501);
         case 1:
            return dialog.findViewById(2131296779);
         default:
            return dialog.findViewById(2131296781);
      }
   }

   @Override
   public final Object invoke() {
      // Every branch calls findView, so invoke returns the same as a direct findView call for any
      // mode.
      switch(this.mode) {
         case 0:
            return this.findView();
         case 1:
            return this.findView();
         default:
            return this.findView();
      }
   }
}
