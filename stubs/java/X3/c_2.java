// Stand-in for Firebase Remote Config: FirebaseRemoteConfig (executor, fetch handler, realtime handler).
package X3;

import java.util.concurrent.Executor;

public final class c_2 {
    public final Executor b = u3.h_2.INSTANCE;
    public final Y3.g_2 e = new Y3.g_2();
    public final com.google.android.gms.internal.ads.je h = new com.google.android.gms.internal.ads.je();
}
