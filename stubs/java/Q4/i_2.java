// Stand-in for an unidentified library class that ConnectResultAction's default branch builds: a descriptor and a flag.
package Q4;

public class i_2 {
    public final R4.A_2 a;
    public final boolean b;

    public i_2(R4.A_2 a, boolean b) { this.a = a; this.b = b; }
}
