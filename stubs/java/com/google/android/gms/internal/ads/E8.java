// Stand-in for Google Mobile Ads: a flag with its value.
package com.google.android.gms.internal.ads;

public final class E8 {
    /** Background loading of app-open ads; off, so the load starts at once on the calling thread. */
    public static final E8 b = new E8(Boolean.FALSE);

    public final Object a;

    public E8(Object value) {
        this.a = value;
    }

    public Object l() {
        return a;
    }
}
