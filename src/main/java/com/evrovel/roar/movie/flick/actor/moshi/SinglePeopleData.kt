/*
 * Describes one person entry in the popular-people list; every property is nullable, so any key
 * may be missing or null in the JSON, and each @Json name maps a snake_case key to its property.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SinglePeopleData(
    @Json(name = "adult") val adult: Boolean?,
    @Json(name = "gender") val gender: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "known_for") val knownFor: List<KnownFor>?,
    @Json(name = "known_for_department") val knownForDepartment: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "original_name") val originalName: String?,
    @Json(name = "popularity") val popularity: Double?,
    @Json(name = "profile_path") val profilePath: String?
)
