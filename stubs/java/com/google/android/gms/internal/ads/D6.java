// Stand-in for Google Mobile Ads: the app-open ad loader.
package com.google.android.gms.internal.ads;

import a2.C0_2;
import android.content.Context;

public final class D6 {
    public final Context a;
    public final String b;
    public final C0_2 c;
    public final int d;
    public final W1.a_2 e;

    public D6(Context context, String adUnitId, C0_2 request, int orientation, W1.a_2 callback) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = orientation;
        this.e = callback;
    }

    public void a() {
        c.a(() -> e.j(new u6(b)), e::i);
    }
}
