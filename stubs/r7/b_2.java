/*
 * Stand-in for the database client's run loop: not the library.
 */
package r7;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class b_2 {
    /** The run loop's single thread. */
    public static final class a extends ScheduledThreadPoolExecutor {
        public a() {
            super(1);
        }
    }
}
