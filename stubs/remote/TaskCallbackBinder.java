/* Stand-in for the ad SDK's task callback binder: not the library. */
package remote;

import android.os.Binder;

import tasks.TaskCompletion;

public class TaskCallbackBinder extends Binder {
    public final TaskCompletion completion;

    public TaskCallbackBinder(TaskCompletion completion) {
        this.completion = completion;
    }
}
