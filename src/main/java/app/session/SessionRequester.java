/*
 * Supplies auth tokens to sync code from an auth provider that may become available only later.
 * The constructor registers a handler on the deferred source. getToken() uses whatever provider is
 * stored at call time. Each addTokenChangeListener() call queues a SessionStarter that subscribes
 * the callback once the provider arrives.
 */
package app.session;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import data.sync.TokenProvider;

import com.google.firebase.database.android.AuthTokenFailureListener;
import com.google.firebase.database.android.StoreAuthProviderHandler;

public final class SessionRequester implements TokenProvider {
    public final Deferred<InternalAuthProvider> sessionSource;
    /**
     * Stays null until something stores a client, and getToken() answers null until then.
     */
    public final AtomicReference<InternalAuthProvider> currentSession;

    public SessionRequester(Deferred<InternalAuthProvider> source) {
        this.sessionSource = source;
        this.currentSession = new AtomicReference<>();
        StoreAuthProviderHandler initialFetch = new StoreAuthProviderHandler(this);
        ((DeferredValue)source).whenAvailable(initialFetch);
    }

    @Override
    public final void addTokenChangeListener(DefaultRunLoop.RunLoopExecutor mainThreadExecutor, TokenProvider.TokenChangeListener callback) {
        SessionStarter listener = new SessionStarter(mainThreadExecutor, callback);
        ((DeferredValue)sessionSource).whenAvailable(listener);
    }

    @Override
    public final void getToken(boolean forceRefresh, TokenProvider.GetTokenCompletionListener callback) {
        // Read once, so the null check and the request use the same provider even if another
        // thread stores one in the meantime.
        InternalAuthProvider sessionClient = currentSession.get();

        if (sessionClient != null) {
            // On success only the token string is passed on, through TokenForwarder; failures go
            // to AuthTokenFailureListener.
            sessionClient.getAccessToken().addOnSuccessListener(new TokenForwarder(callback)).addOnFailureListener(new AuthTokenFailureListener(callback));
        } else {
            callback.onSuccess(null);
        }
    }
}
