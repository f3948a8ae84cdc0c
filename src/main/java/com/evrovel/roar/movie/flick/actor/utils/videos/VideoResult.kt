/*
 * Holds one video entry: required key and site strings, mapped from JSON fields of the same names.
 */
package com.evrovel.roar.movie.flick.actor.utils.videos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoResult(
    @Json(name = "key")
    val key: String,
    @Json(name = "site")
    val site: String
)
