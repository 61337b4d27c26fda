/*
 * Stand-in for the task library's task: not the library. Listeners run when b() or c() settles it,
 * or at once if it has settled.
 */
package q5;

import java.util.ArrayList;

public final class j_2<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final ArrayList<f_2<T>> successListeners = new ArrayList<>();
    private final ArrayList<e_2> failureListeners = new ArrayList<>();

    public j_2<T> e(f_2<T> listener) {
        if (!done) {
            successListeners.add(listener);
        } else if (error == null) {
            listener.b(result);
        }
        return this;
    }

    public j_2<T> m(e_2 listener) {
        if (!done) {
            failureListeners.add(listener);
        } else if (error != null) {
            listener.a(error);
        }
        return this;
    }

    public void b(T result) {
        this.result = result;
        done = true;
        for (f_2<T> listener : successListeners) {
            listener.b(result);
        }
    }

    public void c(Exception error) {
        this.error = error;
        done = true;
        for (e_2 listener : failureListeners) {
            listener.a(error);
        }
    }
}
