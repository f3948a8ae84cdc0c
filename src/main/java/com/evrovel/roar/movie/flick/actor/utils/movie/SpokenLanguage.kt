/*
 * Holds one spoken-language entry, mapping the JSON keys english_name, iso_639_1 and name onto
 * three non-null strings.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpokenLanguage(
    @Json(name = "english_name")
    val englishName: String,

    @Json(name = "iso_639_1")
    val iso6391: String,

    @Json(name = "name")
    val name: String
)
