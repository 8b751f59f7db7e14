// Stand-in for Google Mobile Ads: the flag registry and its reader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class e8 {
    public static final E8 K9 = new E8(Boolean.TRUE);

    /** Loads the flags for this context; the stand-in's flags are fixed. */
    public static void a(Context context) {
    }

    /** Reads a flag (an E8). */
    public Object a(Object flag) {
        return ((E8) flag).l();
    }
}
