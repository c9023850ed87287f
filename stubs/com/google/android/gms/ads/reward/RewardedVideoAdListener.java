// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener: the events admob.java hears.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewardedVideoAdOpened();

  void onRewardedVideoStarted();

  void onRewardedVideoAdClosed();

  void onRewarded(RewardItem rewardItem);

  void onRewardedVideoAdLeftApplication();

  void onRewardedVideoCompleted();
}
