// Stand-in for Firebase: FirebaseApp (getInstance, get(Class)); needs no google-services setup.
package l3;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final X3.k_2 remoteConfigComponent = new X3.k_2();

    public static g_2 c() {
        return INSTANCE;
    }

    public Object b(Class type) {
        return type == X3.k_2.class ? remoteConfigComponent : null;
    }
}
