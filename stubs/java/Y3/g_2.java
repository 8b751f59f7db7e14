// Stand-in for Firebase Remote Config: ConfigFetchHandler (metadata, custom headers, cached config, executor).
package Y3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class g_2 {
    public static final long i = 43200L;
    public final j_2 g = new j_2();
    public final Map h = new HashMap();
    public final Cache e = new Cache();
    public final Executor c = u3.h_2.INSTANCE;

    public static final class Cache {
        public I2.i_2 b() {
            return new I2.p_2().a(null, null);
        }
    }
}
