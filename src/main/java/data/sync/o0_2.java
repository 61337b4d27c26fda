package data.sync;

/**
 * Supplies the tokens the client sends with its requests.
 */
public interface o0_2 {
    /** Adds a listener for token changes. */
    void a(r7.b_2.a executor, b_2 listener);

    /** Gets a token for the callback. */
    void b(boolean forceRefresh, o7.f_2 callback);

    interface a_2 {
        void a(String token);
    }

    interface b_2 {
        void a(String token);
    }
}
