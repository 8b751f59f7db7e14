// Stand-in for Google Mobile Ads: MediaContent.
package a2;

public final class K0_2 {
    public final String a;

    public K0_2(String text) {
        this.a = text;
    }
}
