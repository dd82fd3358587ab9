// Stand-in for the ads SDK's core (shrunk names): loaders serve Inventory, first in first out, later on
// the main thread.
package d3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import k3.w3_2
import l4.xw
import l4.zw

object Inventory {
    val ads = mutableListOf<Any>()
    inline fun <reified T> take(): T? = ads.firstOrNull { it is T }?.also { ads.remove(it) } as T?
}

fun later(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

fun noFill() = k_2(3, "No fill.", "com.google.android.gms.ads")

class k_2(val a: Int, val b: String, val c: String)

open class c_2 {
    open fun c(error: k_2) {}
    open fun e() {}
}

class s_2(builder: a_2) {
    class a_2 { var a = true }
}

class r_2 {
    var callbacks: a_2? = null
    fun a(callbacks: a_2) { this.callbacks = callbacks }
    fun b(delegate: Any?) {}
    abstract class a_2 { open fun a() {} }
}

class e_2(private val builder: a_2) {
    val c = this
    var loading = false
    fun g() = loading

    /**
     * Serves at most one Inventory ad on a later main-loop turn, making no network request, unlike
     * the SDK's loader.
     */
    fun a() {
        loading = true
        later {
            loading = false
            val ad = Inventory.take<xw>()
            if (ad != null) builder.ads?.a?.a(ad) else builder.listener?.a?.c(noFill())
        }
    }

    class a_2(context: Context, id: String) {
        var ads: zw? = null
        var listener: w3_2? = null
        val b = this
        fun L3(ads: zw) { this.ads = ads }
        fun c3(listener: w3_2) { this.listener = listener }
        fun b(options: r3.c_2) = this
        fun a() = e_2(this)
    }
}

class f_2 // a banner in the inventory

class i_2(context: Context, private val listener: c_2) : FrameLayout(context) {
    fun b() = later { if (Inventory.take<f_2>() != null) listener.e() else listener.c(noFill()) }
    fun c() = (50 * resources.displayMetrics.density).toInt()
}
