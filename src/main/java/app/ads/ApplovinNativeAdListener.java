/*
 * Shows an AppLovin MAX native ad in a container and wrapper once it loads, and requests another
 * one through ApplovinMax.applovinNative after a failure. ApplovinMax.maxAd holds the ad now
 * shown, so the ad it replaces can be destroyed first.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;

public final class ApplovinNativeAdListener extends MaxNativeAdListener {
    public final FrameLayout container;
    public final LinearLayout wrapper;
    public final Activity activity;

    public ApplovinNativeAdListener(Activity activity, FrameLayout container, LinearLayout wrapper) {
        this.container = container;
        this.wrapper = wrapper;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Destroy any previously loaded native ad.
        if (ApplovinMax.maxAd != null) {
            // The ad to destroy is read from the shared static field before that field is
            // overwritten with the new one.
            ApplovinMax.nativeAdLoader.destroy(ApplovinMax.maxAd);
        }
        // Remember the loaded ad.
        ApplovinMax.maxAd = ad;
        // Add ad view to view.
        container.removeAllViews();
        // Clearing first leaves the new ad view as the only child of the container.
        container.addView(nativeAdView);
        container.setVisibility(View.VISIBLE);
        // The wrapper is made visible here, after a successful load.
        wrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNativeAdClicked(MaxAd nativeAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Starts another native load for the same activity straight away.
        ApplovinMax.applovinNative(activity);
    }
}
