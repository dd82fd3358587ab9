/*
 * Holds loaded rewarded ads and shows the most recently added one on request. When none are
 * loaded, it posts a load task and marks loadRequested. The show, dismiss and grant events are
 * reported through native methods.
 */
package com.evratro.odyssey.ads

import android.util.Log
import androidx.annotation.Keep
import com.evratro.odyssey.MainActivity
import listeners.RewardListener
import u3.b_2
import unnamed.RewardedUiTask

@Keep
class Rewarded(_ID: String) {
	val tag = "RewardedAd"
	var rewardedAds = ArrayList<b_2>()
	var adUnitId = _ID
	var isShowing = false
	var wasGranted = false
	var loadRequested = false

	fun showRewardedAd() {
		// With no ad loaded, a RewardedUiTask is posted and loadRequested stays true until a later
		// call shows an ad.
		if (rewardedAds.isEmpty()) {
			MainActivity.instance?.let { it.runOnUiThread(RewardedUiTask(1, it, this)) }
			loadRequested = true
			return
		}
		// An inactive or busy activity returns before removeLast, so the ad stays queued.
		if (MainActivity.instance?.isActive == false) return
		if (MainActivity.instance?.isBusy() == true) return

		val rewardedAd = rewardedAds.removeLast()
		// If the instance is gone at this point, the removed ad is not shown and the dismissal
		// callback is reported instead.
		if (MainActivity.instance != null) {
			onRewardedAdShowed()
			rewardedAd.d(MainActivity.instance!!, RewardListener(this))
			isShowing = true
		} else {
			Log.d(tag, "The rewarded ad wasn't ready yet.")
			onRewardedAdDismissed()
		}
		loadRequested = false
	}

	@Keep
	private external fun onRewardedAdShowed()

	@Keep
	external fun onRewardedAdDismissed()

	@Keep
	external fun onRewardedAdGranted()
}
