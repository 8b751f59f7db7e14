// Stand-in for Google Mobile Ads: the OnNativeAdLoadedListener wrapper.
package com.google.android.gms.internal.ads;

import app.listeners.NativeCallback;

public final class X9 {
    public final int a;
    public final NativeCallback b;

    public X9(int kind, NativeCallback listener) {
        this.a = kind;
        this.b = listener;
    }

    public void a(i2.c_2 ad) {
        b.invoke(ad);
    }
}
