/*
 * Loads native ads through a loader built in init and keeps each delivered ad with an inflated,
 * filled-in layout binding. It keeps requesting more until a count returned by native code is
 * reached. The loader's listener sends every delivered ad to onNativeAdLoaded, which adds it to
 * nativeAds and adds a bound view to adViews. It then posts either another NativeLoadTask or
 * clears isLoading. clearAds calls a() on the ads and empties both lists, but only once an hour
 * has passed since lastLoadTime.
 */
package com.evratro.odyssey.ads

import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.appsflyer.internal.LoadTimeTask
import com.appsflyer.internal.NativeLoadTask
import com.evratro.odyssey.MainActivity
import com.evratro.odyssey.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import d3.e_2
import d3.k_2
import d3.r_2
import d3.s_2
import databinding.AdUnifiedBinding
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import k3.w3_2
import l4.g30
import l4.xw
import l4.zw
import listeners.VideoCallbacks
import r3.b_2
import r3.c_2
import r4.x0_2
import tasks.NativeUiTask

@Keep
class Native(mainActivity: MainActivity, ID: String) {

	@Keep
	data class NativeAdParams(val x: Int, val y: Int, val width: Int, val height: Int)

	@Keep
	private external fun getNativesCount(): Int
	var lastLoadTime: Long = 0
	val tag = "NativeAd"
	var isLoading = AtomicBoolean(false)
	/**
	 * Appended to before the matching view in adViews is built, and emptied together with adViews
	 * in clearAds.
	 */
	val nativeAds = ArrayList<b_2>()
	val adViews = ArrayList<AdUnifiedBinding>()
	val pendingAds = ArrayList<Any>()
	lateinit var adLoader: e_2

	companion object {
		fun onNativeAdLoaded(owner: Native, mainActivity: MainActivity, nativeAd: xw) {
			// A RemoteException from this check is logged and counts as not loading, so the ad is
			// still kept.
			val isAdLoading = try {
				owner.adLoader.c.g()
			} catch (e: RemoteException) {
				g30.h("Failed to check if ad is loading.", e)
				false
			}
			// While the loader still reports loading, the delivered ad is neither stored nor
			// passed to a().
			if (isAdLoading) {
				Log.d(owner.tag, "Loading...")
				return
			}
			// The ad is stored when there is no activity instance or the instance is not
			// destroyed; a destroyed activity sends it to the else branch.
			if (MainActivity.instance == null || !MainActivity.instance!!.isDestroyed) {
				Log.d(owner.tag, "Success")
				owner.nativeAds.add(nativeAd)

				// Look up the ad layout's views, failing on the first missing one
				val view = mainActivity.layoutInflater.inflate(R.layout.ad_unified, null, false)
				val adAppIcon = x0_2.e(view, R.id.ad_app_icon) as ImageView?
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_app_icon))
				val adCallToAction = x0_2.e(view, R.id.ad_call_to_action) as Button?
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_call_to_action))
				val adHeadline = x0_2.e(view, R.id.ad_headline) as TextView?
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_headline))
				val adMedia = x0_2.e(view, R.id.ad_media) as MediaView?
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_media))
				// The placeholder is only checked for presence and is not passed to the binding.
				x0_2.e(view, R.id.ad_placeholder) as LinearLayout?
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_placeholder))
				owner.adViews.add(AdUnifiedBinding(view as NativeAdView, adAppIcon, adCallToAction, adHeadline, adMedia))
				// last() is the binding added just above, so the rest of this block fills in that
				// ad's views.
				owner.adViews.last().let { native ->
					native.rootView.iconView = native.adAppIcon
					native.rootView.headlineView = native.adHeadline
					native.rootView.mediaView = native.adMedia
					native.rootView.callToActionView = native.adCallToAction
					native.adHeadline.text = nativeAd.c()
					nativeAd.g()?.let { native.adMedia.setMediaContent(it) }
					// A null f() hides the call-to-action button instead of showing it empty.
					if (nativeAd.f() == null) {
						native.adCallToAction.visibility = View.GONE
					} else {
						native.adCallToAction.visibility = View.VISIBLE
						native.adCallToAction.text = nativeAd.f()
					}
					if (nativeAd.c == null) {
						native.adAppIcon.visibility = View.GONE
					} else {
						native.adAppIcon.setImageDrawable(nativeAd.c.b)
						native.adAppIcon.visibility = View.VISIBLE
					}
					// The child views are assigned to the root view before setNativeAd is called.
					native.rootView.setNativeAd(nativeAd)
					var videoController: r_2? = null
					val mediaContent = nativeAd.g()
					if (mediaContent != null) {
						try {
							// A RemoteException here is only logged; the controller is still taken
							// from mediaContent.b.
							if (mediaContent.a.f() != null) {
								mediaContent.b.b(mediaContent.a.f())
							}
						} catch (e: RemoteException) {
							g30.e("Exception occurred while getting video controller", e)
						}
						videoController = mediaContent.b
					}
					videoController?.let {
						val hasVideo = try {
							// mediaContent is non-null here because videoController is only
							// assigned inside the mediaContent != null branch.
							mediaContent!!.a.m()
						} catch (e: RemoteException) {
							g30.e("", e)
							false
						}
						if (hasVideo) {
							it.a(VideoCallbacks())
						}
					}
					// For example, with a target of 3, the second stored ad leaves the size at 2
					// and posts another load, while the third makes it 3 and clears isLoading.
					if (owner.nativeAds.size < owner.getNativesCount()) {
						MainActivity.instance?.runOnUiThread(NativeLoadTask(2, owner))
					} else {
						owner.isLoading.set(false)
					}
				}
				// Posted once for every stored ad, after the binding is filled in.
				MainActivity.instance?.runOnUiThread(LoadTimeTask(2, owner))
			} else {
				nativeAd.a()
			}
		}
	}

	fun clearAds() {
		// Returns early within 3,600,000 ms (one hour) of lastLoadTime; for example, a last load
		// ten minutes ago leaves everything in place.
		if (Date().time - lastLoadTime < 3600000) {
			return
		}
		for (ad in nativeAds) {
			ad.a()
		}
		nativeAds.clear()
		adViews.clear()
		MainActivity.instance?.runOnUiThread(NativeUiTask(2, this))
	}

	/**
	 * Failures to attach either listener are logged rather than thrown, so construction still
	 * reaches the assignment of adLoader.
	 */
	init {

		val adLoaderBuilder = e_2.a_2(mainActivity, ID)
		val onNativeAdLoadedListener =
			b_2.c_2 { nativeAd -> onNativeAdLoaded(this, mainActivity, nativeAd) }
		try {
			adLoaderBuilder.b.L3(zw(onNativeAdLoadedListener))
		} catch (e: RemoteException) {
			g30.h("Failed to add google native ad listener", e)
		}

		val videoOptions: s_2 = s_2.a_2().let {
			it.a = false
			s_2(it)
		}
		val nativeAdOptions: c_2 = c_2.a_2().let {
			it.d = videoOptions
			c_2(it)
		}
		adLoaderBuilder.b(nativeAdOptions)
		val adListener = object : d3.c_2() {
			// Load failures are only logged, leaving the lists and isLoading unchanged.
			override fun c(loadAdError: k_2) {
				Log.e(tag, "Failed to load native: domain: ${loadAdError.c}, code: ${loadAdError.a}, message: ${loadAdError.b}")
			}
		}
		try {
			adLoaderBuilder.b.c3(w3_2(adListener))
		} catch (e: RemoteException) {
			g30.h("Failed to set AdListener.", e)
		}
		// adLoader is lateinit, so it must be assigned before onNativeAdLoaded reads
		// owner.adLoader.
		adLoader = adLoaderBuilder.a()
	}
}
