/*
 * Share button that hands the creation viewer's shareUri to ShareClickListener with a null package
 * name, unlike the app-specific share buttons.
 */
package actions;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import listeners.ShareClickListener;

public final class MoreClickListener extends ShareClickListener {
    public MoreClickListener(MyCreationView activity) {
        super(activity, activity.shareUri, null);
    }
}
