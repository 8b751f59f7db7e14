package app.ads;

/**
 * Kind 0 answers true for any input. BaseBindingActivity uses it as its status bar check, so that
 * check is always true.
 */
public final class ConfigLambda extends C4.l_2 implements B4.b_2 {

    public static final ConfigLambda INSTANCE = new ConfigLambda(0);

    public final int kind;

    public ConfigLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return q4.o_2.a;
        }
    }
}
