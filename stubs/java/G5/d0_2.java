// Stand-in for kotlin-reflect's TypeConstructor.
package G5;

public interface d0_2 {
    R4.h_2 t();
}
