/*
 * Stand-in for the database client's handler that stores the sign-in client once it arrives: not
 * the library.
 */
package u6;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.session.SessionRequester;

public final class l_2 implements Deferred.DeferredHandler {
    public final SessionRequester requester;

    public l_2(SessionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void handle(Provider provider) {
        requester.currentSession.set((f7.a_2) provider.get());
    }
}
