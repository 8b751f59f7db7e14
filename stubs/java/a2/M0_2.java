// Stand-in for Google Mobile Ads: the fallback AdLoader used when building one fails.
package a2;

import com.google.android.gms.internal.ads.Se;

public final class M0_2 implements B_2 {
    public final N0_2 a;

    public M0_2(N0_2 builder) {
        this.a = builder;
    }

    @Override
    public void a(C0_2 request) {
        Se.e("This loader has no listener; the ad is not loaded.", null);
    }
}
