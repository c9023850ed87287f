// Stand-in for the Google Mobile Ads SDK's MobileAds: no network; it logs what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
  static final String TAG = "MobileAds";
  private static RewardedVideoAd rewardedVideoAd;

  public static void initialize(Context context, String appId) {
    Log.i(TAG, "initialize " + appId);
  }

  /** One rewarded video ad shared by every caller. */
  public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
    if (rewardedVideoAd == null) {
      rewardedVideoAd = new SharedRewardedVideoAd();
    }
    return rewardedVideoAd;
  }

  private static class SharedRewardedVideoAd implements RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
      this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
      this.adUnitId = adUnitId;
      // Answers within this call; the SDK loads over the network first.
      loaded = !TextUtils.isEmpty(adUnitId);
      if (loaded) {
        listener.onRewardedVideoAdLoaded();
      }
      else {
        listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
      }
    }

    @Override
    public boolean isLoaded() {
      return loaded;
    }

    @Override
    public void show() {
      // Fires every event, the reward included, within this call; the SDK fires them later, as the
      // user watches and closes the video.
      Log.i(TAG, "show rewarded video " + adUnitId);
      loaded = false;
      listener.onRewardedVideoAdOpened();
      listener.onRewardedVideoStarted();
      listener.onRewardedVideoCompleted();
      listener.onRewarded(new RewardItem());
      listener.onRewardedVideoAdClosed();
    }
  }
}
