/*
 * Home screen with three flows: the camera screen once the CAMERA permission is held, a gallery
 * pick that uCrop crops and passes to the photo editor, and the list of saved creations.
 * Permission results go through PermissionHelper, which gets this activity as its callbacks
 * object. When a denied permission should not show a rationale, a dialog offers the app settings.
 * Gallery and crop results arrive in onActivityResult under request codes 1 and 69, and the
 * cropped Uri is put in AppConfig.imageUri before PhotoEdit_Activity starts. Back opens a custom
 * exit dialog instead of leaving directly.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import base.BaseActivity;

import actions.CancelButtonListener;
import actions.SettingsButtonListener;

import host.PermissionHost;

import permission.PermissionHelper;

import config.AppConfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class HomeActivity extends BaseActivity implements PermissionHelper.PermissionCallbacks {

    /**
     * Set to this in onCreate and used as the Context for starting MyCreation, so it is null until
     * onCreate has run.
     */
    public HomeActivity activity;
    public static final int NO_CODE = 0;

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Full-screen flags hide the status bar for this window once the layout is in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
    }

    public final void onDestroy() {
        super.onDestroy();
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This activity is passed as the callbacks object, so PermissionHelper can report the
        // outcome back through onPermissionGranted or onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsDenied(List perms) {
        PermissionHost<? extends Activity> host = PermissionHost.create(this);
        // The settings prompt appears as soon as one permission returns false
        boolean askSettings = false;
        // Elements of the raw List are cast to String one by one; an empty list leaves askSettings
        // false, so no dialog appears.
        Iterator iterator = perms.iterator();
        while (iterator.hasNext()) {
            if (!host.shouldShowRationale((String) iterator.next())) {
                askSettings = true;
                break;
            }
        }
        if (askSettings) {
            // Both buttons get this activity; SettingsButtonListener and CancelButtonListener
            // decide what each press does.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage(getString(R.string.MSG_ASK_PERMISSION));
            SettingsButtonListener settingsListener = new SettingsButtonListener(this);
            builder.setPositiveButton("GOTO SETTINGS", settingsListener);
            CancelButtonListener cancelListener = new CancelButtonListener(this);
            builder.setNegativeButton("Cancel", cancelListener);
            builder.create().show();
        }
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
    }

    /**
     * Does not call super, so back never finishes the activity directly: each press builds a new
     * exit dialog, and only its yes button ends the app.
     */
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or a touch outside cannot close it; the user has to pick one of
        // the four text buttons.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's current attributes first so that only height, width and gravity
        // change, giving a full-width dialog, as tall as its content and centered on screen.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // Removes the default dialog window background so only the dialog_exit layout's own views
        // are visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Views are looked up in the dialog's content; if the layout lacks any of these ids, the
        // setOnClickListener calls below throw.
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        TextView txt_rate = dialog.findViewById(R.id.txt_rate);
        TextView txt_no = dialog.findViewById(R.id.txt_no);
        TextView txt_privacy = dialog.findViewById(R.id.txt_privacy);


        txt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before PolicyActivity starts, so the dialog is gone when the user
                // returns here.
                dialog.dismiss();
                startActivity(new Intent(HomeActivity.this, PolicyActivity.class));
            }
        });

        txt_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = HomeActivity.this;
                dialog.dismiss();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });

        // Staying only closes the dialog; the activity keeps running.
        txt_no.setOnClickListener(new DialogDismissListener(dialog));

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quitting sends the task to the background and then ends this app's process by
                // its own pid.
                HomeActivity.this.moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(0);
                HomeActivity.this.finish();
            }
        });

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Takes a View, as a click handler does; without CAMERA it only asks for the permission, and
     * the camera screen is opened later from onPermissionGranted.
     */
    public void camera(View view) {
        if (PermissionHelper.hasPermission(HomeActivity.this, "android.permission.CAMERA")) {
            startActivity(new Intent(HomeActivity.this, CameraPhotoActivity.class));
            return;
        } else {
            PermissionHelper.requestPermission(HomeActivity.this, "android.permission.CAMERA");
            return;
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only PermissionHelper.REQUEST_CODE is acted on; CAMERA is checked again and requested once
        // more if still missing.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (!PermissionHelper.hasPermission(HomeActivity.this, "android.permission.CAMERA")) {
                PermissionHelper.requestPermission(HomeActivity.this, "android.permission.CAMERA");
                return;
            } else {
                startActivity(new Intent(HomeActivity.this, CameraPhotoActivity.class));
                return;
            }
        }
    }

    public void igallery(View view) {
        // Picks from external images with request code 1, which onActivityResult sends on to
        // cropping.
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    public void mycreation(View view) {
        // Uses the activity field, so it relies on onCreate having run.
        startActivity(new Intent(activity, MyCreation.class));
    }

    /**
     * Dispatches on request code: 1 is the picked image, which starts uCrop with code 69, and 69
     * is the crop result, which opens the editor. The resultCode 96 check at the end runs for
     * every request code, after this chain.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK pick that carries no data Uri shows a toast instead of cropping.
                if (data.getData() != null) {
                    Uri inputImageUri = data.getData();
                    // Crop output always goes to the same cache file, so each crop overwrites the
                    // previous one.
                    File myDirectory = new File(getCacheDir(), "SampleCropImage.png");
                    Uri outputImageUri = Uri.fromFile(myDirectory);
                    Intent cropIntent = new Intent();
                    Bundle mOptions = new Bundle();
                    // Options are set under uCrop's own extra keys; both aspect values are 0.0 and
                    // are passed to UCropActivity as they are.
                    mOptions.putParcelable("com.yalantis.ucrop.InputUri", inputImageUri);
                    mOptions.putParcelable("com.yalantis.ucrop.OutputUri", outputImageUri);
                    mOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
                    mOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
                    Bundle bundle = new Bundle();

                    // The PNG format name matches the .png name of the cache output file.
                    bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());

                    // The second bundle is merged into mOptions so that every key reaches the crop
                    // intent as an extra.
                    mOptions.putAll(bundle);
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(mOptions);
                    // Request code 69 is the one the crop-result branch below matches.
                    startActivityForResult(cropIntent, 69);

                } else {
                    Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request code 0 with RESULT_OK shows the same toast as a pick without data.
            Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 69 && resultCode == RESULT_OK) {

            // Reads the output Uri back under the same key that was sent to the crop screen.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                // The cropped Uri is handed over through AppConfig.imageUri because the
                // PhotoEdit_Activity intent carries no extras, so it must be set before starting
                // it.
                AppConfig.imageUri = resultUri;
                startActivity(new Intent(HomeActivity.this, PhotoEdit_Activity.class));
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
            }

        }

        // Runs on its own after the branches above: resultCode 96 with an error extra shows that
        // error's message as a long toast, and without one a generic message as a short toast.
        boolean longToast = false;
        if (resultCode == 96) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            String message;
            if (cropError != null) {
                message = cropError.getMessage();
                longToast = true;
            } else {
                message = getString(R.string.toast_unexpected_error);
            }
            Toast.makeText(this, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
