/*
 * Covers the splash screen, the home screen's camera permission flow and exit dialog, and the
 * privacy page, each with a network and, where the screen checks for one, without. offline()
 * removes the active network from the connectivity shadow, and next() reads the next intent an
 * activity started. The online splash test also looks inside the Firebase Realtime Database
 * instance to check that a listen at the root path has been registered.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.utilities.Utilities;

import view.QuerySpec;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    /**
     * Both offline tests call this before building the screen, so the check the screen makes at
     * set-up already sees no network.
     */
    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns null if the activity started nothing, and callers then fail when they read its
     * component.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOnlineShowsTheAdAndListensAtTheRoot() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs queued main-looper work so that the native ad view and the bottom layout are in
        // place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = splash.findViewById(R.id.frmlay);
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, splash.bottomLayout.getVisibility());
        // Finds the database instance through FirebaseApp's component runtime, keyed by the repo
        // info parsed from the local default database URL.
        FirebaseDatabase database = FirebaseApp.getInstance().componentRuntime.get(FirebaseDatabaseComponent.class).get(Utilities.parseUrl("https://local-default-rtdb.firebaseio.com").repoInfo);
        // The default query at the empty path is a listen on the whole database root.
        assertTrue(database.connection.listens.containsKey(QuerySpec.defaultQueryAtPath(data.sync.Path.EMPTY)));

        // Starting moves on to home and finishes the splash screen.
        splash.start(null);
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOfflineOnlyToasts() {
        offline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Offline, the splash screen shows this toast. The test asserts nothing else.
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeCameraOpensTheCameraWhenGrantedAndOffersSettingsWhenDeniedForGood() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.camera(null);
        // Robolectric records a permission request as a started intent with this action. The
        // request code is 5555, and the same code is passed back below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(home).getAction());
        assertEquals(5555, shadowOf(home).getLastRequestedPermission().requestCode);
        // The result -1 is the platform's denied value. Receiving it for the camera brings up a
        // dialog that offers the settings.
        home.onRequestPermissionsResult(5555, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = next(home);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The positive button opens this app's details page in system settings, addressed by a
        // package: URI.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        shadowOf(home.getApplication()).grantPermissions("android.permission.CAMERA");
        home.camera(null);
        // With the permission already granted, the camera button goes straight to
        // CameraPhotoActivity without a request.
        assertEquals(CameraPhotoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void exitDialogButtons() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each back press shows a fresh exit dialog, and each button is checked on its own new
        // dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_privacy).performClick();
        assertEquals(PolicyActivity.class.getName(), next(home).getComponent().getClassName());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        // Rate opens the market details URI for this package.
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        home.onBackPressed();
        SecurityManager manager = System.getSecurityManager();
        // A security manager whose checkExit throws turns System.exit into a SecurityException
        // carrying the status, so the test JVM keeps running. The empty checkPermission allows
        // everything else, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // trap even if the click fails differently.
            System.setSecurityManager(manager);
        }
        assertEquals("exit 0", exit);
        // Besides the exit with status 0, the yes button also kills the app's own process, which
        // the process shadow records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void privacyPageLoadsTheNativeSettingOnline() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The page loads whatever the PRIVACY_POLICY_URL environment variable holds. If the
        // variable is unset, both sides are null.
        assertEquals(System.getenv("PRIVACY_POLICY_URL"), shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void privacyPageOfflineToasts() {
        offline();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // Offline, the web view is never created, and the page only shows a toast.
        assertNull(policy.webView);
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }
}
