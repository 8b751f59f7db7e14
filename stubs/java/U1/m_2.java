// Stand-in for Google Mobile Ads: LoadAdError.
package U1;

public final class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
