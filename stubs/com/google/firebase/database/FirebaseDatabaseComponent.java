/*
 * Stand-in for the database component: not the library. It builds the token providers from the
 * app's deferred providers, and one local database per repo, whose connection is interrupted while
 * the app is in the background.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import app.session.BackgroundStateListener;
import app.session.SessionRequester;
import app.session.TokenRequester;
import com.google.firebase.database.connection.PersistentConnectionImpl;

public final class FirebaseDatabaseComponent {
    public final FirebaseApp app;
    public final SessionRequester authTokenProvider;
    public final TokenRequester appCheckTokenProvider;
    private final HashMap<String, FirebaseDatabase> databases = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
        authTokenProvider = new SessionRequester(app.componentRuntime.auth);
        appCheckTokenProvider = new TokenRequester(app.componentRuntime.appCheck);
    }

    /** The database of the repo (its host). */
    public FirebaseDatabase get(String repo) {
        return databases.computeIfAbsent(repo, host -> {
            PersistentConnectionImpl connection = new PersistentConnectionImpl();
            app.backgroundStateChangeListeners.add(new BackgroundStateListener(connection));
            return new FirebaseDatabase(connection);
        });
    }
}
