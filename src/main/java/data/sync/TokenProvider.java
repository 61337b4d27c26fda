package data.sync;

import com.google.firebase.database.core.utilities.DefaultRunLoop;

/**
 * Supplies the tokens the client sends with its requests.
 */
public interface TokenProvider {
    /** Adds a listener for token changes. */
    void addTokenChangeListener(DefaultRunLoop.RunLoopExecutor executor, TokenChangeListener listener);

    /** Gets a token for the callback. */
    void getToken(boolean forceRefresh, TokenProvider.GetTokenCompletionListener callback);

    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }

    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}
