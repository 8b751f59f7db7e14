package nativead;

/**
 * A banner (kind 10) or native ad (kind 11) bound into a layout, destroyed with it.
 */
public final class NativeAdHolder {
    public final int kind;
    public final Object ad;

    public NativeAdHolder(int kind, Object ad) {
        this.kind = kind;
        this.ad = ad;
    }

    public final void destroy() {
        switch (this.kind) {
            case 10:
                ((U1.j_2) ad).destroy();
                return;
            default:
                ((i2.c_2) ad).destroy();
        }
    }
}
