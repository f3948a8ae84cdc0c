/*
 * Models one page of a paged JSON response: the Dates range, the current page number, that page's
 * MovieData entries, and the overall page and result totals.
 */
package com.evrovel.roar.movie.flick.actor.utils.playing

import com.evrovel.roar.movie.flick.actor.utils.MovieData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NowPlayingData(
    @Json(name = "dates")
    val dates: Dates,

    @Json(name = "page")
    val page: Int,

    @Json(name = "results")
    val results: List<MovieData>,

    @Json(name = "total_pages")
    val totalPages: Int,

    @Json(name = "total_results")
    val totalResults: Int
)
