/*
 * Moshi model pairing a required iso_3166_1 country code with a required country name.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductionCountry(
    @Json(name = "iso_3166_1")
    val iso31661: String,
    @Json(name = "name")
    val name: String
)
