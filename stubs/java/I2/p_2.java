// Stand-in for GMS Tasks: TaskImpl; queued listeners (b) run on their executors once the task is complete (o).
package I2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Unlike the Tasks library's TaskImpl, completing twice is not refused: a later call to a
 * overwrites result and error, and there is no cancellation.
 */
public final class p_2 extends i_2 {
    public final Queue b = new Queue();
    public boolean done;
    public Object result;
    public Exception error;

    public p_2 a(Object result, Exception error) {
        synchronized (b) {
            this.result = result;
            this.error = error;
            done = true;
        }
        o();
        return this;
    }

    @Override
    public p_2 e(Executor executor, Continuation next) {
        return chain(executor, next, false);
    }

    @Override
    public p_2 j(Executor executor, Continuation next) {
        return chain(executor, next, true);
    }

    private p_2 chain(Executor executor, Continuation next, boolean successOnly) {
        p_2 out = new p_2();
        b.e(new n_2(executor, task -> {
            if (successOnly && error != null) {
                out.a(null, error);
                return;
            }
            try {
                p_2 step = (p_2) next.then(this);
                step.b.e(new n_2(u3.h_2.INSTANCE, t -> out.a(t.result, t.error)));
                step.o();
            } catch (Exception e) {
                out.a(null, e);
            }
        }));
        o();
        return out;
    }

    public void o() {
        ArrayList<n_2> ready;
        synchronized (b) {
            if (!done) {
                return;
            }
            ready = new ArrayList<>(b.entries);
            b.entries.clear();
        }
        for (n_2 entry : ready) {
            entry.a(this);
        }
    }

    public static final class Queue {
        final ArrayList<n_2> entries = new ArrayList<>();

        public void e(n_2 entry) {
            synchronized (this) {
                entries.add(entry);
            }
        }
    }
}
