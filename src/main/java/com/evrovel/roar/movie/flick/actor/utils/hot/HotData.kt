/*
 * Moshi model of one page of popular movies: the page number, its MovieData results and the totals
 * across all pages. All four fields are required. UrlUtils deduplicates cached pages by page.
 */
package com.evrovel.roar.movie.flick.actor.utils.hot

import com.evrovel.roar.movie.flick.actor.utils.MovieData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotData(
    @Json(name = "page")
    val page: Int,
    @Json(name = "results")
    val results: List<MovieData>,
    @Json(name = "total_pages")
    val totalPages: Int,
    @Json(name = "total_results")
    val totalResults: Int
)
