/*
 * Stand-in for the component runtime's deferred value (the library's OptionalProvider, which is not
 * public): not the library. Handlers run at once when the value is there, else when set() delivers
 * it.
 */
package com.google.firebase.components;

import java.util.ArrayList;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredValue<T> implements Deferred<T>, Provider<T> {
    private T value;
    private final ArrayList<DeferredHandler<T>> handlers = new ArrayList<>();

    @Override
    public void whenAvailable(DeferredHandler<T> handler) {
        if (value != null) {
            handler.handle(this);
        } else {
            handlers.add(handler);
        }
    }

    public void set(T value) {
        this.value = value;
        for (DeferredHandler<T> handler : handlers) {
            handler.handle(this);
        }
        handlers.clear();
    }

    @Override
    public T get() {
        return value;
    }
}
