// Stand-in for Google Mobile Ads: FullScreenContentCallback.
package U1;

public abstract class v_2 {
    /** Impression. */
    public void c() {
    }

    /** Dismissed. */
    public void d() {
    }

    /** Failed to show. */
    public void e(a_2 error) {
    }

    /** Showed. */
    public void f() {
    }
}
