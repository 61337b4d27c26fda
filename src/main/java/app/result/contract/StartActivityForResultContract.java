/*
 * Passes an intent the caller has already built through unchanged. Whatever result code and intent
 * come back are wrapped in an ActivityResult as they are, with no parsing or filtering.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResultContract extends ResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(ComponentActivity context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
