package app.session;

import java.util.concurrent.ExecutorService;

import data.sync.o0_2;

public final class SessionStarter implements c8.a_2.a_3 {
    public final ExecutorService executor;
    public final o0_2.b_2 listener;
    public SessionStarter(r7.b_2.a executor, o0_2.b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Runs when the source delivers; the cast throws unless the value is an f7.a_2. Each new token
     * goes to the listener on the executor.
     */
    @Override
    public final void c(c8.b_2 future) {
        ((f7.a_2)future.get()).b(token -> executor.execute(() -> listener.a(token)));
    }
}
