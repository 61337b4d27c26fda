/*
 * Dialog button handler that closes the dialog it belongs to, whatever button was pressed, and
 * does nothing else with the tap.
 */
package actions;

import android.content.DialogInterface;

import com.zallevex.photo.glitchphoto.effect.video.editor.HomeActivity;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public CancelButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
