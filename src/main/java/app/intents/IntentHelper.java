package app.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the contact entry: a mail to an address, or the page of a link.
 */
public final class IntentHelper {
    public static void openUrl(Context context, String target) {
        Intent intent = target.contains("@") && !target.contains(":")
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "not open contact~", Toast.LENGTH_SHORT).show();
        }
    }
}
