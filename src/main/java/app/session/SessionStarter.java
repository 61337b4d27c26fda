package app.session;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

import data.sync.TokenProvider;

public final class SessionStarter implements Deferred.DeferredHandler {
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener listener;
    public SessionStarter(DefaultRunLoop.RunLoopExecutor executor, TokenProvider.TokenChangeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Runs when the source delivers; the cast throws unless the value is an InternalAuthProvider.
     * Each new token goes to the listener on the executor.
     */
    @Override
    public final void handle(Provider future) {
        ((InternalAuthProvider)future.get()).addIdTokenListener(token -> executor.execute(() -> listener.onTokenChange(token)));
    }
}
