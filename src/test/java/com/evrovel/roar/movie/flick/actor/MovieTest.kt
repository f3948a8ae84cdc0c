/*
 * Tests RoarMovieActivity against film data from the local MovieDbServer. The helper open waits
 * for the details, the video key and the cast. playTo presses play and returns the TheatresData
 * handed to RoarTheatresActivity. Ad shows are counted by their ValueEvery analytics events. The
 * cases cover the loading dialog around the play interstitial, ads that cannot show on a paused
 * page, and which users and config flags get enter and back interstitials.
 */
package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import android.view.View
import com.evrovel.roar.movie.flick.actor.activity.RoarMovieActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarTheatresActivity
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.other.LoadFragment
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.utils.TheatresData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: the film page; job 14: the loading dialog around the play interstitial. */
class MovieTest : AppTestBase() {

    private fun open(id: Int) = launch(RoarMovieActivity::class.java, Intent().putExtra("id", id)).also { movie ->
        val video = RoarMovieActivity::class.java.getDeclaredField("videoUrl").apply { isAccessible = true }
        // Title, video key and cast each arrive separately; the test waits for all three.
        idleUntil { movie.mBinding.tvTitle.text.isNotEmpty() && video.get(movie) != "" && movie.mBinding.cvCast.adapter != null }
    }

    private fun playTo(movie: RoarMovieActivity): TheatresData {
        movie.mBinding.viewPlay.performClick()
        idleUntil { shadowOf(movie).peekNextStartedActivity() != null }
        val next = shadowOf(movie).nextStartedActivity
        assertEquals(RoarTheatresActivity::class.java.name, next.component!!.className)
        // The two-argument getSerializableExtra is the typed form added in API 33.
        return next.getSerializableExtra("theatres", TheatresData::class.java)!!
    }

    private fun adsShown() = loggedEvents("FirebaseAnalytics").count { it.contains("ValueEvery") }

    @Test
    fun showsDetailsAndEightCastThenPlayGoesThroughAdToTheatres() {
        val movie = open(1001)
        with(movie.mBinding) {
            assertEquals("The Lantern Keeper", tvTitle.text.toString())
            assertEquals("2019-03-14", tvRelease.text.toString())
            assertEquals("6.4", tvRate.text.toString())
            // A runtime of 88 is shown as "88Min".
            assertEquals("88Min", tvDuration.text.toString())
            assertEquals(8, cvCast.adapter!!.itemCount)
        }
        // The film 1001 fields shown on the page match the TheatresData passed to the theatres
        // screen, with trailer1001 as its video key.
        assertEquals(TheatresData(1001, "The Lantern Keeper", "2019-03-14", 6.4, 88, "tt9001001", "trailer1001"), playTo(movie))
        assertEquals(1, adsShown())
    }

    @Test
    fun loadingDialogShownWhileInterLoadsAndDismissedWhenItEnds() {
        val movie = open(1001)
        movie.mBinding.viewPlay.performClick()
        advance(10)
        // Ten ms after the click, the loading dialog tagged "loadFragment" is already showing.
        assertTrue((movie.supportFragmentManager.findFragmentByTag("loadFragment") as LoadFragment).dialog!!.isShowing)
        idleUntil { shadowOf(movie).peekNextStartedActivity() != null }
        assertEquals(1, adsShown())
        // By the time theatres has started, the dialog fragment has been removed.
        assertNull(movie.supportFragmentManager.findFragmentByTag("loadFragment"))
    }

    // The page goes to the background before the ad arrives, so the ad cannot show.
    @Test
    fun playAdThatCannotShowStillClosesDialogAndOpensTheatres() {
        val page = start(RoarMovieActivity::class.java, Intent().putExtra("id", 1001))
        val movie = page.get()
        idleUntil { movie.mBinding.tvTitle.text.isNotEmpty() }
        for (play in listOf(movie.mBinding.viewPlay, movie.mBinding.ivPlay)) {
            play.performClick()
            // Pausing right after the click means the play ad arrives on a paused page and cannot
            // show.
            page.pause()
            idleUntil { shadowOf(movie).peekNextStartedActivity() != null }
            assertEquals(RoarTheatresActivity::class.java.name, shadowOf(movie).nextStartedActivity.component!!.className)
            assertNull(movie.supportFragmentManager.findFragmentByTag("loadFragment"))
            // Resuming before the second button lets ivPlay start its own ad request.
            page.resume()
        }
        // Neither play button showed an ad, yet both reached theatres.
        assertEquals(0, adsShown())
    }

    @Test
    fun keepsFirstYouTubeKeyElseNotFound() {
        storeRevenConfig(light = false)
        // Film 1003's first YouTube key is teaser1003, while film 1005 has none, giving
        // "NotFound".
        assertEquals("teaser1003", playTo(open(1003)).video)
        assertEquals("NotFound", playTo(open(1005)).video)
    }

    @Test
    fun unknownIdClosesPage() {
        val movie = launch(RoarMovieActivity::class.java, Intent().putExtra("id", 999_999))
        // An id the server does not know closes the page.
        idleUntil { movie.isFinishing }
    }

    // Home's preload leaves the high interstitial cached; the page opening hands it over during onCreate.
    @Test
    fun cachedHighInterstitialShowsAsThePageOpens() {
        storeRevenConfig(pages = true)
        SpUtils.setAdjustUser()
        // Loads the high unit directly, as home's preload would, so the interstitial is cached
        // before the page opens.
        InterUtils.loadHighValueId(RuntimeEnvironment.getApplication(), "high-unit")
        idleUntil { InterUtils.highInterAd != null }
        open(1001)
        // The page takes the cached high ad, which clears the cache, and shows it as one paid ad.
        idleUntil { InterUtils.highInterAd == null }
        assertEquals(1, adsShown())
    }

    @Test
    fun enterAndBackInterstitialsOnlyForAdjustUserWithFlagsOn() {
        storeRevenConfig(pages = true)
        val plain = open(1001)
        // For a plain user, ivPlay stays hidden and back finishes at once without ads.
        assertEquals(View.GONE, plain.mBinding.ivPlay.visibility)
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
        assertEquals(0, adsShown())
        SpUtils.setAdjustUser()
        val movie = open(1001)
        idleUntil { adsShown() == 1 }
        assertEquals(View.VISIBLE, movie.mBinding.ivPlay.visibility)
        movie.onBackPressed()
        // For the adjust user, back does not finish at once: the page closes only after the back
        // interstitial, making two ads.
        assertFalse(movie.isFinishing)
        idleUntil { movie.isFinishing }
        assertEquals(2, adsShown())
        storeRevenConfig(pages = false)
        val flagsOff = open(1001)
        flagsOff.onBackPressed()
        // With the page flags off, back finishes immediately even for the adjust user, and the
        // count stays at 2.
        assertTrue(flagsOff.isFinishing)
        assertEquals(2, adsShown())
    }
}
