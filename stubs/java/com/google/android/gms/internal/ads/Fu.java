// Stand-in for kotlin-reflect's JavaTypeEnhancement.Result (merged into a Google Mobile Ads class): an enhanced type and its subtree size.
package com.google.android.gms.internal.ads;

public class Fu {
    public final Object c;
    public final int b;

    public Fu(Object type, int size, int tag) { c = type; b = size; }
}
