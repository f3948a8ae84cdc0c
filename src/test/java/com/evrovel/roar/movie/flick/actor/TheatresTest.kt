/*
 * Opens the theatres page with a TheatresData extra and reads the URL last loaded into the WebView
 * that the page places first in llTheatres. The tests check the details and the YouTube trailer
 * URL, and that the WebView follows the activity through pause, resume and destroy. They also
 * check the trailer looked up when the video key is empty or NotFound. Last, they check the list
 * of configured sources, which is shown only once the user is an adjust user.
 */
package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.evrovel.roar.movie.flick.actor.activity.RoarTheatresActivity
import com.evrovel.roar.movie.flick.actor.adapter.ServerAdapter
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.utils.TheatresData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.Serializable

/** Job 8: the theatres page, its trailer and the configured sources. */
class TheatresTest : AppTestBase() {

    private val yt = "https://www.youtube.com/watch?v="

    /**
     * Only the id and video key vary, and the cast picks the Serializable overload of putExtra.
     */
    private fun film(id: Int, video: String) = Intent().putExtra("theatres",
        TheatresData(id, "The Lantern Keeper", "2019-03-14", 6.4, 88, "tt9001001", video) as Serializable)

    private fun open(id: Int, video: String) = launch(RoarTheatresActivity::class.java, film(id, video))

    /**
     * Null while nothing has been loaded.
     */
    private val RoarTheatresActivity.url get() = shadowOf(mBinding.llTheatres.getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun showsFilmAndLoadsTrailer() {
        val page = open(1001, "trailer1001")
        with(page.mBinding) {
            assertEquals("The Lantern Keeper", tvTitle.text.toString())
            assertEquals("2019-03-14", tvRelease.text.toString())
            assertEquals("6.4", tvRate.text.toString())
            assertEquals("88Min", tvDuration.text.toString())
        }
        assertEquals(yt + "trailer1001", page.url)
    }

    @Test
    fun pageInTheWebViewPausesWithTheScreenAndGoesWithIt() {
        // start gives a controller, so the lifecycle can be stepped one call at a time.
        val page = start(RoarTheatresActivity::class.java, film(1001, "trailer1001"))
        val web = shadowOf(page.get().mBinding.llTheatres.getChildAt(0) as WebView)
        page.pause()
        assertTrue(web.wasOnPauseCalled())
        page.resume()
        assertTrue(web.wasOnResumeCalled())
        page.pause().stop().destroy()
        assertTrue(web.wasDestroyCalled())
    }

    @Test
    fun emptyVideoLooksTrailerUpAndNotFoundLoadsNothing() {
        // An empty key leads to a lookup whose answer arrives later, hence the wait for a URL.
        val page = open(1003, "")
        idleUntil { page.url != null }
        assertEquals(yt + "teaser1003", page.url)
        assertNull(open(1005, "NotFound").url)
        assertEquals("No Trailer Found", ShadowToast.getTextOfLatestToast())
    }

    // The list's click debounce reads the wall clock, hence the real pause between taps.
    @Test
    fun adjustUserGetsServerListFirstSourceLoadsAndTapSelectsOneAdGated() {
        SpUtils.setAppConfig("{\"hot_pron\":false,\"in_reviewing\":false,\"play_movie_source\":true,\"prom\":[]," +
            "\"notify\":0,\"movie_enter\":false,\"movie_source\":[{\"name\":\"One\",\"pre\":\"https://one.test/\",\"ad\":false}," +
            "{\"name\":\"Two\",\"pre\":\"https://two.test/\",\"ad\":false},{\"name\":\"Three\",\"pre\":\"https://three.test/\",\"ad\":true}]}")
        val plain = open(1001, "trailer1001")
        assertEquals(yt + "trailer1001", plain.url)
        assertEquals(View.GONE, plain.mBinding.tvSwitch.visibility)
        SpUtils.setAdjustUser()
        val page = open(1001, "trailer1001")
        val servers = page.mBinding.cvServer.adapter as ServerAdapter
        assertEquals(View.VISIBLE, page.mBinding.tvSwitch.visibility)
        assertEquals(3, servers.itemCount)
        assertEquals("https://one.test/tt9001001", page.url)
        page.mBinding.cvServer.clickItem(1)
        // Only the tapped source is marked.
        assertEquals(listOf(false, true, false), servers.items.map { it.click })
        assertEquals("https://two.test/tt9001001", page.url)
        Thread.sleep(600)
        page.mBinding.cvServer.clickItem(2)
        // Three has ad true, so the tap leaves Two loaded at first; Three loads only once the
        // looper has run, and a ValueEvery analytics event is logged.
        assertEquals("https://two.test/tt9001001", page.url)
        idleUntil { page.url == "https://three.test/tt9001001" }
        assertTrue(loggedEvents("FirebaseAnalytics").any { it.contains("ValueEvery") })
    }
}
