/*
 * Drives the screen-on reminder through Robolectric's NotificationManager shadow. Pausing a
 * started settings screen puts the app in the background. openGates writes the stored values and
 * app config that the reminder is checked against. broadcast sends ACTION_SCREEN_ON and inflates
 * whatever notification was posted. The first test follows the notification's tap from the splash
 * through home to the film page, and the second closes one gate at a time and expects nothing
 * posted.
 */
package com.evrovel.roar.movie.flick.actor

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evrovel.roar.movie.flick.actor.activity.RoarHomeActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarMovieActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarSettingActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarSwitchOnActivity
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.hot.HotData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem

/** Job 11: the reminder RoarService posts on screen-on, its tap, and its gates (RoarService on the looper's clock). */
@Config(instrumentedPackages = ["com.evrovel.roar.movie.flick.actor.other"])
class NotifyTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Pausing this controller's activity puts the app in the background, and the second test
     * resumes it to check the foreground case.
     */
    private fun screen() = start(RoarSettingActivity::class.java)

    /**
     * Only notify varies between calls: the last reminder is set 61 s back, so with notify 60 the
     * interval has run out (61 > 60), and the config's prom list holds one film, Paper Crowns.
     */
    private fun openGates(notify: Int) {
        SpUtils.setAdjustUser()
        SpUtils.cloudValue = false
        SpUtils.notifyLastTime = ShadowSystem.currentTimeMillis() - 61_000
        SpUtils.setAppConfig("{\"hot_pron\":false,\"in_reviewing\":false,\"movie_source\":[],\"play_movie_source\":false," +
            "\"prom\":[{\"id\":1004,\"poster_path\":\"/p.jpg\",\"release_date\":\"2021-05-28\",\"title\":\"Paper Crowns\"," +
            "\"vote_average\":6.8,\"overview\":\"A play.\"}],\"notify\":$notify,\"movie_enter\":false}")
    }

    private fun invoked() = loggedEvents("FirebaseAnalytics").count { it.endsWith("=OccurInvoke") }

    /** Sends the broadcast after a pause (over 5 s passes the throttle); the posted notification's view or null. */
    private fun broadcast(pause: Long = 6_000): View? {
        advance(pause)
        val passed = invoked()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        advance(100)
        // Waiting only when the count rose keeps a gated broadcast from waiting on a notification
        // that never comes.
        if (invoked() > passed) idleUntil { shadowOf(manager).size() == 1 }
        return shadowOf(manager).allNotifications.firstOrNull()?.contentView?.apply(app, FrameLayout(app))
    }

    @Test
    fun reminderShowsPopularFilmAndItsTapOpensThatFilm() {
        openGates(60)
        screen().pause()
        UrlUtils.hot(app, 1, object : UrlUtils.HotCallback {
            override fun onHotLoaded(hotData: HotData) {}
            override fun onHotFailed() {}
        })
        idleUntil { UrlUtils.hotList.isNotEmpty() }
        val view = broadcast()!!
        // single fails unless exactly one film on the first popular page carries the title shown.
        val film = UrlUtils.hotList[0].results.single { it.title == view.findViewById<TextView>(R.id.tv_name).text }
        view.findViewById<View>(R.id.rl_notify).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = launch(RoarSwitchOnActivity::class.java, shadowOf(app).nextStartedActivity)
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = follow(splash, RoarHomeActivity::class.java)
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(film.id, follow(home, RoarMovieActivity::class.java).intent.getIntExtra("id", -1))
    }

    @Test
    fun noReminderInForegroundWithNotifyZeroWithinIntervalOrWithin5Seconds() {
        val screen = screen().pause()
        openGates(0)
        assertNull(broadcast())
        openGates(60)
        SpUtils.notifyLastTime = ShadowSystem.currentTimeMillis() - 50_000
        // A last reminder 50 s back is within the 60 s interval, so nothing is posted.
        assertNull(broadcast())
        openGates(60)
        assertEquals("Paper Crowns", broadcast()!!.findViewById<TextView>(R.id.tv_name).text)
        manager.cancelAll()
        openGates(60)
        // The gates are open again, but a 4 s pause is under the 5 s throttle.
        assertNull(broadcast(4_000))
        screen.resume()
        assertNull(broadcast())
    }
}
