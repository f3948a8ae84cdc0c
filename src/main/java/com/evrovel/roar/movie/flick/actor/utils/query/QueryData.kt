/*
 * Moshi model of one page of movie search results from UrlUtils.query. It holds the page number,
 * the results and the totals, all required.
 */
package com.evrovel.roar.movie.flick.actor.utils.query

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryData(
    @Json(name = "page")
    val page: Int,
    @Json(name = "results")
    val results: List<QueryResult>,
    @Json(name = "total_pages")
    val totalPages: Int,
    @Json(name = "total_results")
    val totalResults: Int
)
