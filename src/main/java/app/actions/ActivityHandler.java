/*
 * A no-argument function holding one screen: invoking it finishes that screen and returns Unit, so
 * it fits any Function0 callback slot.
 */
package app.actions;

import app.ads.BaseBindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the screen once the exit ad is done.
 */
public final class ActivityHandler extends Lambda implements Function0 {
    public final int kind;
    public final BaseBindingActivity activity;

    public ActivityHandler(int kind, BaseBindingActivity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
