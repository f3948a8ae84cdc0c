/*
 * Drives RoarHomeActivity against the local MovieDbServer. The tests cover the grid contents, the
 * recommendation grid built from the app config's prom list, the navigation buttons, failure
 * handling, the delayed open of a film passed as movie_id, and the analytics around the
 * notification permission request. Most tests grant POST_NOTIFICATIONS first so that no permission
 * request is made at launch.
 */
package com.evrovel.roar.movie.flick.actor

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evrovel.roar.movie.flick.actor.activity.*
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.format.model.config.Prom
import com.evrovel.roar.movie.flick.actor.utils.MovieData
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Job 2: the home screen. */
class HomeTest : AppTestBase() {

    /**
     * Reads items through BaseQuickAdapter with star projections, so callers cast each element to
     * the type they expect.
     */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).items

    @Test
    fun gridsShowFirstFourOfPageOneAndRecommendFromConfigAndButtonsOpenScreens() {
        grantNotifications()
        val home = launch(RoarHomeActivity::class.java)
        // The adapters are set only once data has arrived, so this waits for both list loads.
        idleUntil { home.mBinding.cvHot.adapter != null && home.mBinding.cvIn.adapter != null }
        // Home loads exactly one page of popular films into hotList, and its grid shows the first
        // four.
        assertEquals(UrlUtils.hotList.single().results.take(4), home.mBinding.cvHot.items())
        assertEquals(1001, (home.mBinding.cvHot.items()[0] as MovieData).id)
        assertEquals(UrlUtils.playingList.single().results.take(4), home.mBinding.cvIn.items())
        val recommend = home.mBinding.cvRecommend.items().map { (it as Prom).id }
        // Four distinct ids, all taken from the config's prom list.
        assertEquals(4, recommend.toSet().size)
        assertTrue(FormatUtils.readAppConfig()!!.prom.map { it.id }.containsAll(recommend))
        home.mBinding.cvHot.clickItem(0)
        // Tapping the first popular film opens RoarMovieActivity with id 1001 in the "id" extra.
        assertEquals(1001, follow(home, RoarMovieActivity::class.java).intent.getIntExtra("id", 0))
        for ((button, screen) in listOf(home.mBinding.tvView to RoarAllHotActivity::class.java,
            home.mBinding.tvViewIn to RoarAllPlayingActivity::class.java,
            home.mBinding.tvRecommendView to RoarAllHotLocalActivity::class.java,
            home.mBinding.tvSearch to RoarFoundActivity::class.java,
            home.mBinding.ivSetting to RoarSettingActivity::class.java)) {
            button.performClick()
            // nextStartedActivity also removes the intent, so each iteration sees only the screen
            // its own click started.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun failedLoadsShowNoDataAndNowPlayingViewAllStaysShut() {
        grantNotifications()
        // ServerSocket(0) takes a free port and closes it at once, so every request to this URL is
        // refused quickly.
        UrlUtils.baseUrl = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        val home = launch(RoarHomeActivity::class.java)
        // Both list loads fail, and the test waits for two "No Data" toasts.
        idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("No Data", ShadowToast.getTextOfLatestToast())
        home.mBinding.tvViewIn.performClick()
        // With nothing loaded, the now-playing "view all" button starts no screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun opensFilmGivenByMovieIdAfterHalfASecond() {
        grantNotifications()
        val home = launch(RoarHomeActivity::class.java, Intent().putExtra("movie_id", 1003))
        // At 400 ms the film has not opened yet, while by 600 ms it has. The delay therefore falls
        // between the two.
        advance(400)
        assertNull(shadowOf(home).peekNextStartedActivity())
        advance(200)
        assertEquals(1003, follow(home, RoarMovieActivity::class.java).intent.getIntExtra("id", 0))
        val plain = launch(RoarHomeActivity::class.java)
        advance(1000)
        // Without a movie_id extra, nothing opens even after a full second.
        assertNull(shadowOf(plain).nextStartedActivity)
    }

    @Test
    fun notificationPermissionRequestLogsItsOutcome() {
        // Launches home without the permission, answers its request with the given result, and
        // returns only the XXPermission events.
        fun answer(result: Int): List<String> {
            ShadowLog.clear()
            val home = launch(RoarHomeActivity::class.java)
            val request = shadowOf(home).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            // The answer is passed straight to the activity's result method, as the system would
            // after the dialog.
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            advance(100)
            return loggedEvents("FirebaseAnalytics").filter { it.contains("XXPermission") }
        }
        assertEquals(listOf("logEvent XXPermission XXPermission=Permission", "logEvent XXPermission XXPermission=Granted"),
            answer(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("logEvent XXPermission XXPermission=Permission", "logEvent XXPermission XXPermission=Denied"),
            answer(PackageManager.PERMISSION_DENIED))
        // Once the permission is already granted, home neither asks for it nor logs any
        // XXPermission event.
        grantNotifications()
        ShadowLog.clear()
        val home = launch(RoarHomeActivity::class.java)
        assertNull(shadowOf(home).lastRequestedPermission)
        assertTrue(loggedEvents("FirebaseAnalytics").none { it.contains("XXPermission") })
    }

    private fun grantNotifications() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
}
