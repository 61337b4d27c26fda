/*
 * Stand-in for the database client's failure listener for app-check tokens: not the library. It
 * reports the failure to the callback as the sign-in one does. The library's is a lambda, so this
 * name only describes it.
 */
package com.google.firebase.database.android;

import data.sync.TokenProvider;

public final class AppCheckTokenFailureListener extends AuthTokenFailureListener {
    public AppCheckTokenFailureListener(TokenProvider.GetTokenCompletionListener callback) {
        super(callback);
    }
}
