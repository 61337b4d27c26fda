/*
 * Shows one saved creation at full size and wires the share, delete and more actions to it. The
 * image path arrives from MyCreation as the imgPath extra; it is shown directly and also turned
 * into a FileProvider content Uri kept in shareUri. Each action listener is handed this activity,
 * whose public fields hold the path, the Uri and the views. A CreationViewTask runs on a new
 * thread with a main-thread Handler. A result with request code 503 and RESULT_OK closes the
 * screen.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import base.BaseActivity;

import actions.CreationViewTask;
import actions.DeleteClickListener;
import actions.FacebookClickListener;
import actions.ImageClickListener;
import actions.InstagramClickListener;
import actions.MoreClickListener;
import actions.WhatsAppClickListener;

import java.io.File;

public class MyCreationView extends BaseActivity {
    public static final int NO_RESULT = 0;
    public Uri shareUri;
    public String imagePath;
    public ImageView finalImage;
    public LinearLayout moreLayout;
    public LinearLayout whatsAppLayout;
    public LinearLayout instagramLayout;
    public LinearLayout facebookLayout;
    public LinearLayout deleteLayout;
    public LinearLayout touchHereLayout;


    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zallevex.photo.glitchphoto.effect.video.editor.R.layout.activity_mywork_view);
        // Created on the main thread in onCreate, so work the background task posts to it runs on
        // the UI thread.
        final Handler handler = new Handler();
        Thread t = new Thread(new CreationViewTask(MyCreationView.this, handler));
        t.start();
        finalImage = findViewById(R.id.ivFinalImage);
        moreLayout = findViewById(R.id.llMore);
        whatsAppLayout = findViewById(R.id.llWhatsApp);
        facebookLayout = findViewById(R.id.llFacebook);
        instagramLayout = findViewById(R.id.llInstagram);
        deleteLayout = findViewById(R.id.llDelete);
        Intent intent = getIntent();
        // The extra must be present, because both Uri.parse and new File need a non-null string.
        imagePath = intent.getStringExtra("imgPath");
        // A plain path parses to a Uri with no scheme, which ImageView.setImageURI loads as a file
        // path.
        finalImage.setImageURI(Uri.parse(imagePath));
        File imageFile = new File(imagePath);
        // The authority has to match a provider declared for the app; getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        shareUri = FileProvider.getUriForFile(MyCreationView.this, "com.zallevex.photo.glitchphoto.effect.video.editor.provider", imageFile);
        finalImage.setOnClickListener(new ImageClickListener(MyCreationView.this));
        deleteLayout.setOnClickListener(new DeleteClickListener(MyCreationView.this));
        moreLayout.setOnClickListener(new MoreClickListener(MyCreationView.this));
        whatsAppLayout.setOnClickListener(new WhatsAppClickListener(MyCreationView.this));
        instagramLayout.setOnClickListener(new InstagramClickListener(MyCreationView.this));
        facebookLayout.setOnClickListener(new FacebookClickListener(MyCreationView.this));
        touchHereLayout = findViewById(R.id.touch_here_lay);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationView.this.onBackPressed();
            }
        });
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 503 && resultCode == RESULT_OK) {
            // Closes this viewer and returns to the list, which reloads from disk in its onResume.
            finish();
        }
    }

    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
    }
}
