package com.syvavex.framework;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's ads: a banner in a screen's layout and a full-screen interstitial.
 */
public class Banner {
    /**
     * The app is for children: every ad request is tagged child-directed.
     */
    public static void setChildDirected() {
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
    }

    /**
     * Loads a banner of that size and unit; with addToLayout it is put into the layout.
     */
    public static AdView setReklamaBanner(Activity activity, String adUnitId, AdSize adSize, boolean addToLayout, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        if (addToLayout)
            layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Returns the interstitial of that unit, or null while none has loaded.
     */
    public static InterstitialAd setReklamaBannerFullScreen(Activity activity, String adUnitId) {
        final InterstitialAd[] loaded = new InterstitialAd[1];
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loaded[0] = interstitialAd;
            }
        });
        return loaded[0];
    }
}
