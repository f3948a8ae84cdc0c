/*
 * Holds one crew credit parsed by Moshi, each property filled from the snake_case JSON key named
 * in its @Json annotation.
 */
package com.evrovel.roar.movie.flick.actor.utils.credit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws on a missing or null value for any property without a default;
 * only profilePath may be absent, and then stays null.
 */
@JsonClass(generateAdapter = true)
data class Crew(
    @Json(name = "adult")
    val adult: Boolean,
    @Json(name = "credit_id")
    val creditId: String,
    @Json(name = "department")
    val department: String,
    @Json(name = "gender")
    val gender: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "job")
    val job: String,
    @Json(name = "known_for_department")
    val knownForDepartment: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "original_name")
    val originalName: String,
    @Json(name = "popularity")
    val popularity: Double,
    @Json(name = "profile_path")
    val profilePath: String? = null
)
