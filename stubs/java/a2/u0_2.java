// Stand-in for Google Mobile Ads: the response info data of a filled load.
package a2;

public final class u0_2 {
    public final String a = "com.google.ads.mediation.admob.AdMobAdapter";
}
