/*
 * Moshi model of a movie's credits: its id plus required cast and crew lists, which may be empty
 * but not null.
 */
package com.evrovel.roar.movie.flick.actor.utils.credit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credits(
    @Json(name = "id")
    val id: Int,
    @Json(name = "cast")
    val cast: List<Cast>,
    @Json(name = "crew")
    val crew: List<Crew>
)
