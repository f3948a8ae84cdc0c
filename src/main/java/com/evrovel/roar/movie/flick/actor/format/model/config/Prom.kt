/*
 * Moshi maps this movie record's six fields, all required and non-null, to and from their
 * snake_case JSON keys, such as poster_path and vote_average.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prom(
    @Json(name = "id")
    val id: Int,
    @Json(name = "poster_path")
    val posterPath: String,
    @Json(name = "release_date")
    val releaseDate: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "vote_average")
    val voteAverage: Double,
    @Json(name = "overview")
    val overview: String
)
