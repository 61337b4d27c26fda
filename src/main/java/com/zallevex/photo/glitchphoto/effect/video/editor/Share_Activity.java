/*
 * Displays the saved capture and offers share buttons. onCreate reads the path from
 * AppConfig.savedPath, wraps it in a content URI through FileProvider and stores it in imageUri.
 * It shows the decoded image by posting ShowBitmapRunnable and starts BackgroundLoader on a
 * separate thread with a main-thread Handler. Back, from either the hardware key or the ic_back
 * view, closes the camera and edit screens through their static instance fields and opens
 * HomeActivity, but only while shared is 0.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import config.AppConfig;
import androidx.appcompat.app.AppCompatActivity;

import listeners.BackgroundLoader;
import listeners.FacebookClickListener;
import listeners.ImageClickListener;
import listeners.InstagramClickListener;
import listeners.MoreClickListener;
import listeners.ShowBitmapRunnable;
import listeners.WhatsAppClickListener;

import java.io.File;

public class Share_Activity extends AppCompatActivity {
    public ImageView finalImage;

    public LinearLayout whatsAppButton;
    public LinearLayout facebookButton;
    public LinearLayout instagramButton;
    public LinearLayout moreButton;

    public String imagePath;
    /**
     * Both this and mode are set to 0 in onCreate; while shared stays 0, back goes home.
     */
    public int shared;
    public int mode;

    public LinearLayout touchHereLayout;
    public static final int REQUEST_CODE = 0;
    public Uri imageUri;
    public Share_Activity thisActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play);
        thisActivity = this;

        finalImage = findViewById(R.id.ivFinalImage);
        touchHereLayout=findViewById(R.id.touch_here_lay);
        mode = 0;
        shared = 0;
        imagePath = AppConfig.savedPath;
        // No path means the capture was not saved, so there is nothing to show or share.
        if (imagePath == null) {
            finish();
            return;
        }
        File file1 = new File(imagePath);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        imageUri = FileProvider.getUriForFile(this,
                "com.zallevex.photo.glitchphoto.effect.video.editor.provider", file1);

        // mode was set to 0 just above, so the image is always decoded here.
        if (mode == 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Posted to the view's queue, so the bitmap is set after onCreate returns.
            finalImage.post((new ShowBitmapRunnable(this, bitmap)));
        }

        // Created on the main thread inside onCreate, so it is bound to the main looper and lets
        // BackgroundLoader post back to the UI from its worker thread.
        Handler handler =new Handler();
        Thread thread = new Thread(new BackgroundLoader(this, handler));
        thread.start();

        moreButton=findViewById(R.id.llMore);
        whatsAppButton=findViewById(R.id.llWhatsApp);
        facebookButton=findViewById(R.id.llFacebook);
        instagramButton=findViewById(R.id.llInstagram);

        finalImage.setOnClickListener(new ImageClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        whatsAppButton.setOnClickListener(new WhatsAppClickListener(this));
        instagramButton.setOnClickListener(new InstagramClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the on-screen back arrow through the same logic as the hardware back key.
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes this screen through the default handling, and
        // when shared is nonzero the press does nothing. Each static instance is null-checked
        // because any of them may be unset.
        if (shared == 0) {

            if (CameraPhotoActivity.instance != null) {
                CameraPhotoActivity.instance.finish();
            }
            if (Camera2PhotoActivity.instance != null) {
                Camera2PhotoActivity.instance.finish();
            }
            if (PhotoEdit_Activity.instance != null) {
                PhotoEdit_Activity.instance.finish();
            }

            Intent intent = new Intent(thisActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
