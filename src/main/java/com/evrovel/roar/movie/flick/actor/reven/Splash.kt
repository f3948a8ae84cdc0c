/*
 * Holds three Boolean flags and two ID strings, each mapped to its own snake_case JSON key, and is
 * read and written by SplashJsonAdapter.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Splash(
    @Json(name = "fight_more_high")
    val fightMoreHigh: Boolean,
    @Json(name = "high_value_id")
    val highValueId: String,
    @Json(name = "light")
    val light: Boolean,
    @Json(name = "preload")
    val preload: Boolean,
    @Json(name = "low_value_id")
    val lowValueId: String
)
