package app.dialog;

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
      // Mode 0 only closes the dialog. Other modes also run the dialog's callback after
      // dismissing.
      switch(mode) {
         case 0:
            d3.f_2.l(dialog, "this$0");
            dialog.dismiss();
            break;
         default:
            d3.f_2.l(dialog, "this$0");
            dialog.dismiss();
            ((B4.a_2)dialog.callback).c();
      }
   }
}
