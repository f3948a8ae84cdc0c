/*
 * Searches by setting the text of tvSearch and tapping viewSearch, then reads the titles held by
 * the list's QueryAdapter. The server matches titles containing the text, ignoring case, and
 * serves 20 per page, so all 12 matches for "the" fit on one page.
 */
package com.evrovel.roar.movie.flick.actor

import android.view.View
import com.evrovel.roar.movie.flick.actor.activity.RoarFoundActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarMovieActivity
import com.evrovel.roar.movie.flick.actor.adapter.QueryAdapter
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 6: search. */
class SearchTest : AppTestBase() {

    private fun RoarFoundActivity.titles() = (mBinding.cvSearch.adapter as QueryAdapter).items.map { it.title }

    private fun RoarFoundActivity.search(text: String) {
        mBinding.tvSearch.setText(text)
        mBinding.viewSearch.performClick()
    }

    @Test
    fun queryShowsResultsReplacingOldOnesAndTapOpensFilm() {
        val found = launch(RoarFoundActivity::class.java)
        found.search("the")
        assertEquals(View.VISIBLE, found.mBinding.ivClose.visibility)
        idleUntil { found.titles().isNotEmpty() }
        assertEquals(12, found.titles().size)
        assertTrue(found.titles().all { it.contains("the", true) })
        found.search("lantern")
        // Waiting for exactly one title shows that the new results replaced the 12 old ones rather
        // than being added to them.
        idleUntil { found.titles().size == 1 }
        assertEquals("The Lantern Keeper", found.titles()[0])
        found.mBinding.cvSearch.clickItem(0)
        assertEquals(1001, follow(found, RoarMovieActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun emptyQueryIsNotSentClearEmptiesListAndFailureSaysNoData() {
        val found = launch(RoarFoundActivity::class.java)
        found.search("lantern")
        idleUntil { found.titles().size == 1 }
        found.search("")
        assertEquals(View.GONE, found.mBinding.ivClose.visibility)
        // Both a real pause and a looper pause pass, and the one old title left shows that no
        // query went out for the empty text.
        Thread.sleep(300)
        advance(100)
        assertEquals(1, found.titles().size)
        found.mBinding.tvSearch.setText("lantern")
        found.mBinding.ivClose.performClick()
        assertEquals("", found.mBinding.tvSearch.text.toString())
        assertEquals(View.GONE, found.mBinding.ivClose.visibility)
        assertEquals(0, found.titles().size)
        // ServerSocket(0) picks a free port and use closes it at once, so nothing listens there
        // and the search fails.
        UrlUtils.baseUrl = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        found.search("lantern")
        idleUntil { ShadowToast.getTextOfLatestToast() == "No Data" }
        assertEquals(0, found.titles().size)
    }
}
