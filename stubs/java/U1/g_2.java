// Stand-in for Google Mobile Ads: AdRequest.
package U1;

import a2.C0_2;

public final class g_2 {
    public final C0_2 a = new C0_2();

    public g_2(f_2 builder) {
    }
}
