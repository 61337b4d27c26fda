/*
 * When the App Check provider is delivered, stores it in the owning TokenRequester. From then on,
 * that requester's getToken() issues real token requests instead of answering null.
 */
package app.session;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class SessionStateUpdater implements Deferred.DeferredHandler {
    public final TokenRequester provider;

    @Override
    public final void handle(Provider future) {
        TokenRequester current = provider;
        InteropAppCheckTokenProvider session = (InteropAppCheckTokenProvider) future.get();
        current.currentSession.set(session);
    }

    public SessionStateUpdater(TokenRequester provider) {
        this.provider = provider;
    }
}
