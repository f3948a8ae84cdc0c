/*
 * Holds the native section of AdModel as read from JSON under snake_case keys: a size flag, four
 * integer values and a list of Id entries.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Native(
    @Json(name = "big_size")
    val bigSize: Boolean,
    @Json(name = "load_duration")
    val loadDuration: Int,
    @Json(name = "load_one_failed_continue_max")
    val loadOneFailedContinueMax: Int,
    @Json(name = "load_total_today")
    val loadTotalToday: Int,
    @Json(name = "show_total_today")
    val showTotalToday: Int,
    @Json(name = "ids")
    val ids: List<Id>,
)
