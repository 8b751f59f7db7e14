// Stand-in for kotlin-reflect's Name.
package p5;

public final class f_2 {
    public final String a;

    public f_2(String a) { this.a = a; }

    public String b() { return a; }
}
