/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads;

/** What the stand-in's interstitial and rewarded ads share: one load, one show. */
public abstract class FullScreenAd<L> {
    protected L listener;
    private boolean available;

    /** The server answers with an ad when a test set {@link ZenvovelSdk#fill}, else with no fill. */
    public void loadAd() {
        ZenvovelSdk.answer(() -> {
            available = ZenvovelSdk.fill;
            if (listener == null) {
                return;
            }
            if (available) {
                loaded();
            } else {
                failed(AdError.NO_FILL);
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }

    public void showAd() {
        available = false;
        watched();
    }

    protected abstract void loaded();

    protected abstract void failed(AdError error);

    protected abstract void watched();
}
