/*
 * Stand-in for the database client's failure listener for sign-in tokens: not the library.
 */
package p0;

import com.google.android.gms.tasks.OnFailureListener;

public class d_2 implements OnFailureListener {
    public final o7.f_2 callback;

    public d_2(o7.f_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.b(e.getMessage());
    }
}
