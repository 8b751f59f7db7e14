package app.ads;

import com.lordalio.man.bean.NodeItem;

import java.net.InetAddress;
import java.util.ArrayList;

public final class NodeHelper {
    public static final androidx.lifecycle.C_2 loadingChannel = new androidx.lifecycle.C_2(0);
    public static final ArrayList<NodeItem> nodeList = new ArrayList<>();
    public static final androidx.lifecycle.C_2 nodeChannel = new androidx.lifecycle.C_2();
    public static String countryCode = "US";

    /**
     * Stores a delay in milliseconds on the node. It is the measured time capped at 1000, or 1000
     * when the host is unreachable within 1080 ms or resolving or probing throws. For example, a
     * 250 ms reply stores 250 and a 1050 ms reply stores 1000.
     */
    public static final void pingNode(NodeItem node) {
        Object obj;
        int delay;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            if (InetAddress.getByName(node.getMIp()).isReachable(1080)) {
                delay = Math.min((int) (System.currentTimeMillis() - currentTimeMillis), 1000);
            } else {
                delay = 1000;
            }
            node.setMDelay(delay);
            obj = q4.o_2.a;
        } catch (Throwable th) {
            obj = z3.g_2.h(th);
        }
        if (q4.i_2.a(obj) != null) {
            node.setMDelay(1000);
        }
    }

    public static void fetchNodes() {
        if (!d3.f_2.e(loadingChannel.d(), Boolean.TRUE)) {
            loadingChannel.g(Boolean.TRUE);
            G5.c_2.h(I4.F_2.a(R5.H_2.b), null, new ServerListLoader(2, null), 3);
        }
    }
}
