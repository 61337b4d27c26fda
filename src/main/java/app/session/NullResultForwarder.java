/*
 * Success listener for an App Check token request that reports completion to the callback with a
 * null token.
 */
package app.session;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;

import data.sync.TokenProvider;

public final class NullResultForwarder implements OnSuccessListener {
    public final TokenProvider.GetTokenCompletionListener callback;
    public NullResultForwarder(TokenProvider.GetTokenCompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AppCheckTokenResult) obj).getClass();
        // The token is discarded; the cast and getClass() above throw first if the result is null
        // or of another type.
        callback.onSuccess(null);
    }
}
