/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.natives;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.ZenvovelSdk;

public class GoogleNativeAd {
    private final Listener listener;

    public GoogleNativeAd(Context context, String adUnitId, Listener listener) {
        this.listener = listener;
    }

    public void load() {
        ZenvovelSdk.answer(() -> listener.onNativeFailed(this, AdError.NO_FILL));
    }

    public interface Listener {
        void onNativeLoaded(GoogleNativeAd ad, NativeAd nativeAd);

        void onNativeFailed(GoogleNativeAd ad, AdError error);

        void onNativeClicked(GoogleNativeAd ad);

        void onNativeImpression(GoogleNativeAd ad);
    }
}
