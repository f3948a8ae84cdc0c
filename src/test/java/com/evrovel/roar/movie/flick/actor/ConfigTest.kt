/*
 * Checks FormatUtils.readAppConfig and ConfigUtils.readRevenConfig against what SpUtils holds. A
 * complete stored config is returned as parsed. The app config falls back to a bundled default.
 * Input that does not parse into the full model yields null instead of partial defaults.
 */
package com.evrovel.roar.movie.flick.actor

import android.util.Base64
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 13: the app config and the revenue config, stored, bundled or bad. */
class ConfigTest : AppTestBase() {

    @Test
    fun appConfigIsTheStoredOneOrTheBundledDefaultAndNullWhenBad() {
        // No setAppConfig has run yet in this test, and the read is expected to give the bundled
        // default.
        val bundled = FormatUtils.readAppConfig()!!
        assertTrue(bundled.prom.size >= 4)
        assertEquals(0, bundled.notify)
        assertTrue(!bundled.playMovieSource && bundled.movieSource.isEmpty())
        // Every field is supplied, with prom empty, so the stored JSON must be taken instead of
        // the bundled default.
        SpUtils.setAppConfig("{\"hot_pron\":false,\"in_reviewing\":true,\"movie_source\":[],\"play_movie_source\":false," +
            "\"prom\":[],\"notify\":90,\"movie_enter\":true}")
        val stored = FormatUtils.readAppConfig()!!
        assertTrue(stored.inReviewing && stored.movieEnter && stored.prom.isEmpty())
        assertEquals(90, stored.notify)
        // A config holding only notify is rejected as a whole; the missing fields are not
        // defaulted.
        SpUtils.setAppConfig("{\"notify\":90}")
        assertNull(FormatUtils.readAppConfig())
    }

    @Test
    fun revenConfigIsTheStoredOneAndNullWhenBad() {
        // pages = true sets every page flag, so native bigType and inter peopleBack both read
        // true.
        storeRevenConfig(preload = true, pages = true, lowId = "own-low", highId = "own-high")
        val stored = ConfigUtils.readRevenConfig()!!
        assertEquals("own-low", stored.inter.lowValueId)
        assertEquals("own-high", stored.native.highValueId)
        assertTrue(stored.splash.preload && !stored.splash.fightMoreHigh && stored.native.bigType && stored.inter.peopleBack)
        // Raw JSON that is not Base64 encoded reads as null.
        SpUtils.revenConfig = "{\"Splash\":{}}"
        assertNull(ConfigUtils.readRevenConfig())
        // Valid Base64 whose JSON lacks the other sections and fields also reads as null.
        SpUtils.revenConfig = Base64.encodeToString("{\"Splash\":{}}".toByteArray(), Base64.NO_WRAP)
        assertNull(ConfigUtils.readRevenConfig())
    }
}
