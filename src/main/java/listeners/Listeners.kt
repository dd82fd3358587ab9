/*
 * Ad SDK callbacks: one logs when a video ends; the other marks the Rewarded as granted, then
 * notifies it.
 */
package listeners

import android.util.Log
import com.evratro.odyssey.ads.Rewarded
import d3.r_2

class VideoCallbacks : r_2.a_2() {
	override fun a() {
		Log.d("VideoCallbacks", "Video ended")
	}
}

class RewardListener(private val rewarded: Rewarded) : u3.c_2 {
	override fun a() {
		rewarded.wasGranted = true
		rewarded.onRewardedAdGranted()
	}
}
