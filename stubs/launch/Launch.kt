// Stand-in for the host: fills the ads inventory, starts MainActivity, answers its permission request
// (the first granted, the second denied), makes the engine's calls, runs the main looper, prints the log.
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.evratro.odyssey.MainActivity
import com.evratro.odyssey.ads.BannerBase
import com.evratro.odyssey.ads.Native
import com.evratro.odyssey.ads.Rewarded
import d3.Inventory
import l4.xw
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        Inventory.ads.addAll(listOf(
            xw("Sail on", "Play", xw.Icon(ColorDrawable(0xFF2E7D32.toInt())), xw.Media(true)),
            xw("Plain", null, null, xw.Media(false)),
            xw("Third", "Open", null, null),
            u3.b_2(),
            d3.f_2(),
        ))
        val activity = start()
        Native(activity, "native").clearAds()
        Rewarded("rewarded").showRewardedAd()
        BannerBase().loadBanner()
        idle()
        ShadowLog.getLogs().forEach { println("${it.tag}: ${it.msg}") }
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun start(answer: Boolean = true): MainActivity {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            val data = Intent(request).putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0, -1))
            if (answer) shadowOf(activity).receiveResult(request, -1, data)
            return activity
        }
    }
}
