/*
 * Holds six settings read from a JSON object; every property is non-null with no default, so
 * PlayJsonAdapter rejects input that lacks any of these keys.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Play(
    @Json(name = "ids")
    val ids: List<Id>,
    @Json(name = "load_duration")
    val loadDuration: Int,
    @Json(name = "load_one_failed_continue_max")
    val loadOneFailedContinueMax: Int,
    @Json(name = "load_total_today")
    val loadTotalToday: Int,
    @Json(name = "show_duration")
    val showDuration: Int,
    @Json(name = "show_total_today")
    val showTotalToday: Int
)
