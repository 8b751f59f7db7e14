/*
 * Shared node state and helpers for the node jobs. Static LiveData holds a loading flag and the
 * chosen node, alongside a shared node list and a default country code. fetchNodes starts a
 * ServerListLoader on the IO dispatcher unless loading is already marked TRUE. pingNode measures
 * how long a node takes to answer and stores that delay on the node, capped at 1000 ms.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.lordalio.man.bean.NodeItem;

import java.net.InetAddress;
import java.util.ArrayList;

public final class NodeHelper {
    /**
     * Starts FALSE so the first fetchNodes call proceeds; after that, fetches stay blocked until
     * something sets it back to FALSE.
     */
    public static final MutableLiveData<Boolean> loadingChannel = new MutableLiveData<>(Boolean.FALSE);
    public static final ArrayList<NodeItem> nodeList = new ArrayList<>();
    public static final MutableLiveData<NodeItem> nodeChannel = new MutableLiveData<>();
    /**
     * A mutable default that the node jobs read; it stays US until something reassigns it.
     */
    public static String countryCode = "US";
    public static final String TAG = "NodeHelper";

    public static final void pingNode(NodeItem node) {
        Object obj;
        int delay;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // isReachable waits up to 1080 ms; a reachable host gets its elapsed time capped at
            // 1000, so 250 ms stays 250 and 1050 ms becomes 1000.
            if (InetAddress.getByName(node.getMIp()).isReachable(1080)) {
                delay = Math.min((int) (System.currentTimeMillis() - currentTimeMillis), 1000);
            } else {
                delay = 1000;
            }
            node.setMDelay(delay);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Any failure, such as an unresolvable host name, also records the 1000 ms ceiling.
        if ((obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null) != null) {
            node.setMDelay(1000);
        }
    }

    public static void fetchNodes() {
        // The TRUE check makes repeat calls no-ops while a load is marked running;
        // LiveData.setValue requires the main thread, so fetchNodes must be called there.
        if (!Intrinsics.areEqual(loadingChannel.getValue(), Boolean.TRUE)) {
            loadingChannel.setValue(Boolean.TRUE);
            // The loader runs on the IO dispatcher, away from the calling thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerListLoader(2, null));
        }
    }
}
