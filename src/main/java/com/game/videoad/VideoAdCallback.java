package com.game.videoad;

/**
 * What the rewarded-video managers report to the native game's bridge.
 */
public interface VideoAdCallback {
	void adLoaded();

	// the video was watched to the end: give the reward
	void watchComplete();

	void watchCancelled();

	void watchError();
}
