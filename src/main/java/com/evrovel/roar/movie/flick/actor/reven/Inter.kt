/*
 * Holds the Inter section of the parsed configuration: two id strings plus on/off flags, each
 * bound by @Json to a snake_case key.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter needs every one of these non-null keys present, so a missing or null
 * value makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class Inter(
    @Json(name = "fight_more_high") val fightMoreHigh: Boolean,
    @Json(name = "high_value_id") val highValueId: String,
    @Json(name = "light") val light: Boolean,
    @Json(name = "preload") val preload: Boolean,
    @Json(name = "low_value_id") val lowValueId: String,
    @Json(name = "movie_enter") val movieEnter: Boolean,
    @Json(name = "movie_back") val movieBack: Boolean,
    @Json(name = "people_enter") val peopleEnter: Boolean,
    @Json(name = "people_back") val peopleBack: Boolean,
    @Json(name = "view_all_enter") val viewAllEnter: Boolean,
    @Json(name = "view_all_back") val viewAllBack: Boolean
)
