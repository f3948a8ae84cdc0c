/*
 * Moshi model of one genre: an integer id with a required name.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Genre(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
