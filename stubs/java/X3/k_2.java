// Stand-in for Firebase Remote Config: RemoteConfigComponent (holds the default FirebaseRemoteConfig).
package X3;

public final class k_2 {
    private final c_2 config = new c_2();

    public c_2 a() {
        return config;
    }
}
