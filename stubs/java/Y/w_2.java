// Stand-in for Firebase Remote Config: FirebaseRemoteConfigSettings.Builder (fetch timeout a, minimum fetch interval b, seconds).
package Y;

public final class w_2 {
    public long a = 60L;
    public long b = Y3.g_2.i;

    public w_2(int kind) {
    }
}
