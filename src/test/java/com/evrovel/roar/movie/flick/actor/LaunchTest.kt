package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import com.evrovel.roar.movie.flick.actor.activity.RoarHomeActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarSwitchOnActivity
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evrovel.roar.movie.flick.actor.reven.SplashUtils
import org.robolectric.Shadows.shadowOf

/** Job 1: launch through consent and the app-open ad to the home screen. */
class LaunchTest : AppTestBase() {

    @Test
    fun splashAdShownThenHomeOpensOnceWithMovieId() {
        SpUtils.todayDate = "01-01-2000"
        SpUtils.setAOpenShowCount(3)
        val splash = launch(RoarSwitchOnActivity::class.java, Intent().putExtra("movie_id", 1001))
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val events = loggedEvents("FirebaseAnalytics")
        assertTrue(events.any { it.contains("OccurSplash") })
        // The app-open ad was shown: its paid event was reported.
        assertTrue(events.any { it.contains("ValueEvery") })
        // The daily counters were reset for the new day.
        assertEquals(0, SpUtils.getAOpenShowCount())
        assertTrue(splash.isFinishing)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(RoarHomeActivity::class.java.name, home.component!!.className)
        assertEquals(1001, home.getIntExtra("movie_id", -1))
        // The 10 s fallback does not open home a second time.
        advance(11_000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun leavingTheSplashEarlyOpensNoHome() {
        val controller = start(RoarSwitchOnActivity::class.java)
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        advance(11_000)
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
    }

    @Test
    fun fallsBackToHomeWhenNoAdShowsWithin10Seconds() {
        // The ad arrives while the splash is paused, so it is kept and not shown.
        val controller = start(RoarSwitchOnActivity::class.java).pause()
        val splash = controller.get()
        idleUntil { SplashUtils.lowAppOpenAd != null }
        advance(9_000)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        advance(1_500)
        assertEquals(-1, shadowOf(splash).nextStartedActivity.getIntExtra("movie_id", 0))
    }
}
