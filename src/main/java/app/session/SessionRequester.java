package app.session;

import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import data.sync.o0_2;

import u6.l_2;

public final class SessionRequester implements o0_2 {
    public final Deferred<f7.a_2> sessionSource;
    /**
     * Stays null until something stores a client, and b() answers null until then.
     */
    public final AtomicReference<f7.a_2> currentSession;

    public SessionRequester(Deferred<f7.a_2> source) {
        this.sessionSource = source;
        this.currentSession = new AtomicReference<>();
        // Registered in the constructor, so the source is watched before any caller asks.
        l_2 initialFetch = new l_2(this);
        ((DeferredValue)source).whenAvailable(initialFetch);
    }

    @Override
    public final void a(DefaultRunLoop.RunLoopExecutor mainThreadExecutor, o0_2.b_2 callback) {
        SessionStarter listener = new SessionStarter(mainThreadExecutor, callback);
        ((DeferredValue)sessionSource).whenAvailable(listener);
    }

    @Override
    public final void b(boolean forceRefresh, o7.f_2 callback) {
        f7.a_2 sessionClient = currentSession.get();

        // Without a stored client the callback gets null at once instead of waiting.
        if (sessionClient != null) {
            // Both handlers wrap the same callback, so it is answered on either path.
            sessionClient.a().addOnSuccessListener(new TokenForwarder(callback)).addOnFailureListener(new p0.d_2(callback));
        } else {
            callback.a(null);
        }
    }
}
