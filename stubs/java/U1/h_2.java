// Stand-in for Google Mobile Ads: AdSize.
package U1;

public final class h_2 {
    public static final h_2 k = new h_2(0, 0);

    public final int a;
    public final int b;
    public boolean d;

    public h_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
