/*
 * Groups a NativeAdView with its icon, call-to-action, headline and media children, passed around
 * as one value.
 */
package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class AdUnifiedBinding(
	val rootView: NativeAdView,
	val adAppIcon: ImageView,
	val adCallToAction: Button,
	val adHeadline: TextView,
	val adMedia: MediaView
)
