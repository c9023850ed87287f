/*
 * Checks the ironSource actions that run initializeIronSource. The stub's init sets static state
 * that lasts for the rest of the JVM, so a later test may find it already set.
 */
package org.apache.cordova.test;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.Arrays;

/** These tests call initializeIronSource: surefire runs this class in a JVM of its own. */
public class IronSourceTest extends AdmobHarness {
  @Test
  public void initializeSetsTheUserIdThenInits() throws Exception {
    call("initializeIronSource", "[\"player7\"]");
    assertEquals(Arrays.asList("initializeIronSource OK"), answers);
    // The user id is expected to reach the stub before init.
    assertEquals(Arrays.asList("setUserId player7", "init YOUR_IRONSOURCE_APP_KEY"), logged("IronSource"));
  }

  @Test
  public void initializeFallsBackToTheAdvertiserId() throws Exception {
    call("initializeIronSource", "[\"\"]");
    // An empty user id is expected to be replaced by the stub's advertiser id, which stays the
    // same for the whole process.
    assertEquals("setUserId " + IronSource.getAdvertiserId(activity), logged("IronSource").get(0));
  }

  @Test
  public void interstitialLoadsThenShows() throws Exception {
    call("initializeIronSource", "[\"player7\"]");
    call("loadIronSourceInterstitial", "[]");
    call("showIronSourceInterstitial", "[\"lobby\"]");
    assertEquals(Arrays.asList("initializeIronSource OK", "loadIronSourceInterstitial OK",
        "showIronSourceInterstitial OK"), answers);
    // Index 2 skips the setUserId and init lines that are logged first.
    assertEquals("showInterstitial lobby", logged("IronSource").get(2));
  }

  @Test
  public void rewardVideoAnswersThroughTheAvailabilityListener() throws Exception {
    call("listenForIronSourceAvailChange", "[]");
    call("initializeIronSource", "[\"player7\"]");
    call("playIronSourceRewardVideo", "[\"level_end\"]");
    // The first answer arrives during init, when the stub reports a rewarded video available, and
    // it keeps its callback open.
    assertEquals(Arrays.asList("listenForIronSourceAvailChange OK true keep", "initializeIronSource OK",
        "playIronSourceRewardVideo OK"), answers);
  }
}
