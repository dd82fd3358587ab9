/*
 * For case 1 only, requests a rewarded ad for the activity; success queues it on the Rewarded,
 * failure only logs.
 */
package unnamed

import android.util.Log
import com.evratro.odyssey.MainActivity
import com.evratro.odyssey.ads.Rewarded

class RewardedUiTask(private val case: Int, private val activity: MainActivity, private val rewarded: Rewarded) : Runnable {
	override fun run() {
		if (case != 1) return
		u3.b_2.a(activity, rewarded.adUnitId, object : u3.a_2() {
			override fun d(ad: u3.b_2) {
				// The dismissal hook clears isShowing before notifying the Rewarded.
				ad.c = Runnable {
					rewarded.isShowing = false
					rewarded.onRewardedAdDismissed()
				}
				rewarded.rewardedAds.add(ad)
				// With loadRequested set, showRewardedAd is called right away; otherwise the ad
				// waits in rewardedAds.
				if (rewarded.loadRequested) rewarded.showRewardedAd()
			}

			override fun c(error: d3.k_2) {
				Log.e(rewarded.tag, "Failed to load rewarded: ${error.b}")
			}
		})
	}
}
