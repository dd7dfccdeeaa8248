/*
 * Handles the Retrofit response to the ads configuration request made for the PerfectX
 * application. A failure is only logged. On a response, a non-null AdsConfig body goes to
 * PerfectX.displayApiResults. The cached network name then picks the app-open manager: "admob"
 * builds an AppOpenManager, "applovin" builds a MaxAppOpenManager, and any other name builds
 * neither.
 */
package com.sollevel.perfectcam;

import android.util.Log;
import android.widget.Toast;

import com.sollevel.perfectcam.adsUtils.config.AdsConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigCallback implements Callback {
  public final PerfectX activity;

  public ConfigCallback(PerfectX perfectX) {
    this.activity = perfectX;
  }

  @Override // retrofit2.Callback
  public final void onFailure(Call call, Throwable th) {
    Log.d("PerfectX", "request config failed : " + th.getMessage());
  }

  @Override // retrofit2.Callback
  public final void onResponse(Call call, Response response) {
    // Retrofit gives a null body for unsuccessful HTTP status codes, so error responses also take
    // the toast branch.
    AdsConfig adsConfig = (AdsConfig) response.body();
    PerfectX perfectX = this.activity;
    if (adsConfig != null) {
      perfectX.displayApiResults(adsConfig);
    } else {
      // The application is no Activity, so the plain toast is shown from it.
      Toast.makeText(perfectX, "request config failed", Toast.LENGTH_SHORT).show();
    }
    Log.d("PerfectX", "request config success");
    System.out.println("Admob AppOpen ID drive = " + perfectX.adsCache.getAdmobAppOpen());
    System.out.println("Applovin AppOpen ID drive = " + perfectX.adsCache.getApplovinAppOpen());
    // The network is read after displayApiResults has run, and the manager is built after the IDs
    // are printed.
    String network = perfectX.adsCache.getNetwork();
    if (!network.equals("admob")) {
      if (network.equals("applovin")) {
        perfectX.maxAppOpenManager = new MaxAppOpenManager(perfectX);
        return;
      }
      return;
    }
    perfectX.appOpenManager = new AppOpenManager(perfectX);
  }
}
