// Stand-in for Google Mobile Ads: the empty builder behind the fallback AdLoader.
package a2;

public final class N0_2 {
}
