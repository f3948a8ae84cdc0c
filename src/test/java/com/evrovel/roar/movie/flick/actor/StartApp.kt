/*
 * Launches the splash with the launcher's MAIN intent, follows it to home once it has started an
 * activity, and waits until all three home grids hold items. Titles are read from whichever
 * adapter type each grid has. The window's decor view is drawn into a bitmap for the screenshot.
 */
package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.evrovel.roar.movie.flick.actor.activity.RoarHomeActivity
import com.evrovel.roar.movie.flick.actor.activity.RoarSwitchOnActivity
import com.evrovel.roar.movie.flick.actor.adapter.MovieAdapter
import com.evrovel.roar.movie.flick.actor.adapter.MyHotAdapter
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app from its launcher, under Robolectric, against the movie-data
 * stand-in. Prints the films the home grids show and saves a screenshot to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        SpUtils.revenConfig = ""
        println("Movie-data stand-in at ${server.baseUrl}")
        val splash = launch(RoarSwitchOnActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = follow(splash, RoarHomeActivity::class.java)
        val grids = home.mBinding.run { listOf("Popular" to cvHot, "Now playing" to cvIn, "Recommended" to cvRecommend) }
        idleUntil { grids.all { (it.second.adapter?.itemCount ?: 0) > 0 } }
        advance(1000)
        for ((name, grid) in grids) {
            // A grid with neither adapter type prints its name with no titles.
            val titles = when (val adapter = grid.adapter) {
                is MovieAdapter -> adapter.items.map { it.title }
                is MyHotAdapter -> adapter.items.map { it.title }
                else -> emptyList()
            }
            println("$name: ${titles.joinToString(" | ")}")
        }
        val root = home.window.decorView
        // The bitmap is sized from the laid-out decor view, and createBitmap throws if either side
        // is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist;
        // PNG is lossless, so quality 100 has no effect.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home.png")
    }
}
