// Stand-in for Google Mobile Ads: the ads logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Se {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
