package app.navigation;

import androidx.activity.OnBackPressedCallback;

import app.ads.BaseBindingActivity;

import kotlin.jvm.functions.Function0;

/**
 * Back runs the screen's callback; only a TRUE result keeps the screen open.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BaseBindingActivity activity;

    public BackPressedCallback(BaseBindingActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        Function0 callback = activity.callback;
        if (callback == null || !Boolean.TRUE.equals(callback.invoke())) {
            activity.finish();
        }
    }
}
