// Stand-in for kotlin-reflect's JavaClassifierType.
package X4;

public interface t_2 {
    boolean c();
}
