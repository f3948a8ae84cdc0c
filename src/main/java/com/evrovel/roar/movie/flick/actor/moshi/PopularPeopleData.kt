/*
 * Holds one page of popular-people results parsed from JSON; only the results list may be null or
 * absent.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularPeopleData(
    @Json(name = "page") val page: Int,
    @Json(name = "results") val results: List<SinglePeopleData>?,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_results") val totalResults: Int
)
