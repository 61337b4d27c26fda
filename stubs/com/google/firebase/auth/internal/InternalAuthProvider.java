/*
 * Stand-in for the sign-in service's token provider: not the library.
 */
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;

import data.sync.TokenProvider;

public interface InternalAuthProvider {
    /** Gets a token; the task gives a GetTokenResult. */
    Task getAccessToken();

    /** Adds a listener for token changes. */
    void addIdTokenListener(TokenProvider.TokenChangeListener listener);
}
