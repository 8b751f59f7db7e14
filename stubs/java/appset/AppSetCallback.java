// Stand-in for Google Play services' App Set ID callback binder: carries the task to complete.
package appset;

import android.os.Binder;

import tasks.TaskCompletion;

public class AppSetCallback extends Binder {
    public final TaskCompletion completion;

    public AppSetCallback(TaskCompletion completion) { this.completion = completion; }
}
