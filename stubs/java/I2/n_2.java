// Stand-in for GMS Tasks: a completion-listener entry (executor + listener).
package I2;

import java.util.concurrent.Executor;

public final class n_2 {
    private final Executor executor;
    private final i_2.Listener listener;

    public n_2(Executor executor, i_2.Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(p_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
