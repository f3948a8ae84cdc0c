/*
 * Moshi model of a movie's video list from UrlUtils.videos: its id and a required results list.
 */
package com.evrovel.roar.movie.flick.actor.utils.videos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    @Json(name = "id")
    val id: Int,
    @Json(name = "results")
    val results: List<VideoResult>
)
