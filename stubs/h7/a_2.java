/*
 * Stand-in for the app-check service's token provider: not the library.
 */
package h7;

import com.google.android.gms.tasks.Task;

import data.sync.o0_2;

public interface a_2 {
    /** Gets a token; the task gives a g7.a_2. */
    Task a();

    /** Adds a listener for token changes. */
    void b(o0_2.b_2 listener);
}
