// Stand-in for the ads SDK's rewarded ad (shrunk names): once shown, it rewards, then closes.
package u3

import android.app.Activity
import android.content.Context
import d3.Inventory
import d3.later

class b_2 {
    var c: Runnable? = null
    /**
     * Displays nothing, unlike the SDK's ad: it rewards, then closes, on later main-loop turns.
     */
    fun d(activity: Activity, listener: c_2) = later { listener.a(); later { c?.run() } }

    companion object {
        fun a(context: Context, id: String, callback: a_2) = later {
            Inventory.take<b_2>()?.let(callback::d) ?: callback.c(d3.noFill())
        }
    }
}

abstract class a_2 : d3.c_2() { abstract fun d(ad: b_2) }

fun interface c_2 { fun a() }
