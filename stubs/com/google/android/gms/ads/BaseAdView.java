/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served; it needs Play services, WebView and a device). No fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * The SDK lets a view's ad unit be set only once; this stub allows repeats.
     */
    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** A banner request with no fill: the listener hears the failure and the view stays empty. */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }
}
