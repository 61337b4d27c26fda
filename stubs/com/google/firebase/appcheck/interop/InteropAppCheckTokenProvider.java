/*
 * Stand-in for the app-check service's token provider: not the library.
 */
package com.google.firebase.appcheck.interop;

import com.google.android.gms.tasks.Task;

import data.sync.TokenProvider;

public interface InteropAppCheckTokenProvider {
    /** Gets a token; the task gives an AppCheckTokenResult. */
    Task getToken();

    /** Adds a listener for token changes. */
    void addAppCheckTokenListener(TokenProvider.TokenChangeListener listener);
}
