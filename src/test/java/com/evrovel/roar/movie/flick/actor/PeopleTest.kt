package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import android.view.View
import com.evrovel.roar.movie.flick.actor.activity.RoarMovieActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarPeopleDetailsActivity
import com.evrovel.roar.movie.flick.actor.adapter.PeopleMoviesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 9: the person page, opened from the film page's cast. */
class PeopleTest : AppTestBase() {

    private fun person(id: String) =
        launch(RoarPeopleDetailsActivity::class.java, Intent().putExtra("peopleId", id))

    @Test
    fun castTapOpensPersonWithFilmsAndFilmTapOpensFilmPage() {
        val movie = launch(RoarMovieActivity::class.java, Intent().putExtra("id", 1001))
        // The cast list loads over HTTP, so the tap waits until its adapter is set.
        idleUntil { movie.mBinding.cvCast.adapter != null }
        movie.mBinding.cvCast.clickItem(0)
        val page = follow(movie, RoarPeopleDetailsActivity::class.java)
        assertEquals("501", page.intent.getStringExtra("peopleId"))
        val b = page.mBinding
        val films = b.rvMovies.adapter as PeopleMoviesAdapter
        idleUntil { b.tvActorName.text.isNotEmpty() && films.itemCount > 0 }
        assertEquals("Mara Linden", b.tvActorName.text.toString())
        assertEquals("1984-02-11", b.tvBirthday.text.toString())
        assertEquals("Cardiff, Wales", b.tvPlaceOfBirth.text.toString())
        assertEquals(View.GONE, b.llDeathDay.visibility)
        // The server lists every sample film whose cast includes the person, newest first.
        assertEquals(13, films.itemCount)
        assertTrue(films.items.any { it.id == 1001 })
        b.rvMovies.clickItem(1)
        val film = shadowOf(page).nextStartedActivity
        assertEquals(RoarMovieActivity::class.java.name, film.component!!.className)
        assertEquals(films.items[1].id, film.getIntExtra("id", -1))
        b.roarAppTitle.ivAppFinish.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun deathDayShownWhenThereIsOneAndUnknownPersonCloses() {
        val page = person("504")
        idleUntil { page.mBinding.tvActorName.text.isNotEmpty() }
        assertEquals(View.VISIBLE, page.mBinding.llDeathDay.visibility)
        assertEquals("2021-09-14", page.mBinding.tvDeathDay.text.toString())
        val unknown = person("999")
        // Id 999 gets a 404 from the server, after which the page finishes.
        idleUntil { unknown.isFinishing }
    }
}
