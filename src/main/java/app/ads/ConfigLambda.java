/*
 * A one-argument function object whose result depends only on kind.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigLambda extends Lambda implements Function1 {

    public static final ConfigLambda INSTANCE = new ConfigLambda(0);

    public final int kind;

    public ConfigLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {
            // Kind 0 returns TRUE for any argument; every other kind returns Unit.
            case 0:
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
