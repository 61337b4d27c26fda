/*
 * Opens the picture at uri in any app that views images, lending that app read access to the uri.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

/**
 * Opens the shown picture in a viewer app.
 */
public class ImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Uri uri;

    public ImageClickListener(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Reads the share screen's imageUri once, at construction; a later change to that field is not
     * seen.
     */
    public ImageClickListener(Share_Activity activity) {
        this(activity, activity.imageUri);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // Without this flag the viewer app could not read a content uri owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
