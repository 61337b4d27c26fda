package app.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.a_2;

import c9.g_2;

/**
 * Launches the caller's intent and returns the raw result.
 */
public final class StartActivityForResultContract extends ResultContract<Intent, a_2> {
    @Override
    public Intent createIntent(ComponentActivity context, Intent input) {
        g_2.e(context, "context");
        g_2.e(input, "input");
        // The input intent is launched exactly as given.
        return input;
    }

    @Override
    public a_2 parseResult(int resultCode, Intent intent) {
        // Wraps the result code and data without interpreting either one.
        return new a_2(resultCode, intent);
    }
}
