/*
 * Click handler for the rows of the settings screen, with the mode choosing the action. Mode 0
 * opens AppInfoActivity. Modes 1 and 2 open a URL from a string resource with an ACTION_VIEW
 * intent. Mode 3 passes a third resource URL to IntentHelper.openUrl. Any other mode opens a share
 * chooser with a store link for this app. Modes 1, 2 and the share path catch any Throwable from
 * building or starting the intent and store it as a Kotlin Result.Failure in obj. They then print
 * it and show a short toast, so these failures do not crash the screen.
 */
package app.screens;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lordalio.man.AppInfoActivity;
import com.lordalio.man.BeeSettingActivity;

import java.util.Arrays;

import app.intents.IntentHelper;

public final class SettingsActionListener implements View.OnClickListener {
    public final int mode;
    public final BeeSettingActivity activity;

    public SettingsActionListener(BeeSettingActivity beeSettingActivity, int mode) {
        this.mode = mode;
        this.activity = beeSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // obj starts as Unit and only a catch block replaces it, so a later check finding no
        // Result.Failure means the intent started without throwing.
        Object obj = Unit.INSTANCE;
        Context context;
        switch (this.mode) {
            case 0: {
                int initMarker = BeeSettingActivity.initMarker;
                BeeSettingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                context = activity.getContext();
                // No failure handling here, unlike the URL and share modes.
                context.startActivity(new Intent(context, AppInfoActivity.class));
                return;
            }
            case 1: {
                int initMarker = BeeSettingActivity.initMarker;
                BeeSettingActivity beeSettingActivity = this.activity;
                Intrinsics.checkNotNullParameter(beeSettingActivity, "this$0");
                context = beeSettingActivity.getContext();
                String url = beeSettingActivity.getContext().getString(2131821252);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                try {
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // handle the intent; the catch turns that into the toast below.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Uri.parse does not validate the text, so a malformed URL shows up only when
                    // the intent is started.
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // Pulls the exception back out of the Result wrapper; it is null on success.
                Throwable failure = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (failure != null) {
                    failure.printStackTrace();
                    Toast.makeText(context, "not open external browser~", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 2: {
                int initMarker = BeeSettingActivity.initMarker;
                BeeSettingActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                context = activity2.getContext();
                // Same flow as mode 1 with a different string resource; only the URL differs.
                String url = activity2.getContext().getString(2131821120);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                try {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse(url));
                    context.startActivity(intent3);
                } catch (Throwable th2) {
                    obj = ResultKt.createFailure(th2);
                }
                Throwable failure = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (failure != null) {
                    failure.printStackTrace();
                    Toast.makeText(context, "not open external browser~", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 3: {
                int initMarker = BeeSettingActivity.initMarker;
                BeeSettingActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                context = activity3.getContext();
                String url = activity3.getContext().getString(2131820784);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                // No try/catch wraps this call; any failure handling is left to openUrl.
                IntentHelper.openUrl(context, url);
                return;
            }
            default: {
                int initMarker = BeeSettingActivity.initMarker;
                BeeSettingActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                context = activity4.getContext();
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "HoneyBee");
                    intent2.putExtra("android.intent.extra.TEXT", String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{context.getPackageName()}, 1)));
                    // createChooser makes the system ask which app to share with each time,
                    // instead of using a default.
                    context.startActivity(Intent.createChooser(intent2, "Share HoneyBee"));
                } catch (Throwable th3) {
                    obj = ResultKt.createFailure(th3);
                }
                Throwable failure = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (failure != null) {
                    failure.printStackTrace();
                    // The toast says "share", not "browser", so the user can tell which action
                    // failed.
                    Toast.makeText(context, "not open share~", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
        }
    }
}
