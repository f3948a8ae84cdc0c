/*
 * Moshi-mapped pair of an id and a name, both required non-null strings.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Id(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
