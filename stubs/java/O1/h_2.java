// Stand-in for Firebase Remote Config: the fetch continuation; nothing is fetched, so it completes with no response.
package O1;

import java.util.HashMap;

public final class h_2 implements I2.i_2.Continuation {
    public h_2(Y3.g_2 handler, long minimumFetchInterval, HashMap headers) {
    }

    @Override
    public I2.i_2 then(I2.p_2 task) {
        return new I2.p_2().a(null, null);
    }
}
