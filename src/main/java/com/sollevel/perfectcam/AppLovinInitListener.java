/*
 * Passes the AppLovin SDK's initialization result straight to PerfectX.onAppLovinInitialized and
 * keeps no state, so every instance behaves the same way.
 */
package com.sollevel.perfectcam;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The AppLovin startup listener.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
  @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
  public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    PerfectX.onAppLovinInitialized(appLovinSdkConfiguration);
  }
}
