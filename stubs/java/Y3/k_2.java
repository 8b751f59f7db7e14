// Stand-in for Firebase Remote Config: the app's ConfigUpdateListener (merged lambda, kind 1).
package Y3;

import android.util.Log;

import java.util.Set;

public final class k_2 {
    public final int kind;

    public k_2(int kind, X3.c_2 config) {
        this.kind = kind;
    }

    public void a(Set updatedKeys) {
        Log.i("RemoteConfig", "config updated: " + updatedKeys);
    }
}
