/*
 * Verifies that the app's background-state notifications reach the database connection. Moving to
 * the background adds the app_in_background interrupt reason, and returning to the foreground
 * removes it.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStateListenerTest {
    @Test
    public void databaseConnectionIsInterruptedWhileTheAppIsInTheBackground() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseApp app = FirebaseApp.getInstance();
        // Looks up the project's default database instance through the component runtime, keyed by
        // its host name.
        FirebaseDatabase database = app.componentRuntime.get(FirebaseDatabaseComponent.class).get(app.options.projectId + "-default-rtdb.firebaseio.com");

        app.notifyBackgroundStateChangeListeners(true);
        assertEquals(Set.of("app_in_background"), database.connection.interruptReasons);
        app.notifyBackgroundStateChangeListeners(false);
        assertTrue(database.connection.interruptReasons.isEmpty());
    }
}
