/*
 * Stand-in for the database component: not the library. It builds the token providers from the
 * app's deferred providers, and one local database per repo, whose connection is interrupted while
 * the app is in the background.
 */
package j7;

import java.util.HashMap;

import app.session.BackgroundStateListener;
import app.session.SessionRequester;
import app.session.TokenRequester;
import m7.m_2;

public final class e {
    public final a7.d_2 app;
    public final SessionRequester authTokenProvider;
    public final TokenRequester appCheckTokenProvider;
    private final HashMap<String, d_2> databases = new HashMap<>();

    public e(a7.d_2 app) {
        this.app = app;
        authTokenProvider = new SessionRequester(app.d.auth);
        appCheckTokenProvider = new TokenRequester(app.d.appCheck);
    }

    /** The database of the repo (its host). */
    public d_2 a(String repo) {
        return databases.computeIfAbsent(repo, host -> {
            m_2 connection = new m_2();
            app.e.add(new BackgroundStateListener(connection));
            return new d_2(connection);
        });
    }
}
