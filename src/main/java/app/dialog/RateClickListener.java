/*
 * Handles a tap on one star of the RatingDialog. The star's zero-based position picks between two
 * actions. Positions 0 to 2 open a URL read from a string resource through IntentHelper. Position
 * 3 and above open the app's store details page with a VIEW intent. Either way, the tap records a
 * RATED flag in Prefs and closes the dialog.
 */
package app.dialog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.Prefs;

import java.util.Arrays;

import app.intents.IntentHelper;

public final class RateClickListener implements View.OnClickListener {
   /**
    * Zero-based star index assigned by RatingDialog. For example, the third star has 2 and takes
    * the first branch, while the fourth star has 3 and takes the store branch.
    */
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
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      // Low ratings show a message, higher ones open the store page
      if (this.mode < 3) {
         Context context = dialog.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         String message = dialog.getContext().getString(2131820784);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         IntentHelper.openUrl(context, message);
      } else {
         Context context = dialog.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // The store link is built from the running app's package name, so it follows the
         // application id without any other change.
         String storeUrl = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{dialog.getContext().getPackageName()}, 1));
         Object result;
         // The Kotlin Result pattern keeps any Throwable, such as no activity being able to handle
         // the intent, from escaping the click handler; it is kept as a failure value.
         try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(storeUrl));
            context.startActivity(intent);
            result = Unit.INSTANCE;
         } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
         }

         // A failure is logged with its stack trace and a short toast is shown. The code then
         // still falls through to mark the app as rated and to close the dialog.
         Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
         if (failure != null) {
            failure.printStackTrace();
            Toast.makeText(context, "not open external browser~", Toast.LENGTH_SHORT).show();
         }
      }

      // Runs after both branches, so any star tap sets RATED to true, even when opening the page
      // failed.
      Prefs.getPreferences().edit().putBoolean("RATED", true).apply();
      dialog.dismiss();
   }
}
