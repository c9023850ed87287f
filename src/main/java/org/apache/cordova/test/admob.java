/*
 * Bridges JavaScript calls to Google Mobile Ads (interstitial and rewarded video) and IronSource
 * (offerwall, interstitial and rewarded video) by switching on the action string in execute. Each
 * branch either answers its CallbackContext at once or hands it to an SDK listener that answers
 * later, after execute has already returned. Mobile Ads objects are built and used inside
 * runOnUiThread blocks and kept in fields between calls, so a load action must come before its
 * show action. IronSource rewards are reported through the listener installed by
 * listenForIronSourceAvailChange, and activity pause and resume are passed on to IronSource.
 */
package org.apache.cordova.test;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class admob extends CordovaPlugin {
  /**
   * Context of the latest playIronSourceRewardVideo call, kept across calls so the rewarded
   * handler in listenForIronSourceAvailChange can resolve it; it stays null until a video is
   * played.
   */
  private CallbackContext play_rewarded_video_callback_context;

  /**
   * Read later inside the UI-thread runnable, so it holds the unit id of the most recent
   * loadRewardVideo call.
   */
  private String reward_ad_unit_id; // assigned in loadRewardVideo
  private final String FALLBACK_USER_ID = "userId";
  /**
   * Replaced by each loadInterstitial call; displayInterstitial reports an error only while this
   * is still null.
   */
  private InterstitialAd mInterstitialAd;
  /**
   * Stays null until the runnable posted by loadRewardVideo has run, so a playRewardVideo sent
   * right after loading can still see null.
   */
  private RewardedVideoAd mRewardedVideoAd;

  /**
   * Always returns true, so unknown actions are answered through the callback's error path rather
   * than by Cordova's invalid-action handling.
   */
  @Override
  public boolean execute(String action, JSONArray args,
      final CallbackContext callbackContext) throws JSONException {

    final Activity activity = cordova.getActivity();

    // -----------------------------------------------------------------------

    if (action.equals("initialize")) {
      MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
      // Window flags are changed on the UI thread because the plugin call does not arrive on it;
      // the screen then stays on for as long as the activity window shows.
      activity.runOnUiThread(new Runnable() { public void run() {
        cordova.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }});
      callbackContext.success();
    }

    // -----------------------------------------------------------------------

    else if (action.equals("initializeIronSource")) {
      final String user_id = args.getString(0);
      String advertising_id = IronSource.getAdvertiserId(cordova.getActivity());

      final String app_key = "YOUR_IRONSOURCE_APP_KEY";
      // An empty or null user id falls back to the advertising id, so an empty string sends the
      // advertising id and "abc" sends "abc".
      String user_id_final = TextUtils.isEmpty(user_id) ? advertising_id : user_id;
      IronSource.setUserId(user_id_final);
      IronSource.init(cordova.getActivity(), app_key);
      callbackContext.success();
    }

    // -----------------------------------------------------------------------

    else if (action.equals("showIronSourceOfferwall")) {
      IronSource.showOfferwall();
      callbackContext.success();
    }

    // -----------------------------------------------------------------------

    else if (action.equals("loadIronSourceInterstitial")) {
      // This listener answers the call once, with success when an interstitial is ready or error
      // when loading fails; the other events are ignored.
      IronSource.setInterstitialListener(new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
          callbackContext.success();
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
          callbackContext.error("Error. Interstitial load failed.");
        }

        @Override
        public void onInterstitialAdOpened() {

        }

        @Override
        public void onInterstitialAdClosed() {

        }

        @Override
        public void onInterstitialAdShowSucceeded() {

        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

        }

        @Override
        public void onInterstitialAdClicked() {

        }
      });

      IronSource.loadInterstitial();
    }

    // -----------------------------------------------------------------------

    else if (action.equals("showIronSourceInterstitial")) {
      final String placement_name = args.getString(0);

      if (IronSource.isInterstitialReady()) {
        // Replaces the load-time listener, so this call is resolved only by a successful show and
        // not by later load events.
        IronSource.setInterstitialListener(new InterstitialListener() {
          @Override
          public void onInterstitialAdReady() {

          }

          @Override
          public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

          }

          @Override
          public void onInterstitialAdOpened() {

          }

          @Override
          public void onInterstitialAdClosed() {

          }

          @Override
          public void onInterstitialAdShowSucceeded() {
            callbackContext.success();
          }

          @Override
          public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

          }

          @Override
          public void onInterstitialAdClicked() {

          }
        });

        IronSource.showInterstitial(placement_name);
      }
      else {
        callbackContext.error("Error. Interstitial not loaded.");
      }
    }

    // -----------------------------------------------------------------------

    else if (action.equals("playIronSourceRewardVideo")) {
      final String placement_name = args.getString(0);

      if (IronSource.isRewardedVideoAvailable()) {
        // Saved instead of answered here; the result comes from onRewardedVideoAdRewarded in the
        // listener set by listenForIronSourceAvailChange.
        play_rewarded_video_callback_context = callbackContext;
        IronSource.showRewardedVideo(placement_name);
      }
      else {
        callbackContext.error("Error. Reward video not loaded.");
      }
    }

    // -----------------------------------------------------------------------

    else if (action.equals("listenForIronSourceAvailChange")) {
      // The context passed here is kept open and receives every availability change as true or
      // false, so the JavaScript side must expect repeated results.
      IronSource.setRewardedVideoListener(new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() { }

        @Override
        public void onRewardedVideoAdClosed() { }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
          PluginResult availUpdate = new PluginResult(PluginResult.Status.OK, available);
          // Without keepCallback, Cordova would close this callback after the first availability
          // update and drop the ones after it.
          availUpdate.setKeepCallback(true);
          callbackContext.sendPluginResult(availUpdate);
        }

        @Override
        public void onRewardedVideoAdStarted() { }

        @Override
        public void onRewardedVideoAdEnded() { }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
          // Guards the case where a reward arrives before any playIronSourceRewardVideo call has
          // stored a context.
          if (play_rewarded_video_callback_context != null) {
            play_rewarded_video_callback_context.success();
          }
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) { }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) { }
      });
    }

    // -----------------------------------------------------------------------

    else if (action.equals("loadInterstitial")) {
      final String ad_unit_id = args.getString(0);
      mInterstitialAd = new InterstitialAd(activity);
      mInterstitialAd.setAdUnitId(ad_unit_id);

      // Mobile Ads listeners and loads are set up on the UI thread; the success or error comes
      // later from onAdLoaded or onAdFailedToLoad.
      activity.runOnUiThread(new Runnable() { public void run() {
        mInterstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
            callbackContext.success();
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            callbackContext.error("Error. Interstitial failed to load.");
          }
        });

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
      }});
    }

    // -----------------------------------------------------------------------

    else if (action.equals("displayInterstitial")) {
      if (mInterstitialAd != null) {
        activity.runOnUiThread(new Runnable() { public void run() {
          // Both outcomes report success, so a not-yet-loaded interstitial is skipped silently and
          // the game flow goes on; only an ad that was never created yields an error.
          if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            callbackContext.success();
          }
          else {
            callbackContext.success();
          }
        }});
      }
      else {
        callbackContext.error("Error. Interstitial is not loaded.");
      }
    }

    // -----------------------------------------------------------------------

    else if (action.equals("loadRewardVideo")) {
      reward_ad_unit_id = args.getString(0);

      activity.runOnUiThread(new Runnable() { public void run() {
        // The same rewarded-video instance is returned for the activity, so each load call
        // replaces its listener and requests a fresh ad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(cordova.getActivity());

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
          @Override
          public void onRewardedVideoAdLoaded() {
            callbackContext.success();
          }

          @Override
          public void onRewardedVideoAdFailedToLoad(int errorCode) {
            callbackContext.error("Reward video failed to load.");
          }

          @Override
          public void onRewardedVideoAdOpened() { }

          @Override
          public void onRewardedVideoStarted() { }

          @Override
          public void onRewardedVideoAdClosed() { }

          @Override
          public void onRewarded(RewardItem rewardItem) { }

          @Override
          public void onRewardedVideoAdLeftApplication() { }

          @Override
          public void onRewardedVideoCompleted() { }
        });

        // Load a new one
        mRewardedVideoAd.loadAd(reward_ad_unit_id, new AdRequest.Builder().build());
      }});
    }

    // -----------------------------------------------------------------------

    else if (action.equals("playRewardVideo")) {
      if (mRewardedVideoAd != null) {
        activity.runOnUiThread(new Runnable() { public void run() {
          if (mRewardedVideoAd.isLoaded()) {
            // The load listener is replaced with one tied to this play call. A reward sends
            // success first and the later close error is ignored by the finished context, while
            // closing without a reward sends "video_closed".
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
              @Override
              public void onRewardedVideoAdLoaded() {

              }

              @Override
              public void onRewardedVideoAdFailedToLoad(int errorCode) {

              }

              @Override
              public void onRewardedVideoAdOpened() { }

              @Override
              public void onRewardedVideoStarted() { }

              @Override
              public void onRewardedVideoAdClosed() {
                callbackContext.error("video_closed");
              }

              @Override
              public void onRewarded(RewardItem rewardItem) {
                callbackContext.success();
              }

              @Override
              public void onRewardedVideoAdLeftApplication() {

              }

              @Override
              public void onRewardedVideoCompleted() { }
            });
            mRewardedVideoAd.show();
          }
          else {
            // Covers an ad whose load has not finished or has failed, as opposed to
            // loadRewardVideo never having been called.
            callbackContext.error("Reward video is not loaded.");
          }
        }});
      }
      else {
        callbackContext.error("mRewardedVideoAd is null.");
      }
    }

    // -----------------------------------------------------------------------

    else {
      callbackContext.error("Error. Not found.");
    }

    return true;
  }

  @Override
  public void onPause(boolean multitasking) {
    super.onPause(multitasking);
    // Passes activity pause to IronSource, which it needs while an ad is shown; onResume below
    // does the same for resuming.
    IronSource.onPause(cordova.getActivity());
  }

  @Override
  public void onResume(boolean multitasking) {
    super.onResume(multitasking);
    IronSource.onResume(cordova.getActivity());
  }
}
