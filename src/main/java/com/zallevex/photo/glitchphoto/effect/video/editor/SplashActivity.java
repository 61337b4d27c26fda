/*
 * Shows the splash layout, requests a small native ad for a bottom frame and, only when the device
 * reports a usable connection, resolves a Firebase Realtime Database instance and registers a
 * listener on its root. onCreate drives both steps. The ad callback stores the loaded ad in
 * nativeAd, which onDestroy releases. The start button moves on to the home screen. Loading the
 * class also loads a native library.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.q10;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.sr;

import d4.g0_2;

import androidx.appcompat.app.AppCompatActivity;

import j8.z;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;

import config.AppConfig;

public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public FrameLayout adContainer;

    public LinearLayout bottomLayout;

    public String adUnitId;
    public boolean adLoaded;
    public z adLoader;
    /**
     * Set by the native-ad callback and released in onDestroy. It stays null if no ad arrives.
     */
    public NativeAd nativeAd;
    public y3.a_2 interstitialAd = null;
    public long loadStartTime = 0;

    /**
     * All seven ActivityLifecycleCallbacks methods here have empty bodies.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the two lookups below, or they return null and the ad
        // callback would fail when it uses them.
        setContentView(R.layout.splash);
        bottomLayout = findViewById(R.id.fmBottom);
        adContainer = findViewById(R.id.frmlay);
        // The ad request goes out before the connectivity check, so it is sent even when the
        // device is offline.
        loadNativeAd(SplashActivity.this,bottomLayout,adContainer);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // All four tests must pass. A null active network stops evaluation before the repeated
        // getActiveNetworkInfo() calls are dereferenced.
        if ((activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable()) && connectivityManager.getActiveNetworkInfo().isConnected()) {
            // The default app is initialized first because getInstance() throws when no default
            // app exists.
            FirebaseApp.initializeApp(this);
            FirebaseApp firebaseApp =  FirebaseApp.getInstance();
            // checkNotDeleted() throws if the app has been deleted. It is called again before each
            // read of options.
            firebaseApp.checkNotDeleted();
            String databaseUrl = firebaseApp.options.databaseUrl;
            // Without a configured URL, derive the default one from the project id
            if (databaseUrl == null) {
                firebaseApp.checkNotDeleted();
                // A missing project id leaves no way to form a default URL. The DatabaseException
                // is not caught here, so onCreate fails.
                if (firebaseApp.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                firebaseApp.checkNotDeleted();
                // The default URL is built from the scheme, then the project id, then the default
                // database host suffix.
                databaseUrl = sb.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
            }
            FirebaseDatabase firebaseDatabase;
            // The lookup is locked on FirebaseDatabase.class, so it is serialized with any other
            // code that synchronizes on that class.
            synchronized (FirebaseDatabase.class) {
                // A null URL cannot reach this point because it was replaced above, so only an
                // empty configured URL throws here.
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                firebaseApp.checkNotDeleted();
                FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
                // If the database component is not registered, this throws with the given message
                // instead of failing later.
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                // The URL must name the database root. Any path segment makes it throw.
                if (!parsedUrl.path.isEmpty()) {
                    throw new DatabaseException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
                }
                // The instance is obtained from the component, keyed by the parsed repo info.
                firebaseDatabase = databaseComponent.get(parsedUrl.repoInfo);
            }
            // Registers for value events on the root reference of the resolved database.
            firebaseDatabase.getReference().addValueEventListener(new ValueEventListener() {
            });
        } else {
            // When offline, only a short toast is shown and no database is set up.
            Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and sends one native-ad request. On success the callback fills a newly inflated small
     * ad view and replaces frameLayout's contents with it. The activity argument is used only for
     * its layout inflater, and the builder's context is this activity.
     */
    public final void loadNativeAd(final Activity activity, final LinearLayout linearLayout, final FrameLayout frameLayout) {

         // The ad unit comes from AppConfig, not from the adUnitId field.
         AdLoader.Builder builder = new AdLoader.Builder(this,  AppConfig.nativeAdUnitId);
            g0_2 builderDelegate = builder.b;
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(q10 loadedAd) {
                    // Stored so that onDestroy can release it.
                    nativeAd = loadedAd;
                    // Body and call-to-action become INVISIBLE and keep their space. Icon,
                    // advertiser and store become GONE and collapse.
                    linearLayout.setVisibility(View.VISIBLE);
                    // It is inflated with no parent, so it gets its layout parameters when it is
                    // added to frameLayout.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native_ad, null);
                    // Every asset view is registered on the ad view before setNativeAd, so the ad
                    // view knows which child shows each asset.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));


                    ((TextView) adView.getHeadlineView()).setText(loadedAd.getHeadline());
                    if (loadedAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(loadedAd.getBody());
                    }
                    if (loadedAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getCallToActionView()).setText(loadedAd.getCallToAction());
                    }
                    if (loadedAd.icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.icon.drawable);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (loadedAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(loadedAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    if (loadedAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.GONE);
                    } else {
                        ((TextView) adView.getStoreView()).setText(loadedAd.getStore());
                        adView.getStoreView().setVisibility(View.VISIBLE);
                    }

                    // Called after all assets are filled and their visibilities set, so the ad is
                    // bound to a complete view.
                    adView.setNativeAd(loadedAd);

                    // Clearing the frame first ensures only the newest ad view is shown.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            };
            // Each delegate call can throw RemoteException. The exception is only logged, so the
            // loader is still built and the request still goes out.
            try {
                builderDelegate.a2(new r10(loadedListener));
            } catch (RemoteException e) {
                h4.l_2.h("Failed to add google native ad listener", e);
            }
            try {
                // Native ad options go through the delegate. If this fails, the request proceeds
                // without them.
                builderDelegate.C0(new sr(4, false, -1, false, 1, null, false, 0, 0, false, 0));
            } catch (RemoteException e2) {
                h4.l_2.h("Failed to specify native ad options", e2);
            }
            builder.withAdListener(new SplashAdListener());
            builder.withAdListener(new SplashAdOptionsListener());
            AdLoader loader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The request is built from an empty builder, so it carries no extra targeting.
            loader.loadAd(new AdRequest(requestBuilder));


    }

    /**
     * The start button: opens the home screen and closes the splash.
     */
    public void start(View view) {
        // finish() removes the splash, so going back from the home screen does not return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override 
    public final void onDestroy() {
        NativeAd ad = this.nativeAd;
        // Only an ad that actually loaded is destroyed. Otherwise nativeAd is still null.
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    public native static String stringVarietyJNIPrivacy();

    static {
        // Runs once when the class is initialized. A missing library throws UnsatisfiedLinkError
        // and the class cannot be used.
        System.loadLibrary("native-lib");
    }

}
