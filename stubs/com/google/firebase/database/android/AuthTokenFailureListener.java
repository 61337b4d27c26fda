/*
 * Stand-in for the database client's failure listener for sign-in tokens: not the library. The
 * library's is a lambda, so this name only describes it.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;

public class AuthTokenFailureListener implements OnFailureListener {
    public final o7.f_2 callback;

    public AuthTokenFailureListener(o7.f_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onError(e.getMessage());
    }
}
