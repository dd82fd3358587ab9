// Stand-in for the ads SDK's delivered native ad, its listener wrapper and its log (shrunk names).
package l4

import android.graphics.drawable.Drawable
import android.util.Log

class xw(private val headline: String, private val action: String?, val c: Icon?, private val media: Media?) : r3.b_2() {
    var destroyed = false
    fun c() = headline
    fun f() = action
    fun g() = media
    /**
     * Destroying only sets a flag here, unlike the SDK's native ad, which releases its resources.
     */
    override fun a() { destroyed = true }

    class Icon(val b: Drawable)
    class Media(video: Boolean) { val a = Content(video); val b = d3.r_2() }
    class Content(private val video: Boolean) {
        fun f(): Any? = if (video) this else null
        fun m() = video
    }
}

class zw(val a: r3.b_2.c_2)

object g30 {
    fun h(message: String, e: Throwable) = Log.w("Ads", message, e)
    fun e(message: String, e: Throwable) = Log.e("Ads", message, e)
}
