/*
 * Stand-in for the database client's handler that subscribes to app-check token changes once the
 * provider arrives: not the library. Each new token goes to the listener on the executor.
 */
package e1;

import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import data.sync.o0_2;

public final class a_2 implements Deferred.DeferredHandler {
    public final DefaultRunLoop.RunLoopExecutor executor;
    public final o0_2.b_2 listener;

    public a_2(DefaultRunLoop.RunLoopExecutor executor, o0_2.b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void handle(Provider provider) {
        ((h7.a_2) provider.get()).b(token -> executor.execute(() -> listener.a(token)));
    }
}
