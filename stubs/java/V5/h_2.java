// Stand-in for kotlinx.coroutines' SafeCollector: the collecting context that emissions are checked against.
package V5;

import kotlin.coroutines.CoroutineContext;

public class h_2 {
    public final Context b;

    public h_2(CoroutineContext context) { b = new Context(context); }

    public static final class Context {
        public final CoroutineContext context;

        public Context(CoroutineContext context) { this.context = context; }

        public Object B(CoroutineContext.Key key) { return context.get(key); }
    }
}
