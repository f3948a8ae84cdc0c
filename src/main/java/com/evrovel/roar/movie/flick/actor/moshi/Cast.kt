/*
 * Moshi model of one film credit, read by CastJsonAdapter: id is the only required field, and
 * every other field may be null or absent.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cast(
    @Json(name = "character")
    val character: String?,
    @Json(name = "id")
    val id: Int,
    @Json(name = "poster_path")
    val posterPath: String?,
    @Json(name = "release_date")
    val releaseDate: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "vote_average")
    val voteAverage: Double?
)
