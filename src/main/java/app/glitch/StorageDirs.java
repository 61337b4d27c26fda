/*
 * Builds folders under the shared Pictures directory for saved photos and videos, creating them if
 * needed, and returns their absolute paths.
 */
package app.glitch;

import android.content.Context;
import android.os.Environment;

import com.zallevex.photo.glitchphoto.effect.video.editor.R;

import java.io.File;

public final class StorageDirs {

    public static String createPhotoDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/3D Glitch Photo Effect");
        // The path is returned whether or not mkdirs succeeded; an existing folder is left as is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String createVideoDir(Context ctx) {
        // Two levels: Pictures/_ plus the app_name string, then Glitch Video inside it; each level
        // gets its own mkdirs.
        String parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/_" + ctx.getResources().getString(R.string.app_name);
        File dir = new File(parent);
        dir.mkdirs();

        File videoDir = new File(dir.getAbsolutePath(), "Glitch Video");
        videoDir.mkdirs();
        return videoDir.getAbsolutePath();
    }
}
