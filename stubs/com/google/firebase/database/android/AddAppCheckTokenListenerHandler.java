/*
 * Stand-in for the database client's handler that subscribes to app-check token changes once the
 * provider arrives: not the library. Each new token goes to the listener on the executor. The
 * library's is a lambda, so this name only describes it.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import data.sync.TokenProvider;

public final class AddAppCheckTokenListenerHandler implements Deferred.DeferredHandler {
    public final DefaultRunLoop.RunLoopExecutor executor;
    public final TokenProvider.TokenChangeListener listener;

    public AddAppCheckTokenListenerHandler(DefaultRunLoop.RunLoopExecutor executor, TokenProvider.TokenChangeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void handle(Provider provider) {
        ((InteropAppCheckTokenProvider) provider.get()).addAppCheckTokenListener(token -> executor.execute(() -> listener.onTokenChange(token)));
    }
}
