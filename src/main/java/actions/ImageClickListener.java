/*
 * Connects the generic image click handler in listeners to the creation viewer and that screen's
 * shareUri.
 */
package actions;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

public final class ImageClickListener extends listeners.ImageClickListener {
    public ImageClickListener(MyCreationView activity) {
        super(activity, activity.shareUri);
    }
}
