// Stand-in for GMS: the direct executor (runs on the calling thread).
package u3;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
