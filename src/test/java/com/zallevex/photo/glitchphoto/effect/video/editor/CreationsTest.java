/*
 * Tests the list of saved pictures and the single-picture viewer against a photo folder on emptied
 * device storage. Before each test the storage is reset and the path glitch-1.jpg inside the
 * folder that StorageDirs creates is chosen. save() writes an 8x8 JPEG to that path. The list test
 * moves between an empty folder and one holding a picture and a non-image, and the viewer test
 * checks each share action, viewing and deletion.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.glitch.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * The target picture path, set before each test, whose parent is the photo folder.
     */
    File saved;

    @Before
    public void storage() throws Exception {
        Driver.deviceStorage();
        saved = new File(StorageDirs.createPhotoDir(), "glitch-1.jpg");
    }

    void save() throws Exception {
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // An 8x8 bitmap compressed at quality 100 gives a small but real JPEG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Test
    public void myCreationsListsSavedPicturesAndOpensTheViewer() throws Exception {
        // Replacing the folder with a plain file leaves nothing to list, which the screen shows as
        // its empty text with the grid hidden.
        saved.getParentFile().delete();
        saved.getParentFile().createNewFile();
        ActivityController<MyCreation> screen = Robolectric.buildActivity(MyCreation.class).setup();
        MyCreation creations = screen.get();
        assertEquals(View.VISIBLE, creations.emptyText.getVisibility());
        assertEquals(View.GONE, creations.gridView.getVisibility());

        saved.getParentFile().delete();
        // Turns the folder back into a directory before the picture is written.
        StorageDirs.createPhotoDir();
        save();
        // A non-image file sits next to the picture, and the grid count of 1 shows it is left out.
        new File(saved.getParent(), "notes.txt").createNewFile();
        // Pausing and resuming makes the screen look at the folder again, so the new picture
        // appears without rebuilding the activity.
        screen.pause().resume();
        GridView grid = creations.gridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        // Clicks position 0 without a row view. Only the position matters for the intent it
        // starts.
        grid.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(creations).getNextStartedActivity();
        assertEquals(MyCreationView.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the picture's absolute path in the "imgPath" extra.
        assertEquals(saved.getAbsolutePath(), viewer.getStringExtra("imgPath"));
    }

    @Test
    public void viewerSharesTheFileProviderUriAndDeletes() throws Exception {
        save();
        MyCreationView viewer = Robolectric.buildActivity(MyCreationView.class,
                new Intent().putExtra("imgPath", saved.getAbsolutePath())).setup().get();
        // The expected URI uses the package name plus ".provider" as authority, then the
        // "pictures" root, the encoded folder name and the file name.
        assertEquals(Uri.parse("content://com.zallevex.photo.glitchphoto.effect.video.editor.provider/pictures/"
                + Uri.encode("3D Glitch Photo Effect") + "/glitch-1.jpg"), viewer.shareUri);
        // Parallel arrays: clicking targets[i] must start an intent restricted to packages[i].
        int[] targets = {R.id.llWhatsApp, R.id.llFacebook, R.id.llInstagram};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < targets.length; i++) {
            viewer.findViewById(targets[i]).performClick();
            Intent sent = shadowOf(viewer).getNextStartedActivity();
            assertEquals(packages[i], sent.getPackage());
            assertEquals(viewer.shareUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // The read grant flag is set on each share intent, so the receiving app can open the
            // content URI.
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        viewer.findViewById(R.id.llMore).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The "more" action wraps a share intent inside a chooser, and the same URI travels in the
        // inner intent's stream extra.
        assertEquals(viewer.shareUri, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.finalImage.performClick();
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Tapping the picture opens it with ACTION_VIEW, with the content URI as data rather than
        // as an extra.
        assertEquals(viewer.shareUri, view.getData());

        // Deleting removes the file from storage and finishes the viewer.
        viewer.deleteLayout.performClick();
        assertFalse(saved.exists());
        assertTrue(viewer.isFinishing());
    }
}
