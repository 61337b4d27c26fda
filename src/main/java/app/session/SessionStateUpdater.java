package app.session;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class SessionStateUpdater implements Deferred.DeferredHandler {
    public final TokenRequester provider;

    /**
     * Replaces any earlier session, so later token requests use the newest one.
     */
    @Override
    public final void handle(Provider future) {
        TokenRequester current = provider;
        h7.a_2 session = (h7.a_2) future.get();
        current.currentSession.set(session);
    }

    public SessionStateUpdater(TokenRequester provider) {
        this.provider = provider;
    }
}
