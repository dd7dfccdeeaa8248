/*
 * Passes each AdMob banner-style callback on to the AdListener base class and adds no behaviour of
 * its own. The kind given to the constructor is kept in a field.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener that forwards every callback to the default implementation,
 * whatever its kind.
 */
public final class DelegatingAdListener extends AdListener {
    /**
     * Stored as given; none of the callbacks here reads it.
     */
    public final int kind;

    public DelegatingAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        // Every override calls only super, so the base class behaviour is kept for each event.
        super.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }
}
