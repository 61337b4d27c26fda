/*
 * Button handler for the creation viewer that removes the file at the screen's imagePath and then
 * finishes the screen. Finish runs whether or not the delete call returns true.
 */
package actions;

import android.view.View;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import java.io.File;

/**
 * Deletes the shown creation and closes the viewer.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final MyCreationView activity;

    public DeleteClickListener(MyCreationView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new File(activity.imagePath).delete();
        activity.finish();
    }
}
