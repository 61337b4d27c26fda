package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStateListenerTest {
    @Test
    public void databaseConnectionIsInterruptedWhileTheAppIsInTheBackground() {
        a7.d_2.f(RuntimeEnvironment.getApplication());
        a7.d_2 app = a7.d_2.c();
        j7.d_2 database = app.d.a(j7.e.class).a(app.c.g + "-default-rtdb.firebaseio.com");

        app.a(true);
        assertEquals(Set.of("app_in_background"), database.connection.interruptReasons);
        app.a(false);
        assertTrue(database.connection.interruptReasons.isEmpty());
    }
}
