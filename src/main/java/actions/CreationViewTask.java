/*
 * Connects BackgroundLoader to the creation viewer screen, passing its activity and handler
 * straight to the shared loader.
 */
package actions;

import android.os.Handler;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import listeners.BackgroundLoader;

public final class CreationViewTask extends BackgroundLoader {
    public CreationViewTask(MyCreationView activity, Handler handler) {
        super(activity, handler);
    }
}
