package app.session;

import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

import data.sync.o0_2;

public final class SessionStarter implements Deferred.DeferredHandler {
    public final ExecutorService executor;
    public final o0_2.b_2 listener;
    public SessionStarter(DefaultRunLoop.RunLoopExecutor executor, o0_2.b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Runs when the source delivers; the cast throws unless the value is an f7.a_2. Each new token
     * goes to the listener on the executor.
     */
    @Override
    public final void handle(Provider future) {
        ((f7.a_2)future.get()).b(token -> executor.execute(() -> listener.a(token)));
    }
}
