// Stand-in for Google Mobile Ads: ResponseInfo.
package U1;

import a2.u0_2;

public final class r_2 {
    public final u0_2 b;

    public r_2(u0_2 info) {
        this.b = info;
    }

    /** The mediation adapter class name, or null when there is no response. */
    public String a() {
        return b == null ? null : b.a;
    }
}
