// Stand-in for Guava's hash smearing (Hashing.smear / smearedHash), shaded under this name.
package o1;

public final class l_2 {
    public static int p(int hashCode) { return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15); }
    public static int q(Object o) { return p(o == null ? 0 : o.hashCode()); }
}
