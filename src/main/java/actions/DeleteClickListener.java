package actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zallevex.photo.glitchphoto.effect.video.editor.MyCreationView;

import java.io.File;

/**
 * Asks for confirmation, then deletes the shown creation and closes the viewer.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final MyCreationView activity;

    public DeleteClickListener(MyCreationView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage("Delete this creation?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    new File(activity.imagePath).delete();
                    activity.finish();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
