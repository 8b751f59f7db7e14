// Stand-in for Google Mobile Ads: the client singleton holding the ClientApi.
package a2;

public final class o_2 {
    public static final o_2 f = new o_2();

    public m_2 b;
}
