/*
 * Stand-in for the component runtime's deferred value: not the library. Handlers run at once when
 * the value is there, else when b() delivers it.
 */
package i7;

import java.util.ArrayList;

import c8.a_2;
import c8.b_2;

public final class z<T> implements a_2<T>, b_2<T> {
    private T value;
    private final ArrayList<a_3<T>> handlers = new ArrayList<>();

    @Override
    public void a(a_3<T> handler) {
        if (value != null) {
            handler.c(this);
        } else {
            handlers.add(handler);
        }
    }

    public void b(T value) {
        this.value = value;
        for (a_3<T> handler : handlers) {
            handler.c(this);
        }
        handlers.clear();
    }

    @Override
    public T get() {
        return value;
    }
}
