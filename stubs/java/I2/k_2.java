// Stand-in for GMS Tasks: TaskExecutors (MAIN_THREAD).
package I2;

public final class k_2 {
    public static final D2.s_2 a = new D2.s_2();
}
