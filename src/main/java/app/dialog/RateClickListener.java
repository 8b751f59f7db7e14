package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.Prefs;

import java.util.Arrays;

import util.MessageHelper;

/**
 * mode is the tapped star's position, counted from 0.
 */
public final class RateClickListener implements View.OnClickListener {
   public final int mode;
   public final RatingDialog dialog;

   public RateClickListener(int mode, RatingDialog dialog) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int style = RatingDialog.DEFAULT_STYLE;
      Dialog dialog = this.dialog;
      d3.f_2.l(dialog, "this$0");
      // Low ratings show a message, higher ones open the store page
      if (this.mode < 3) {
         Context context = dialog.getContext();
         d3.f_2.k(context, "getContext(...)");
         String message = dialog.getContext().getString(2131820784);
         d3.f_2.k(message, "getString(...)");
         MessageHelper.show(context, message);
      } else {
         Context context = dialog.getContext();
         d3.f_2.k(context, "getContext(...)");
         // The store link is built from this app's package name.
         String storeUrl = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{dialog.getContext().getPackageName()}, 1));
         Object result;
         // A failure to start the activity, such as no handler for the link, is caught and shown
         // as a toast instead of crashing.
         try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(storeUrl));
            context.startActivity(intent);
            result = q4.o_2.a;
         } catch (Throwable throwable) {
            result = z3.g_2.h(throwable);
         }

         Throwable failure = q4.i_2.a(result);
         if (failure != null) {
            failure.printStackTrace();
            Toast.makeText(context, "not open external browser~", 0).show();
         }
      }

      q4.k_2 prefsLazy = Prefs.prefsLazy;
      // Every outcome, including a low rating or a failed launch, marks the app as rated before
      // closing.
      Prefs.getPreferences().edit().putBoolean("RATED", true).apply();
      dialog.dismiss();
   }
}
