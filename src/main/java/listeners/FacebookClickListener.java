/*
 * Sends the share screen's picture straight to the one app package named here, with no chooser.
 */
package listeners;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

public final class FacebookClickListener extends ShareClickListener {
    public FacebookClickListener(Share_Activity activity) {
        super(activity, activity.imageUri, "com.facebook.katana");
    }
}
