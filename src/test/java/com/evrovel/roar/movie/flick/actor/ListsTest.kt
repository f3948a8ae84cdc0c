/*
 * Covers the "view all" screens. The popular and now-playing screens are seeded from the shared
 * UrlUtils lists filled by home. They append further pages on load-more, including after a failed
 * load, and a reopened screen continues from the pages already stored. Other tests check the
 * shuffled recommended list and when page interstitials show.
 */
package com.evrovel.roar.movie.flick.actor

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evrovel.roar.movie.flick.actor.activity.*
import com.evrovel.roar.movie.flick.actor.adapter.MovieAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityAllBinding
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.format.model.config.Prom
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 3-5: the "view all" screens. */
class ListsTest : AppTestBase() {

    /**
     * Film ids in display order, as held by the screen's MovieAdapter.
     */
    private fun ActivityAllBinding.ids() = (rvList.adapter as MovieAdapter).items.map { it.id }

    /**
     * Reads the private "page" field by reflection. Renaming that field breaks these tests.
     */
    private fun page(screen: Activity) = screen.javaClass.getDeclaredField("page").apply { isAccessible = true }.getInt(screen)

    private fun ActivityAllBinding.loadMore() {
        srfView.autoLoadMore()
        // A None state means the load-more finished, whether it succeeded or failed.
        idleUntil { srfView.state == RefreshState.None }
    }

    /** Opened again, a list goes on at the page after those it was seeded with, repeating no film. */
    private fun <T : RoarRootShowActivity<ActivityAllBinding>> reopenedGoesOnAt(type: Class<T>, next: Int) {
        val again = launch(type)
        again.mBinding.loadMore()
        // A reopened screen seeds itself with every stored page and requests the next one.
        assertEquals(next, page(again))
        // If any film repeated, distinct() would shorten the list and this would fail.
        assertEquals(again.mBinding.ids().distinct(), again.mBinding.ids())
    }

    /** Home loads page 1, then its "view all" button opens the screen. */
    private fun <T : Activity> fromHome(button: (RoarHomeActivity) -> TextView, type: Class<T>): T {
        val home = launch(RoarHomeActivity::class.java)
        // Waiting for both lists ensures the screen opened next has page 1 to seed from.
        idleUntil { UrlUtils.hotList.isNotEmpty() && UrlUtils.playingList.isNotEmpty() }
        // Drops anything home started before the click, so follow checks only the intent from the
        // button.
        shadowOf(home).clearNextStartedActivities()
        button(home).performClick()
        return follow(home, type)
    }

    @Test
    fun allPopularSeedsFromHotListLoadsNextPageAndKeepsPageOnFailure() {
        val screen = fromHome({ it.mBinding.tvView }, RoarAllHotActivity::class.java)
        val b = screen.mBinding
        assertEquals(UrlUtils.hotList[0].results.map { it.id }, b.ids())
        b.loadMore()
        // The first load-more fetches page 2.
        assertEquals(2, page(screen))
        val live = UrlUtils.baseUrl
        UrlUtils.baseUrl = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        b.loadMore()
        // A failed load leaves page at 2. The 40 films are pages 1 and 2, 20 each.
        assertEquals(2, page(screen))
        assertEquals(40, b.ids().size)
        UrlUtils.baseUrl = live
        b.loadMore()
        assertEquals(3, page(screen))
        // The screen appends each page it loads to the shared hotList, which now holds pages 1 to
        // 3 in order.
        assertEquals(UrlUtils.hotList.flatMap { hot -> hot.results.map { it.id } }, b.ids())
        assertEquals(listOf(1, 2, 3), UrlUtils.hotList.map { it.page })
        // Pages 1 to 3 are stored, so a new screen's first load-more fetches page 4.
        reopenedGoesOnAt(RoarAllHotActivity::class.java, 4)
    }

    @Test
    fun allNowPlayingSeedsFromPlayingListAndLoadsPageTwo() {
        val screen = fromHome({ it.mBinding.tvViewIn }, RoarAllPlayingActivity::class.java)
        assertEquals(UrlUtils.playingList[0].results.map { it.id }, screen.mBinding.ids())
        screen.mBinding.loadMore()
        assertEquals(2, page(screen))
        // Pages 1 and 2 of now-playing add up to 24 films.
        assertEquals(24, screen.mBinding.ids().size)
        assertEquals(UrlUtils.playingList.flatMap { p -> p.results.map { it.id } }, screen.mBinding.ids())
        reopenedGoesOnAt(RoarAllPlayingActivity::class.java, 3)
    }

    // The screen goes to the background before its back interstitial arrives, so the ad cannot show.
    @Test
    fun backLeavesWhenItsInterstitialCannotShow() {
        storeRevenConfig(pages = true)
        SpUtils.setAdjustUser()
        val controller = start(RoarAllHotActivity::class.java)
        // Waits for the enter interstitial's SolarEngine report (adType=3) before pressing back.
        idleUntil { loggedEvents("SolarEngine").any { it.contains("adType=3") } }
        advance(100)
        controller.get().onBackPressed()
        // Pausing right after back means the back ad arrives on a paused screen, yet the screen
        // must still finish.
        controller.pause()
        idleUntil { controller.get().isFinishing }
    }

    @Test
    fun allRecommendedShowsEveryPromFilmShuffled() {
        val prom = FormatUtils.readAppConfig()!!.prom
        val orders = List(3) {
            val screen = launch(RoarAllHotLocalActivity::class.java)
            (screen.mBinding.rvList.adapter as BaseQuickAdapter<*, *>).items.map { it as Prom }
        }
        // Each launch holds every prom film exactly once.
        orders.forEach { assertEquals(prom.toSet(), it.toSet()); assertEquals(prom.size, it.size) }
        // At least one of three launches must differ from the config's order, which shows the list
        // is shuffled.
        assertTrue(orders.any { it != prom })
    }

    @Test
    fun viewAllEnterInterstitialFollowsConfigAndUser() {
        fun shown() = loggedEvents("SolarEngine").count { it.contains("adType=3") }
        storeRevenConfig(pages = true)
        launch(RoarAllHotLocalActivity::class.java)
        advance(1000)
        // With the page flags on but no adjust user set, no interstitial is shown.
        assertEquals(0, shown())
        SpUtils.setAdjustUser()
        launch(RoarAllHotLocalActivity::class.java)
        idleUntil { shown() == 1 }
        // Loaded while the screen is paused: kept for later, not shown.
        start(RoarAllHotLocalActivity::class.java).pause()
        idleUntil { InterUtils.lowInterAd != null }
        advance(1000)
        // The ad cached while the third screen was paused was not shown, so the count stays at 1.
        assertEquals(1, shown())
    }
}
