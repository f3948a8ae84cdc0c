/*
 * Converts dp to pixels using the system display density; for example, 16 dp at density 2.0 gives
 * 32 px.
 */
package com.evrovel.roar.movie.flick.actor.utils

import android.content.res.Resources

object AppUtils {
    fun dipXPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
