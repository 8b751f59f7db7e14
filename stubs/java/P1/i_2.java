// Stand-in for Firebase Remote Config: the "-> Tasks.forResult(null)" success continuation (merged lambda, kind 23).
package P1;

public final class i_2 implements I2.i_2.Continuation {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public I2.i_2 then(I2.p_2 task) {
        return new I2.p_2().a(null, null);
    }
}
