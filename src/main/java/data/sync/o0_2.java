package data.sync;

import com.google.firebase.database.core.utilities.DefaultRunLoop;

/**
 * Supplies the tokens the client sends with its requests.
 */
public interface o0_2 {
    /** Adds a listener for token changes. */
    void a(DefaultRunLoop.RunLoopExecutor executor, b_2 listener);

    /** Gets a token for the callback. */
    void b(boolean forceRefresh, o7.f_2 callback);

    interface a_2 {
        void a(String token);
    }

    interface b_2 {
        void a(String token);
    }
}
