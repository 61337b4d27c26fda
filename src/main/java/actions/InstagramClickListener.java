/*
 * Share button for the creation viewer that hands the screen's shareUri to ShareClickListener with
 * the package name com.instagram.android.
 */
package actions;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import listeners.ShareClickListener;

public final class InstagramClickListener extends ShareClickListener {
    public InstagramClickListener(MyCreationView activity) {
        super(activity, activity.shareUri, "com.instagram.android");
    }
}
