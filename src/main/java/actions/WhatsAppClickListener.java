/*
 * Share button for the creation viewer that hands the screen's shareUri to ShareClickListener with
 * the package name com.whatsapp.
 */
package actions;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import listeners.ShareClickListener;

public final class WhatsAppClickListener extends ShareClickListener {
    public WhatsAppClickListener(MyCreationView activity) {
        super(activity, activity.shareUri, "com.whatsapp");
    }
}
