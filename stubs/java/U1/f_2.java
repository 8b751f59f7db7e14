// Stand-in for Google Mobile Ads: AdRequest.Builder.
package U1;

public final class f_2 {
}
