/*
 * Stand-in for the Google Mobile Ads native-ad view: not the library. A FrameLayout that holds the
 * views of the ad's parts and the ad shown in them.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public View headline, body, callToAction, icon, advertiser, store;
    public NativeAd ad;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public View getBodyView() {
        return body;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public View getIconView() {
        return icon;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public View getStoreView() {
        return store;
    }

    /**
     * Only stores the ad here, unlike the Google Mobile Ads view, whose setNativeAd also registers
     * the ad with the view for impression and click tracking.
     */
    public void setNativeAd(NativeAd ad) {
        this.ad = ad;
    }
}
