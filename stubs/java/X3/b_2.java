// Stand-in for Firebase Remote Config: the activate() continuation merged with the app's fetch-and-activate completion listener.
package X3;

import android.util.Log;

public final class b_2 implements I2.i_2.Continuation, I2.i_2.Listener {
    public b_2(c_2 config) {
    }

    @Override
    public I2.i_2 then(I2.p_2 task) {
        return new I2.p_2().a(Boolean.FALSE, null);
    }

    @Override
    public void onComplete(I2.p_2 task) {
        Log.i("RemoteConfig", task.error == null ? "fetchAndActivate done, updated: " + task.result : "fetchAndActivate failed: " + task.error);
    }
}
