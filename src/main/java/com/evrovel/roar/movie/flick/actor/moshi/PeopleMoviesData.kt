/*
 * Holds a person's credits from JSON: cast and crew may be null, but id is required.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeopleMoviesData(
    @Json(name = "cast")
    val cast: List<Cast>?,
    @Json(name = "crew")
    val crew: List<Crew>?,
    @Json(name = "id")
    val id: Int
)
