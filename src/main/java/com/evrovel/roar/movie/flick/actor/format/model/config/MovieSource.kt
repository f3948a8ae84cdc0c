/*
 * One entry of AppConfig's movie_source list, with three required fields that its adapter rejects
 * when absent or null.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieSource(
    @Json(name = "name")
    val name: String,
    @Json(name = "pre")
    val pre: String,
    @Json(name = "ad")
    val ad: Boolean
)
