/*
 * Builds a MAIN/LAUNCHER intent limited to the application's own package and takes the first
 * activity the package manager resolves for it. It loads that class by name, starts it through
 * Robolectric and writes the visible text of its window to standard output. The test fails unless
 * the resolved launcher is SplashActivity.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: the launcher activity that the manifest names, and prints what its
 * screen shows. README: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void startsTheLauncherActivity() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if nothing matches, so a manifest with no launcher activity fails here
        // rather than at the assertion.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the declared name is not an Activity subclass.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through its start-up lifecycle, so its window has views to
        // print.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("Started " + type.getSimpleName() + ", showing:");
        print(activity.getWindow().getDecorView(), "  ");
        // The check comes after printing, so the screen's text is shown even when the launcher is
        // some other activity.
        assertEquals(SplashActivity.class, type);
    }

    /**
     * Walks the view tree depth-first and prints the class and text of each TextView. A view that
     * is not VISIBLE is skipped together with its whole subtree, and the indent is passed on
     * unchanged, so every printed line has the same prefix.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
