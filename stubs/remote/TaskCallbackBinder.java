/* Stand-in for the ad SDK's task callback binder: not the library. */
package remote;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;


public class TaskCallbackBinder extends Binder {
    public final TaskCompletionSource completion;

    public TaskCallbackBinder(TaskCompletionSource completion) {
        this.completion = completion;
    }
}
