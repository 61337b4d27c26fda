/*
 * Stand-in for the database component: not the library. It builds the token providers from the
 * app's deferred providers, and one local database per repo, whose connection is interrupted while
 * the app is in the background.
 */
package j7;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import app.session.BackgroundStateListener;
import app.session.SessionRequester;
import app.session.TokenRequester;
import m7.m_2;

public final class e {
    public final FirebaseApp app;
    public final SessionRequester authTokenProvider;
    public final TokenRequester appCheckTokenProvider;
    private final HashMap<String, d_2> databases = new HashMap<>();

    public e(FirebaseApp app) {
        this.app = app;
        authTokenProvider = new SessionRequester(app.componentRuntime.auth);
        appCheckTokenProvider = new TokenRequester(app.componentRuntime.appCheck);
    }

    /** The database of the repo (its host). */
    public d_2 a(String repo) {
        return databases.computeIfAbsent(repo, host -> {
            m_2 connection = new m_2();
            app.backgroundStateChangeListeners.add(new BackgroundStateListener(connection));
            return new d_2(connection);
        });
    }
}
