/*
 * Sends the share screen's picture directly to the one app package named here, without a chooser.
 */
package listeners;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

public final class WhatsAppClickListener extends ShareClickListener {
    public WhatsAppClickListener(Share_Activity activity) {
        super(activity, activity.imageUri, "com.whatsapp");
    }
}
