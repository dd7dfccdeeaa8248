/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.AdSize;
import com.zenvovel.ads.ZenvovelSdk;

public class BannerAd extends FrameLayout {
    private Listener listener;
    private AdSize adSize;
    private String adUnitId;

    public BannerAd(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ZenvovelSdk.answer(() -> {
            if (listener != null) {
                listener.onBannerFailed(this, AdError.NO_FILL);
            }
        });
    }

    public interface Listener {
        void onBannerLoaded(BannerAd ad);

        void onBannerFailed(BannerAd ad, AdError error);

        void onBannerClicked(BannerAd ad);
    }
}
