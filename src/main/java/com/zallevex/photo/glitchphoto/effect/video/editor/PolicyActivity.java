/*
 * Shows the privacy policy in a WebView when a network is active; otherwise it only shows a toast
 * and leaves the page empty. The URL comes from SplashActivity.stringVarietyJNIPrivacy when the
 * object is built, before onCreate runs.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PolicyActivity extends Activity {
    public final String policyUrl = SplashActivity.stringVarietyJNIPrivacy();
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All four checks must hold. activeNetwork is null-checked first, and short-circuiting
        // skips the later calls when it is null.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            webView = findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser. The settings below fit the page to the screen width and allow pinch
            // zoom.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);

            refreshWebView(webView);
        } else {
           Toast.makeText(this.getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Refresh website data
    public void refreshWebView(View view) {
        // Ignores its argument and loads policyUrl into webView. webView is assigned only when a
        // network was found, so this must run only after that check.
        webView.loadUrl(policyUrl);
    }
}
