package com.evrovel.roar.movie.flick.actor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.reven.SplashUtils
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import moviedb.MovieDbServer
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Starts the movie-data stand-in once and resets the app's process-wide state before each test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTestBase {

    companion object {
        val server: MovieDbServer by lazy { MovieDbServer().start() }
    }

    @Before
    fun resetApp() {
        UrlUtils.baseUrl = server.baseUrl
        UrlUtils.hotList.clear()
        UrlUtils.playingList.clear()
        SplashUtils.highAppOpenAd = null
        SplashUtils.lowAppOpenAd = null
        InterUtils.highInterAd = null
        InterUtils.lowInterAd = null
        NativeUtils.highNativeAd = null
        NativeUtils.lowNativeAd = null
        NativeUtils.isLoading = false
        for (utils in listOf(SplashUtils, InterUtils)) {
            utils.javaClass.getDeclaredField("isLoading").apply { isAccessible = true }.setBoolean(utils, false)
        }
        ShadowLog.clear()
        storeRevenConfig()
    }

    /** Stores a revenue config of the tests' own, Base64 of JSON as ConfigUtils reads it. */
    fun storeRevenConfig(
        light: Boolean = true, preload: Boolean = false, fightMoreHigh: Boolean = false,
        pages: Boolean = false, lowId: String = "low-unit", highId: String = "high-unit",
    ) {
        fun block(flags: List<String>) = "{\"light\":$light,\"preload\":$preload,\"fight_more_high\":$fightMoreHigh," +
            "\"high_value_id\":\"$highId\",\"low_value_id\":\"$lowId\"" + flags.joinToString("") { ",\"$it\":$pages" } + "}"
        val json = "{\"Splash\":${block(emptyList())}," +
            "\"Inter\":${block(listOf("movie_enter", "movie_back", "people_enter", "people_back", "view_all_enter", "view_all_back"))}," +
            "\"Native\":${block(listOf("big_type", "home_page", "movie_page", "view_all_page", "theatre_page"))}}"
        SpUtils.revenConfig = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
    }

    /** Runs the main looper with a moving clock (and lets the stand-in server answer) until done() holds. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            advance(10)
            Thread.sleep(5)
        }
    }

    /** Lets the clock move so layouts, debounced clicks and delayed posts run. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Creates, starts and resumes the activity, keeping its controller for later lifecycle steps. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup()

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T = start(type, intent).get()

    /** Starts the activity that the given one asked for last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        check(next?.component?.className == type.name) { "expected ${type.name}, got $next" }
        return launch(type, next)
    }

    fun RecyclerView.clickItem(position: Int) {
        advance(1000)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun loggedEvents(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
}
