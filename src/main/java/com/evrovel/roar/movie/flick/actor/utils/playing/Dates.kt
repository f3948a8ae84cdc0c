/*
 * Holds the maximum and minimum of a date range as raw, unparsed JSON strings.
 */
package com.evrovel.roar.movie.flick.actor.utils.playing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dates(
    @Json(name = "maximum")
    val maximum: String,

    @Json(name = "minimum")
    val minimum: String
)
