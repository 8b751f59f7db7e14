// Stand-in for Google Mobile Ads: the FullScreenContentCallback holder.
package a2;

public final class r_2 {
    public U1.v_2 a;

    public r_2(U1.v_2 callback) {
        this.a = callback;
    }
}
