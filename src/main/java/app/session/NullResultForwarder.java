package app.session;

import com.google.android.gms.tasks.OnSuccessListener;

import data.sync.o0_2;

public final class NullResultForwarder implements OnSuccessListener {
    public final o0_2.a_2 callback;
    public NullResultForwarder(o7.f_2 callback) {
        this.callback = callback;
    }

    /**
     * The result is discarded and null is reported; getClass() only forces the cast and null
     * check.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((g7.a_2) obj).getClass();
        ((o7.f_2) callback).a(null);
    }
}
