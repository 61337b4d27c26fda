/*
 * Checks two factories. AppInfoFactory combines a context provider and a settings provider into an
 * AppInfo, and DefaultInstanceFactory creates a DefaultInstance on each get.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.SettingsProvider;
import com.google.android.gms.internal.ads.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {
    @Test
    public void appInfoFactoryBuildsFromProviders() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings();
        settings.value = "v1";
        // The context is passed through by identity, and the package name is read from it.
        AppInfo info = (AppInfo) new AppInfoFactory(new ContextProvider(context), new SettingsProvider(settings)).get();
        assertSame(context, info.context);
        assertEquals(context.getPackageName(), info.packageName);
        assertEquals("v1", info.settingsValue);
    }

    @Test
    public void defaultInstanceFactoryMakesNewInstanceEachCall() {
        DefaultInstanceFactory factory = new DefaultInstanceFactory();
        Object first = factory.get();
        assertTrue(first instanceof DefaultInstance);
        // Two calls must return distinct objects, so the factory keeps no cached instance.
        assertNotSame(first, factory.get());
    }
}
