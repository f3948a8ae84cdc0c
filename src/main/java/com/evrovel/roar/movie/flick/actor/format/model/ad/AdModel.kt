/*
 * Holds the ad configuration that Moshi reads from and writes to JSON, with four nested sections,
 * all required.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdModel(
    @Json(name = "play")
    val play: Play,
    @Json(name = "native")
    val native: Native,
    @Json(name = "splash")
    val splash: Splash,
    @Json(name = "server")
    val server: Server,
)
