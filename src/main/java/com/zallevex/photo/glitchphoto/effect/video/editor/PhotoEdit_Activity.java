/*
 * Shows the image at AppConfig.imageUri in a GPU preview, lets the user switch filters from a
 * horizontal list, and saves the filtered result. onCreate decodes the image, binds it to the
 * render pipeline and sets the first EffectToolbox tool as the active filter. The list and the
 * preview get listeners that receive this activity. capture asks the pipeline for a bitmap, which
 * passes through BitmapReadyListener to SaveImageRunnable. SaveImageRunnable saves it, opens
 * Share_Activity and shows the interstitial loaded in onResume if one has arrived. The static
 * instance field lets Share_Activity close this screen later.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import listeners.FilterSelectListener;
import listeners.PreviewTouchListener;
import logging.ErrorLogger;
import app.glitch.EffectToolbox;
import app.glitch.FilterAdapter;
import app.glitch.ToolGestureListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoEdit_Activity extends AppCompatActivity {
    public SurfaceFitView surfaceView;
    public RecyclerView filterList;
    public FilterAdapter filterAdapter;
    public EffectToolbox toolbox;

    public cn.ezandroid.ezfilter.core.RenderPipeline renderer;
    public gpu.GpuFilter currentFilter;
    public PhotoEdit_Activity context;

    public InterstitialAd interstitialAd;
    public ImageView filterButton;

    public Bitmap bitmap;
    /**
     * Guards against saving twice: SaveImageRunnable saves only while this is 0 and then sets it
     * to 1, and onCreate resets it to 0.
     */
    public int saving;

    /**
     * Assigned in onCreate so Share_Activity can finish this screen when the user backs out of the
     * share page.
     */
    public static PhotoEdit_Activity instance;

    public PhotoEdit_Activity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Kept so SaveImageRunnable can build the Share_Activity intent from this activity.
        context = this;
        instance = this;


        surfaceView = findViewById(R.id.gprender_view);
        filterList = findViewById(R.id.rcvgpfilter);
        filterButton = findViewById(R.id.gpchange_filter);
        // Resets the static selection held by FilterAdapter to the first entry, matching
        // toolbox.selectTool(0) below.
        FilterAdapter.selectedIndex = 0;
        saving = 0;
        // Decode the picked image through its content URI
        Bitmap image = null;
        // A picture that cannot be opened closes the screen with a toast.
        try {
            // A missing or unreadable URI makes openFileDescriptor throw FileNotFoundException, an
            // IOException, so it reaches the catch below; the descriptor is closed once the bitmap
            // is decoded.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(AppConfig.imageUri, "r");
            image = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
            descriptor.close();
        } catch (IOException e) {
            ErrorLogger.logError(e);
            Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        bitmap = image;

        surfaceView.setScaleType(cn.ezandroid.ezfilter.environment.FitView.ScaleType.FIT_CENTER);
        surfaceView.setRenderMode(1);
        renderer = new cn.ezandroid.ezfilter.image.BitmapBuilder(bitmap).into(surfaceView);
        renderer.removeFilterRender(currentFilter);

        // measured once the view is laid out
        surfaceView.post(() -> {
            AppConfig.viewWidth = surfaceView.getWidth();
            AppConfig.viewHeight = surfaceView.getHeight();
        });

        toolbox = new EffectToolbox(context);
        // The first tool becomes the active filter before the list is shown, so the preview opens
        // already filtered.
        currentFilter = toolbox.selectTool(0);
        renderer.b(currentFilter);

        filterList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterAdapter = new FilterAdapter(context, new ArrayList<>(Arrays.asList(AppConfig.filterNames)));
        filterList.setAdapter(filterAdapter);
        // The strip starts hidden; filter() toggles it.
        filterList.setVisibility(View.GONE);
        filterList.addOnItemTouchListener(new ToolGestureListener(context, filterList,
                new FilterSelectListener(this)));
        surfaceView.setOnTouchListener(new PreviewTouchListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new ad is requested only when none is held, so returning to this screen while an ad
        // waits does not load a second one; AdLoadCallback fills or clears the field.
        if (interstitialAd == null) {
            final AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this, AppConfig.adUnitId, adRequest, new AdLoadCallback());
        }
    }

    /**
     * Stores the loaded ad in the outer activity's interstitialAd so SaveImageRunnable can show it
     * after a save; a failed load sets it to null, so SaveImageRunnable skips the ad and the next
     * onResume tries again.
     */
    public final class AdLoadCallback extends InterstitialAdLoadCallback {
        public final PhotoEdit_Activity activity = PhotoEdit_Activity.this;

        @Override
        public final void onAdLoaded(Object loadedAd) {
            interstitialAd = (InterstitialAd) loadedAd;
            interstitialAd.setFullScreenContentCallback(new PhotoEditFragmentCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            interstitialAd = null;
        }
    }

    /**
     * Handler for the capture button and the start of the save path: it asks the pipeline for its
     * output bitmap and passes BitmapReadyListener as the callback.
     */
    public void capture(View v) {
        renderer.output(new BitmapReadyListener(this));
    }

    /**
     * Toggles the filter strip and shows the pressed icon while the strip is visible.
     */
    public void filter(View view) {
        if (filterList.getVisibility() == View.VISIBLE) {
            filterList.setVisibility(View.GONE);
            filterButton.setImageResource(R.drawable.ic_filters);
        } else {
            filterList.setVisibility(View.VISIBLE);
            filterButton.setImageResource(R.drawable.ic_filters_press);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
