// Stand-in for kotlin-reflect's JavaTypeResolver: its type-parameter upper-bound eraser.
package L0;

public class h_2 {
    public final Object d;

    public h_2(Object d) { this.d = d; }
}
