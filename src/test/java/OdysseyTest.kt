/*
 * Robolectric tests of the activity, the permission contract and the three ad formats against the
 * stub ads SDK. Each test stocks Inventory, starts MainActivity, and drains the main looper with
 * idle() so that posted loads and callbacks run before results are checked through log messages by
 * tag.
 */
import android.Manifest.permission.INTERNET
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.evratro.odyssey.ads.BannerBase
import com.evratro.odyssey.ads.Native
import com.evratro.odyssey.ads.Rewarded
import d3.Inventory
import l4.xw
import listeners.VideoCallbacks
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog.getLogsForTag
import permissions.RequestMultiplePermissions

@RunWith(RobolectricTestRunner::class)
class OdysseyTest {
    fun log(tag: String) = getLogsForTag(tag).map { it.msg }

    @Test fun starts() {
        val c = start()
        // Robolectric grants no permissions by default, so onCreate launched the request, while
        // setup() has already resumed the activity.
        assertTrue(c.get().isBusy() && c.get().isActive)
        answer(c.get())
        assertFalse(c.get().isBusy())
        // Message 0 is Started; answer() grants the first requested permission and denies the
        // second.
        assertEquals("Permissions: {$INTERNET=true, android.permission.ACCESS_NETWORK_STATE=false}", log("MainActivity")[1])
        assertFalse(c.pause().get().isActive)
    }

    @Test fun permissions() {
        val p = RequestMultiplePermissions()
        val a = start().get()
        val none = mapOf<String, Boolean>()
        // An empty request is answered synchronously with an empty map, while an ungranted
        // permission returns null, so the request intent is needed.
        assertEquals(none, p.getSynchronousResult(a, arrayOf())?.value)
        assertNull(p.getSynchronousResult(a, arrayOf(INTERNET)))
        shadowOf(a.application).grantPermissions(INTERNET)
        assertEquals(mapOf(INTERNET to true), p.getSynchronousResult(a, arrayOf(INTERNET))?.value)
        val request = p.createIntent(a, arrayOf(INTERNET, "x"))
        val result = Intent(request).putExtra(GRANTS, intArrayOf(0))
        // Only RESULT_OK (-1) with a grant array yields grants, and x, having no grant entry, is
        // dropped; a cancel (0) or missing grants gives an empty map.
        assertEquals(listOf(mapOf(INTERNET to true), none, none), listOf(p.parseResult(-1, result), p.parseResult(0, result), p.parseResult(-1, request)))
    }

    @Test fun natives() {
        val video = xw("Sail", "Play", xw.Icon(ColorDrawable()), xw.Media(true))
        val plain = xw("Plain", null, null, xw.Media(false))
        val third = xw("Third", null, null, null)
        Inventory.ads.addAll(listOf(video, plain, third))
        val n = Native(start().get(), "n")
        n.clearAds()
        idle()
        assertEquals(listOf(listOf(video, plain), listOf(third), false), listOf(n.nativeAds, Inventory.ads, n.isLoading.get()))
        val (v, p) = n.adViews
        assertEquals("Sail", v.adHeadline.text.toString())
        // Only the ad with an action and an icon shows those views; plain has neither, so both are
        // hidden.
        assertEquals(listOf(VISIBLE, VISIBLE, GONE, GONE), listOf(v.adCallToAction, v.adAppIcon, p.adCallToAction, p.adAppIcon).map { it.visibility })
        assertTrue(video.g()!!.b.callbacks is VideoCallbacks && plain.g()!!.b.callbacks == null)
        n.clearAds()
        assertFalse(video.destroyed)
        // Backdating the load time by an hour (3,600,000 ms) lets the next clearAds destroy and
        // replace the ads, which the call just before did not.
        n.lastLoadTime -= 3600000
        n.clearAds()
        idle()
        assertTrue(video.destroyed && plain.destroyed && n.nativeAds == listOf(third))
        assertTrue(log("NativeAd").last().endsWith("code: 3, message: No fill."))
    }

    @Test fun rewarded() {
        Inventory.ads.addAll(listOf(u3.b_2(), u3.b_2()))
        val c = start()
        answer(c.get())
        val r = Rewarded("r")
        r.showRewardedAd()
        idle()
        val shown = listOf("onRewardedAdShowed", "onRewardedAdGranted", "onRewardedAdDismissed")
        assertTrue(log("engine") == shown && r.wasGranted && !r.isShowing)
        c.pause()
        r.showRewardedAd()
        idle()
        start()
        r.showRewardedAd()
        r.rewardedAds.clear()
        r.showRewardedAd()
        idle()
        assertEquals(shown, log("engine"))
        assertEquals("Failed to load rewarded: No fill.", log("RewardedAd").last())
    }

    @Test fun banner() {
        Inventory.ads.add(d3.f_2())
        val a = start().get()
        val b = BannerBase()
        repeat(2) { b.loadBanner(); idle() }
        // The first load fills and reports 50 dp at Robolectric's default density of 1; the second
        // finds no banner and reports 0 0.
        assertEquals(listOf("onBannerShown 50 1", "onBannerShown 0 0"), log("engine"))
        assertEquals(1, a.findViewById<ViewGroup>(android.R.id.content)!!.childCount)
    }
}
