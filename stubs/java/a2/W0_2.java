// Stand-in for Google Mobile Ads: the IAdListener wrapper around an AdListener.
package a2;

import com.google.android.gms.ads.AdListener;

public final class W0_2 {
    public final AdListener a;

    public W0_2(AdListener listener) {
        this.a = listener;
    }
}
