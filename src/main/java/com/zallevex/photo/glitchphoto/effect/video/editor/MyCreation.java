/*
 * Lists the images saved in the "3D Glitch Photo Effect" subfolder of the public Pictures folder
 * as a grid and opens a tapped image in MyCreationView. The list is rebuilt from disk on every
 * onResume, so files added or removed while away show up on return. onCreate only sets the layout
 * and the back button, and CreationFileFilter decides which files count.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.glitch.GridAdapter;
import app.glitch.ImageItem;

import base.BaseActivity;

import actions.CreationFileFilter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class MyCreation extends BaseActivity {

    public TextView emptyText;
    public GridView gridView;
    // Static formatter shared by all instances; in an English locale its pattern gives values such
    // as "Jan 05 03:07 PM".
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd hh:mm aaa");
    // Replaced with a new list on each onResume; the click handler reads from whichever list is
    // current.
    public ArrayList<ImageItem> creations = new ArrayList<>();

    public final void onResume() {
        super.onResume();
        System.currentTimeMillis();
        creations = new ArrayList<>();
        // A missing or unlistable folder leaves the list empty and shows the empty-state text.
        File sdDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/3D Glitch Photo Effect/");
        if (sdDir.exists()) {
            File[] files = sdDir.listFiles(new CreationFileFilter());
            int i = 0;
            while (files != null && i < files.length) {
                files[i].getName().substring(0, files[i].getName().lastIndexOf("."));
                long modified = files[i].lastModified();
                DATE_FORMAT.format(new Date(modified));
                // Each item keeps only the absolute path, which later reaches MyCreationView as
                // imgPath; items follow the order listFiles returns, and that order is not
                // guaranteed.
                creations.add(new ImageItem(files[i].getAbsolutePath()));
                i++;
            }
        }

        gridView = findViewById(R.id.mywork_gridView);
        emptyText = findViewById(R.id.mywork_noimage);
        // With at least one creation, the grid is shown with a new adapter and the method returns
        // early; otherwise the empty text takes the grid's place.
        if (this.creations.size() > 0) {
            emptyText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            GridAdapter adapter = new GridAdapter(this, this.creations);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent intent = new Intent(MyCreation.this, MyCreationView.class);
                    // The position matches an entry in creations because the adapter was built
                    // from the same list instance.
                    intent.putExtra("imgPath", creations.get(position).imagePath);
                    startActivity(intent);
                }


            });
            return;
        }
        gridView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }


    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        findViewById(R.id.Iv_back_creation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back icon takes the same path as the system back button.
                MyCreation.this.onBackPressed();
            }
        });

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
