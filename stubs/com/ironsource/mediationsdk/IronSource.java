// Stand-in for the ironSource mediation SDK's IronSource: no network; it logs what it is asked, and
// its state is static, as the SDK's is.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.UUID;

public class IronSource {
  private static final String TAG = "IronSource";
  private static final String ADVERTISER_ID = UUID.randomUUID().toString();
  private static boolean initialized;
  private static boolean interstitialReady;
  private static InterstitialListener interstitialListener;
  private static RewardedVideoListener rewardedVideoListener;

  /** This device's advertising id, made once for the process. */
  public static String getAdvertiserId(Activity activity) {
    // A random id made once per process, not the device's advertising id that the SDK returns.
    return ADVERTISER_ID;
  }

  public static void setUserId(String userId) {
    Log.i(TAG, "setUserId " + userId);
  }

  /** From init on, a rewarded video is available. */
  public static void init(Activity activity, String appKey) {
    Log.i(TAG, "init " + appKey);
    initialized = true;
    if (rewardedVideoListener != null) {
      rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }
  }

  public static void showOfferwall() {
    Log.i(TAG, "showOfferwall");
  }

  public static void setInterstitialListener(InterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void loadInterstitial() {
    // Ready exactly when init has run, and answered within this call; the SDK loads over the
    // network and answers later.
    interstitialReady = initialized;
    if (interstitialReady) {
      interstitialListener.onInterstitialAdReady();
    }
    else {
      interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "init was not called"));
    }
  }

  public static boolean isInterstitialReady() {
    return interstitialReady;
  }

  public static void showInterstitial(String placementName) {
    Log.i(TAG, "showInterstitial " + placementName);
    interstitialReady = false;
    interstitialListener.onInterstitialAdOpened();
    interstitialListener.onInterstitialAdShowSucceeded();
    interstitialListener.onInterstitialAdClosed();
  }

  public static void setRewardedVideoListener(RewardedVideoListener listener) {
    rewardedVideoListener = listener;
  }

  public static boolean isRewardedVideoAvailable() {
    return initialized;
  }

  public static void showRewardedVideo(String placementName) {
    Log.i(TAG, "showRewardedVideo " + placementName);
    // Plays through even when no video is available; the SDK reports a show failure in that case.
    if (rewardedVideoListener != null) {
      rewardedVideoListener.onRewardedVideoAdOpened();
      rewardedVideoListener.onRewardedVideoAdStarted();
      rewardedVideoListener.onRewardedVideoAdEnded();
      rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
      rewardedVideoListener.onRewardedVideoAdClosed();
    }
  }

  public static void onPause(Activity activity) {
    Log.i(TAG, "onPause " + activity);
  }

  public static void onResume(Activity activity) {
    Log.i(TAG, "onResume " + activity);
  }
}
