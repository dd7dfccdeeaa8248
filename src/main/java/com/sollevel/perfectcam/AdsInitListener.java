/*
 * Routes the ads SDK's initialization-complete callback to one of two static handlers in PerfectX.
 * The mode fixed at construction chooses the handler.
 */
package com.sollevel.perfectcam;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
  // 0 forwards to the AdMob callback, any other value to the Ad Manager one
  public final int mode;

  /**
   * The mode is final, so an instance always reports to the same handler.
   */
  public AdsInitListener(int i) {
    this.mode = i;
  }

  @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    switch (this.mode) {
      case 0:
        PerfectX.onAdMobInitialized(initializationStatus);
        return;
      default:
        PerfectX.onAdManagerInitialized(initializationStatus);
        return;
    }
  }
}
