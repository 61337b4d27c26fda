/*
 * Token source for App Check. SessionStateUpdater fills an AtomicReference from the deferred
 * provider, and getToken() reads it. addTokenChangeListener() hands each callback to a new
 * AddAppCheckTokenListenerHandler that is registered on the same deferred source.
 */
package app.session;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.database.android.AddAppCheckTokenListenerHandler;
import com.google.firebase.database.android.AppCheckTokenFailureListener;

import data.sync.TokenProvider;

public final class TokenRequester implements TokenProvider {
    public final Deferred<InteropAppCheckTokenProvider> sessionSource;
    public final AtomicReference<InteropAppCheckTokenProvider> currentSession;

    public TokenRequester(Deferred<InteropAppCheckTokenProvider> source) {
        this.sessionSource = source;
        this.currentSession = new AtomicReference<>();
        // Subscribing here means a session can be stored before anyone calls getToken().
        SessionStateUpdater sessionListener = new SessionStateUpdater(this);
        ((DeferredValue) source).whenAvailable(sessionListener);
    }

    @Override
    public final void addTokenChangeListener(DefaultRunLoop.RunLoopExecutor executor, TokenProvider.TokenChangeListener callback) {
        AddAppCheckTokenListenerHandler sessionListener = new AddAppCheckTokenListenerHandler(executor, callback);
        ((DeferredValue) sessionSource).whenAvailable(sessionListener);
    }

    @Override
    public final void getToken(boolean forceRefresh, TokenProvider.GetTokenCompletionListener callback) {
        // Snapshot of the provider, null until SessionStateUpdater has stored one.
        InteropAppCheckTokenProvider currentSession = this.currentSession.get();
        if (currentSession != null) {
            // A successful token request still reports null to the callback, because
            // NullResultForwarder drops the result; failures go to AppCheckTokenFailureListener.
            currentSession.getToken().addOnSuccessListener(new NullResultForwarder(callback))
                    .addOnFailureListener(new AppCheckTokenFailureListener(callback));
        } else {
            // With no provider yet, the callback is answered at once on the caller's thread with
            // null.
            callback.onSuccess(null);
        }
    }
}
