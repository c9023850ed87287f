// Stand-in for the ironSource mediation SDK's RewardedVideoListener: the events admob.java hears.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedVideoListener {
  void onRewardedVideoAdOpened();

  void onRewardedVideoAdClosed();

  void onRewardedVideoAvailabilityChanged(boolean available);

  void onRewardedVideoAdStarted();

  void onRewardedVideoAdEnded();

  void onRewardedVideoAdRewarded(Placement placement);

  void onRewardedVideoAdShowFailed(IronSourceError ironSourceError);

  void onRewardedVideoAdClicked(Placement placement);
}
