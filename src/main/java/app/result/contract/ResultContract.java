/*
 * Base for a request/response pair. createIntent builds the launch intent from input I,
 * parseResult turns the result code and intent into O, and getSynchronousResult may return an
 * answer without launching anything.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract<I, O> {

    public static final class ContractResult<T> {
        public final T value;

        public ContractResult(T value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(ComponentActivity context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * By default it returns null for every input, meaning there is no immediate result and the
     * intent has to be launched.
     */
    public ContractResult<O> getSynchronousResult(ComponentActivity context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
