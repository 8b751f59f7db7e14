/*
 * Clickable text span for PrivacyActivity that is drawn in a resource colour with an underline. On
 * click it sends a VIEW intent for the stored URL from the activity's context.
 */
package app.screens;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.lordalio.man.PrivacyActivity;

public final class UrlSpan extends ClickableSpan {

    public final PrivacyActivity activity;

    public final String url;

    public UrlSpan(PrivacyActivity privacyActivity, String url) {
        this.activity = privacyActivity;
        this.url = url;
    }

    // Opens the link in an external browser; shows a toast when that fails.
    @Override
    public final void onClick(View widget) {
        Context context = this.activity.getContext();
        String url = this.url;
        Object result;
        // Any Throwable from parsing or starting the intent is caught and turned into a Kotlin
        // Result failure, for example when no app can handle the link.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // On success, result stays Unit, so error is null and nothing else happens.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            error.printStackTrace();
            Toast.makeText(context, "not open external browser~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.activity.getResources().getColor(2131100434));
        ds.setUnderlineText(true);
    }
}
