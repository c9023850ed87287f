/*
 * Checks admob's answers to the Google ad and ironSource actions on a fresh plugin per test. Each
 * test compares the recorded answers with expected strings, and the stubs' log lines with the SDK
 * calls the plugin should have made. The ironSource stub keeps static state that only init sets,
 * and no test here runs init, so every ironSource call takes its not-initialized path.
 */
package org.apache.cordova.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.FutureTask;

/** No test here calls initializeIronSource: surefire runs this class in a JVM of its own. */
public class AdmobTest extends AdmobHarness {
  @Test
  public void unknownActionAnswersNotFound() throws Exception {
    call("rewardMe", "[]");
    assertEquals(Arrays.asList("rewardMe ERROR Error. Not found."), answers);
  }

  @Test
  public void initializeKeepsTheScreenOn() throws Exception {
    // Cordova calls execute on a thread of its own, not the UI thread.
    FutureTask<Void> execute = new FutureTask<>(() -> { call("initialize", "[]"); return null; });
    // execute runs off the main thread, and idle then runs whatever was posted to the main looper,
    // so any window change handed to the UI thread is done before the asserts.
    new Thread(execute).start();
    execute.get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("initialize OK"), answers);
    int flags = activity.getWindow().getAttributes().flags;
    assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  @Test
  public void interstitialLoadsThenShows() throws Exception {
    call("loadInterstitial", "[\"unit-1\"]");
    call("displayInterstitial", "[]");
    assertEquals(Arrays.asList("loadInterstitial OK", "displayInterstitial OK"), answers);
    // The stub logs one line per show, so this proves the interstitial was shown exactly once, for
    // unit-1.
    assertEquals(Arrays.asList("show interstitial unit-1"), logged("MobileAds"));
  }

  @Test
  public void interstitialErrors() throws Exception {
    call("displayInterstitial", "[]");
    // An empty unit id makes the InterstitialAd stub fail the load at once.
    call("loadInterstitial", "[\"\"]");
    call("displayInterstitial", "[]");
    assertEquals(Arrays.asList("displayInterstitial ERROR Error. Interstitial is not loaded.",
        "loadInterstitial ERROR Error. Interstitial failed to load.", "displayInterstitial OK"), answers);
    assertEquals(Collections.emptyList(), logged("MobileAds"));
  }

  @Test
  public void rewardVideoAnswersOnceForTheReward() throws Exception {
    call("loadRewardVideo", "[\"unit-2\"]");
    call("playRewardVideo", "[]");
    // The stub fires the reward and close events inside show, yet play is expected to answer only
    // once.
    assertEquals(Arrays.asList("loadRewardVideo OK", "playRewardVideo OK"), answers);
    assertEquals(Arrays.asList("show rewarded video unit-2"), logged("MobileAds"));
  }

  @Test
  public void rewardVideoErrors() throws Exception {
    // Playing before any load is expected to give a different error from playing after a failed
    // load.
    call("playRewardVideo", "[]");
    call("loadRewardVideo", "[\"\"]");
    call("playRewardVideo", "[]");
    assertEquals(Arrays.asList("playRewardVideo ERROR mRewardedVideoAd is null.",
        "loadRewardVideo ERROR Reward video failed to load.",
        "playRewardVideo ERROR Reward video is not loaded."), answers);
  }

  @Test
  public void ironSourceErrorsBeforeInit() throws Exception {
    // With init never run in this JVM, the stub fails the load, and it reports nothing ready or
    // available.
    call("loadIronSourceInterstitial", "[]");
    call("showIronSourceInterstitial", "[\"lobby\"]");
    call("playIronSourceRewardVideo", "[\"lobby\"]");
    assertEquals(Arrays.asList("loadIronSourceInterstitial ERROR Error. Interstitial load failed.",
        "showIronSourceInterstitial ERROR Error. Interstitial not loaded.",
        "playIronSourceRewardVideo ERROR Error. Reward video not loaded."), answers);
  }

  @Test
  public void offerwallIsShown() throws Exception {
    call("showIronSourceOfferwall", "[]");
    assertEquals(Arrays.asList("showIronSourceOfferwall OK"), answers);
    // The stub's showOfferwall does not check init, so it succeeds here.
    assertEquals(Arrays.asList("showOfferwall"), logged("IronSource"));
  }

  @Test
  public void pauseAndResumeReachIronSource() {
    plugin.onPause(false);
    plugin.onResume(false);
    // Both lifecycle calls are expected to pass the harness's activity through to the stub, in
    // this order.
    assertEquals(Arrays.asList("onPause " + activity, "onResume " + activity), logged("IronSource"));
  }
}
