// Stand-in for the host: starts MainActivity, makes the engine's calls and prints the log.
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

const val GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

fun answer(activity: MainActivity) {
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    // Replies with no system dialog, unlike a device: RESULT_OK (-1), first requested permission
    // granted (0), second denied (-1).
    shadowOf(activity).receiveResult(request, -1, Intent(request).putExtra(GRANTS, intArrayOf(0, -1)))
}

@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        val sail = xw("Sail", "Play", xw.Icon(ColorDrawable()), xw.Media(true))
        Inventory.ads.addAll(listOf(sail, xw("Plain", null, null, xw.Media(false)), xw("Third", "Open", null, null), u3.b_2(), d3.f_2()))
        val activity = start().get().also(::answer)
        Native(activity, "native").clearAds()
        Rewarded("rewarded").showRewardedAd()
        BannerBase().loadBanner()
        idle()
    }
}
