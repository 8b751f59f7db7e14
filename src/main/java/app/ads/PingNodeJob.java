package app.ads;

import com.lordalio.man.bean.NodeItem;

/**
 * Measures one node's delay through NodeHelper.pingNode. create copies only the node, so every
 * instance made from this one works on the same NodeItem.
 */
public final class PingNodeJob extends w4.g_2 implements B4.c_2 {
    public final NodeItem node;

    public PingNodeJob(NodeItem node, u4.g_2 continuation) {
        super(2, continuation);
        this.node = node;
    }

    @Override
    public final u4.g_2 create(Object obj, u4.g_2 continuation) {
        return new PingNodeJob(this.node, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((PingNodeJob) create((R5.y_2) obj, (u4.g_2) obj2)).invokeSuspend(q4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z3.g_2.O(obj);
        String countryCode = NodeHelper.countryCode;
        // The result is written into the node's delay, not returned, so callers read getMDelay
        // afterwards.
        NodeHelper.pingNode(this.node);
        return q4.o_2.a;
    }
}
