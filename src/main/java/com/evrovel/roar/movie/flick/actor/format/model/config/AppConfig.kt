/*
 * Holds the configuration object read from JSON, with each snake_case key mapped to a property by
 * @Json. No property is nullable, so its adapter rejects a missing or null key.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "hot_pron")
    val hotPron: Boolean,
    @Json(name = "in_reviewing")
    val inReviewing: Boolean,
    @Json(name = "movie_source")
    val movieSource: List<MovieSource>,
    @Json(name = "play_movie_source")
    val playMovieSource: Boolean,
    @Json(name = "prom")
    val prom: List<Prom>,
    @Json(name = "notify")
    val notify: Int,
    @Json(name = "movie_enter")
    val movieEnter: Boolean
)
