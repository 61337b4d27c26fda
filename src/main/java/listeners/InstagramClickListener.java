/*
 * Sends the share screen's picture straight to the one app package named here, skipping the
 * chooser.
 */
package listeners;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

public final class InstagramClickListener extends ShareClickListener {
    public InstagramClickListener(Share_Activity activity) {
        super(activity, activity.imageUri, "com.instagram.android");
    }
}
