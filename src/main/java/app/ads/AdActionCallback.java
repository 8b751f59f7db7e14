/*
 * Adapts a no-argument callback into a one-argument function that ignores its argument. showAd
 * stores one as a session's onEvent so that the caller's finish action runs whatever the outcome.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdActionCallback extends Lambda implements Function1 {
    public final int kind;

    public final Function0 callback;

    public AdActionCallback(Function0 callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {

        // Only kind 0 accepts a null callback and returns Unit; other kinds call it without a
        // check.
        switch (this.kind) {
            default:
                return callback.invoke();
            case 0: {
                    Function0 callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }

                    return Unit.INSTANCE;

                }
        }
    }
}
