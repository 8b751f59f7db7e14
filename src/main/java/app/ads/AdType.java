/*
 * Ad formats, with the short codes that load items use as their type.
 */
package app.ads;

public enum AdType {
    BANNER("ban"),
    INTERSTITIAL("int"),
    OPEN("open"),
    NATIVE("nav"),
    UNKNOWN("unknown");

    public final String code;

    private AdType(String code) {
        this.code = code;
    }
}
