/*
 * Stand-in for the database client's handler that stores the sign-in client once it arrives: not
 * the library. The library's is a lambda, so this name only describes it.
 */
package com.google.firebase.database.android;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.session.SessionRequester;

public final class StoreAuthProviderHandler implements Deferred.DeferredHandler {
    public final SessionRequester requester;

    public StoreAuthProviderHandler(SessionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void handle(Provider provider) {
        requester.currentSession.set((InternalAuthProvider) provider.get());
    }
}
