package app.session;

import com.google.android.gms.tasks.OnSuccessListener;

import data.sync.o0_2;

public final class TokenForwarder implements OnSuccessListener {
    public final o0_2.a_2 callback;
    public TokenForwarder(o7.f_2 callback) {
        this.callback = callback;
    }

    /**
     * Only the string from result.a() reaches the callback; the rest of the result is dropped.
     */
    @Override
    public final void onSuccess(Object obj) {
        e7.a_2 result = (e7.a_2) obj;
        String accessToken = result.a();
        ((o7.f_2) callback).a(accessToken);
    }
}
