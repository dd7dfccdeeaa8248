/*
 * Lets an AppLovin MAX ad view run without reacting to any event; every callback is empty.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * MAX ad view listener that ignores every callback.
 */
public final class NoOpMaxAdViewListener implements MaxAdViewAdListener {
    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load is ignored, so nothing here retries or hides the ad view.
     */
    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
