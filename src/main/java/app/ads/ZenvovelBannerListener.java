/*
 * Only logs when a Zenvovel banner loads or fails; clicks are ignored.
 */
package app.ads;

import android.util.Log;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.banner.BannerAd;

public final class ZenvovelBannerListener implements BannerAd.Listener {
    @Override
    public final void onBannerLoaded(BannerAd bannerAd) {
        Log.d("Zenvovel", "Zenvovel banner loaded");
    }

    @Override
    public final void onBannerFailed(BannerAd bannerAd, AdError adError) {
        // The error is added to the message through string concatenation, which uses its toString.
        Log.d("Zenvovel", "failed to load Zenvovel banner: " + adError);
    }

    @Override
    public final void onBannerClicked(BannerAd bannerAd) {
    }
}
