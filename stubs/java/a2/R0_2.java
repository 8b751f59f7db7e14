// Stand-in for Google Mobile Ads: the OnPaidEventListener wrapper.
package a2;

import com.google.android.gms.ads.AdValue;

public final class R0_2 {
    public final U1.o_2 a;

    public R0_2(U1.o_2 listener) {
        this.a = listener;
    }

    /** Reports the paid value of one impression of the given ad unit. */
    public void a(String adUnitId) {
        a.onPaidEvent(new AdValue(adUnitId.length() % 4, "USD", adUnitId.length() * 1000L));
    }
}
