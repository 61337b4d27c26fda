package app.session;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;

import data.sync.TokenProvider;

public final class TokenForwarder implements OnSuccessListener {
    public final TokenProvider.GetTokenCompletionListener callback;
    public TokenForwarder(TokenProvider.GetTokenCompletionListener callback) {
        this.callback = callback;
    }

    /**
     * Only the string from result.getToken() reaches the callback; the rest of the result is
     * dropped.
     */
    @Override
    public final void onSuccess(Object obj) {
        GetTokenResult result = (GetTokenResult) obj;
        String accessToken = result.getToken();
        callback.onSuccess(accessToken);
    }
}
