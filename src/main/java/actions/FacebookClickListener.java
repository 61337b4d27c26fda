/*
 * Share button for the creation viewer that hands the screen's shareUri to ShareClickListener with
 * the package name com.facebook.katana.
 */
package actions;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import listeners.ShareClickListener;

public final class FacebookClickListener extends ShareClickListener {
    public FacebookClickListener(MyCreationView activity) {
        super(activity, activity.shareUri, "com.facebook.katana");
    }
}
