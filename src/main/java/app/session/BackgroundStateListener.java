/*
 * Pauses the database connection while the app is in the background and resumes it when the app
 * returns. Both calls use the same reason string, so resume lifts the interrupt that this listener
 * set.
 */
package app.session;

import com.google.firebase.FirebaseApp;

import com.google.firebase.database.connection.PersistentConnection;
import com.google.firebase.database.connection.PersistentConnectionImpl;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
    public final PersistentConnection eventTracker;

    @Override
    public final void onBackgroundStateChanged(boolean isBackground) {
        PersistentConnectionImpl tracker = (PersistentConnectionImpl) eventTracker;
        if (isBackground) {
            tracker.interrupt("app_in_background");
        } else {
            tracker.resume("app_in_background");
        }
    }

    public BackgroundStateListener(PersistentConnectionImpl tracker) {
        this.eventTracker = tracker;
    }
}
