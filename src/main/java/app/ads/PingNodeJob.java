/*
 * Coroutine body that runs NodeHelper.pingNode on one node, which stores the measured delay on
 * that node; create binds the same node into a fresh instance for each invocation.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lordalio.man.bean.NodeItem;

public final class PingNodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NodeItem node;

    public PingNodeJob(NodeItem node, Continuation continuation) {
        super(2, continuation);
        this.node = node;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingNodeJob(this.node, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingNodeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String countryCode = NodeHelper.countryCode;
        // pingNode blocks for the host lookup plus up to 1080 ms of reachability waiting, so this
        // job belongs on an IO dispatcher.
        NodeHelper.pingNode(this.node);
        return Unit.INSTANCE;
    }
}
