/*
 * Moshi model of the collection a movie belongs to. id and name are required; the two image paths
 * may be null or absent.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelongsToCollection(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "poster_path")
    val posterPath: String?,
    @Json(name = "backdrop_path")
    val backdropPath: String?
)
