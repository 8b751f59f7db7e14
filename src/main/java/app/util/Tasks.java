package app.util;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread.
     */
    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
