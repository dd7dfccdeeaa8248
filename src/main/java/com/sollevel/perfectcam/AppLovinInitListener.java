package com.sollevel.perfectcam;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.zenvovel.ads.b4_2;

import app.callback.StringCallback;

/**
 * Acts as both the AppLovin startup listener and a plain string callback. The two roles share no
 * state.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener, StringCallback {
  @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
  public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    // Passes the SDK configuration to PerfectX unchanged.
    PerfectX.onAppLovinInitialized(appLovinSdkConfiguration);
  }

  @Override
  public void accept(String str) {
    b4_2.b(str);
  }
}
