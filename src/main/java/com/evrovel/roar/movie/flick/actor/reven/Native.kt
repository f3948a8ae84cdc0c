/*
 * Holds one JSON object's eight boolean flags and two string ids, with each snake_case key mapped
 * to a camelCase property.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses NativeJsonAdapter rather than reflection, so every property
 * must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class Native(
    @Json(name = "fight_more_high")
    val fightMoreHigh: Boolean,
    @Json(name = "high_value_id")
    val highValueId: String,
    @Json(name = "light")
    val light: Boolean,
    @Json(name = "preload")
    val preload: Boolean,
    @Json(name = "big_type")
    val bigType: Boolean,
    @Json(name = "home_page")
    val homePage: Boolean,
    @Json(name = "movie_page")
    val moviePage: Boolean,
    @Json(name = "view_all_page")
    val viewAllPage: Boolean,
    @Json(name = "theatre_page")
    val theatrePage: Boolean,
    @Json(name = "low_value_id")
    val lowValueId: String
)
