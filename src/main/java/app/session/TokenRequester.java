package app.session;

import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import k0.i0_2;

import data.sync.o0_2;

public final class TokenRequester implements o0_2 {
    public final Deferred<h7.a_2> sessionSource;
    /**
     * Null until SessionStateUpdater stores the first session from the source.
     */
    public final AtomicReference<h7.a_2> currentSession;

    public TokenRequester(Deferred<h7.a_2> source) {
        this.sessionSource = source;
        this.currentSession = new AtomicReference<>();
        // Subscribing here means a session can be stored before anyone calls b().
        SessionStateUpdater sessionListener = new SessionStateUpdater(this);
        ((DeferredValue) source).whenAvailable(sessionListener);
    }

    @Override
    public final void a(DefaultRunLoop.RunLoopExecutor executor, o0_2.b_2 callback) {
        e1.a_2 sessionListener = new e1.a_2(executor, callback);
        ((DeferredValue) sessionSource).whenAvailable(sessionListener);
    }

    @Override
    public final void b(boolean forceRefresh, o7.f_2 callback) {
        h7.a_2 currentSession = this.currentSession.get();
        // With no session yet the callback gets null immediately.
        if (currentSession != null) {
            // The success path reports null, not a token, because NullResultForwarder ignores its
            // value.
            currentSession.a().addOnSuccessListener(new NullResultForwarder(callback))
                    .addOnFailureListener(new i0_2(callback));
        } else {
            callback.a(null);
        }
    }
}
