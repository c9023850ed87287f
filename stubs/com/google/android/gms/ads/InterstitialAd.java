// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network; it logs what it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) { }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    // Answers within this call, going by the unit id alone; the SDK answers later, after loading.
    loaded = !TextUtils.isEmpty(adUnitId);
    if (loaded) {
      adListener.onAdLoaded();
    }
    else {
      adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    Log.i(MobileAds.TAG, "show interstitial " + adUnitId);
    loaded = false;
  }
}
