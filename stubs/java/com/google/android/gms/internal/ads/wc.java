// Stand-in for Google Mobile Ads: the NativeAd implementation; its assets are text made from the ad unit id.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class wc extends i2.c_2 {
    public final Assets a;
    public final Image c = new Image(new ColorDrawable(0xFF9E9E9E));

    public wc(String adUnitId) {
        super(adUnitId);
        this.a = new Assets(adUnitId);
    }

    public static final class Assets {
        public final String a;

        Assets(String adUnitId) {
            this.a = adUnitId;
        }

        /** Media content source. */
        public String j() {
            return "Ad: " + a;
        }

        /** Call to action. */
        public String q() {
            return "Open";
        }

        /** Headline. */
        public String o() {
            return "Ad: " + a;
        }

        /** Body. */
        public String u() {
            return a;
        }
    }

    public static final class Image {
        public final Drawable b;

        Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
