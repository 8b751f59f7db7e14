// Stand-in for Google Mobile Ads: the AppOpenAd implementation.
package com.google.android.gms.internal.ads;

import a2.I_2;
import a2.r_2;
import android.app.Activity;

public final class u6 {
    public final x6 a;
    public final r_2 b = new r_2(null);

    public u6(String adUnitId) {
        this.a = new I_2(adUnitId, b);
    }

    public void b(Activity activity) {
        ((I_2) a).show(activity);
    }
}
