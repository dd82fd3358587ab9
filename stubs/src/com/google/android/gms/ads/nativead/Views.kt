// Stand-in for the ads SDK's native-ad views: they draw nothing of their own.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setMediaContent(media: l4.xw.Media) {}
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null
    /**
     * Ignores the ad, unlike the SDK's view, which registers the ad with itself.
     */
    fun setNativeAd(ad: r3.b_2) {}
}
