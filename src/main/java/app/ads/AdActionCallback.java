package app.ads;

/**
 * Adapts a no-argument callback to a one-argument call and ignores the argument.
 */
public final class AdActionCallback extends C4.l_2 implements B4.b_2 {
    public final int kind;

    public final B4.a_2 callback;

    public AdActionCallback(B4.a_2 callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {

        switch (this.kind) {
            default:
                return callback.c();
            // Kind 0 accepts a null callback and returns the shared result, not the callback's
            // own.
            case 0: {
                    B4.a_2 callback = this.callback;
                    if (callback != null) {
                        callback.c();
                    }

                    return q4.o_2.a;

                }
        }
    }
}
