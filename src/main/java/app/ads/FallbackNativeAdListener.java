/*
 * Extends AdListener only to handle a failed native load, which it answers by requesting a new
 * native ad for the same activity; every other callback keeps the base class behaviour.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;

// On a failed load the native ad is requested again: 0: AdManager, otherwise AdMob.
public final class FallbackNativeAdListener extends AdListener {
    public final int kind;
    public final Activity activity;

    public FallbackNativeAdListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // 0 requests through AdManager.adManagerNative; any other value requests through
        // AdMob.admobNative.
        if (kind == 0) {
            AdManager.adManagerNative(activity);
        } else {
            AdMob.admobNative(activity);
        }
    }
}
