package actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zallevex.photo.glitchphoto.effect.video.editor.HomeActivity;

/**
 * Opens this app's details page in the system settings, where a permission denied for good can
 * be granted.
 */
public final class SettingsButtonListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public SettingsButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
