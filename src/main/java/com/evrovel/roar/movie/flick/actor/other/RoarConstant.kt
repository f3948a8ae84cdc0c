/*
 * Holds shared helpers: a Base64 decoder with text substitution that builds the two URL constants,
 * and a click throttle that drops taps within a fixed window after an accepted one.
 */
package com.evrovel.roar.movie.flick.actor.other

import android.util.Base64
import android.view.View

class RoarConstant {
}

/**
 * Decodes first and then runs the replacement on the UTF-8 text, so oldValue must match decoded
 * text, not Base64.
 */
fun String.decodeAndReplace(oldValue: String, newValue: String): String {
    val decodeStr = Base64.decode(this, Base64.DEFAULT)

    return String(decodeStr, Charsets.UTF_8).replace(oldValue, newValue)
}

const val CLICK_SEPARATED_TIME:Long = 280

/**
 * Shared by every view, so a tap on one view also blocks taps on all others for the window.
 */
private var mStatusPress:Boolean = false
val IMAGE_BASE_URL = "aHR0cHM6Ly9pbWFnZS5hYWFhLm9yZy90L3AvdzUwMA==".decodeAndReplace("aaaa", "tmdb")
val BASE_URL = "aHR0cHM6Ly9hcGkuampqam92aWVkYi5vcmc=".decodeAndReplace("jjjj", "them")
/**
 * Runs go at once and ignores further calls until the posted reset fires 280 ms later; a view that
 * is never attached may never run the reset.
 */
fun View.canClickGo(go: () -> Unit) {
    if (!mStatusPress) {
        mStatusPress = true
        postDelayed({
            mStatusPress = false
        }, CLICK_SEPARATED_TIME)
        go.invoke()
    }
}
