// Stand-in for Google Mobile Ads: the InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import a2.I_2;
import a2.r_2;
import android.app.Activity;

public final class Oa extends e2.a_2 {
    public final I_2 c;

    public Oa(String adUnitId) {
        this.c = new I_2(adUnitId, new r_2(null));
    }

    @Override
    public void b(Activity activity) {
        c.show(activity);
    }
}
