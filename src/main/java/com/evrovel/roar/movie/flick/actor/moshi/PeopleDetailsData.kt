/*
 * Holds a person's details read from a JSON object. Each property is bound by @Json to its
 * snake_case key and is nullable, so a key that is absent or null leaves the property null.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serializes this class through the matching
 * PeopleDetailsDataJsonAdapter class rather than by reflection over its fields.
 */
@JsonClass(generateAdapter = true)
data class PeopleDetailsData(
    @Json(name = "adult")
    val adult: Boolean?,
    @Json(name = "also_known_as")
    val alsoKnownAs: List<String>?,
    @Json(name = "biography")
    val biography: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "deathday")
    val deathday: Any?,
    @Json(name = "gender")
    val gender: Int?,
    @Json(name = "homepage")
    val homepage: Any?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "imdb_id")
    val imdbId: String?,
    @Json(name = "known_for_department")
    val knownForDepartment: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "place_of_birth")
    val placeOfBirth: String?,
    @Json(name = "popularity")
    val popularity: Double?,
    @Json(name = "profile_path")
    val profilePath: String?
)
