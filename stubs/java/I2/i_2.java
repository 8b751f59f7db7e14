// Stand-in for GMS Tasks: Task (continueWithTask e, onSuccessTask j) with its continuation and completion-listener interfaces.
package I2;

import java.util.concurrent.Executor;

public abstract class i_2 {
    public abstract i_2 e(Executor executor, Continuation next);

    public abstract p_2 j(Executor executor, Continuation next);

    public interface Continuation {
        i_2 then(p_2 task) throws Exception;
    }

    public interface Listener {
        void onComplete(p_2 task);
    }
}
