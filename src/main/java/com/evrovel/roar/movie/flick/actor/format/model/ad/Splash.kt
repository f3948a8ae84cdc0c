/*
 * Immutable value with one list and five Int settings, each mapped to a snake_case JSON key by
 * @Json; generateAdapter = true makes Moshi use SplashJsonAdapter for it.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Splash(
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
