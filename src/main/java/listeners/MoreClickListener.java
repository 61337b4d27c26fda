/*
 * Passes no package, so the picture is offered through the system chooser.
 */
package listeners;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

public final class MoreClickListener extends ShareClickListener {
    public MoreClickListener(Share_Activity activity) {
        super(activity, activity.imageUri, null);
    }
}
