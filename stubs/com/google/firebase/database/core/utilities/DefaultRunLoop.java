/*
 * Stand-in for the database client's run loop: not the library.
 */
package com.google.firebase.database.core.utilities;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class DefaultRunLoop {
    /** The run loop's single thread. */
    public static final class RunLoopExecutor extends ScheduledThreadPoolExecutor {
        public RunLoopExecutor() {
            super(1);
        }
    }
}
