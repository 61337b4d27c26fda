/*
 * Stand-in for the database client's failure listener for sign-in tokens: not the library. The
 * library's is a lambda, so this name only describes it.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;

import data.sync.TokenProvider;

public class AuthTokenFailureListener implements OnFailureListener {
    public final TokenProvider.GetTokenCompletionListener callback;

    public AuthTokenFailureListener(TokenProvider.GetTokenCompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onError(e.getMessage());
    }
}
