/*
 * Moshi-parsed ad configuration with Splash, Inter and Native sections under capitalized JSON
 * keys.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevenModel(

    @Json(name = "Splash")
    val splash: Splash,

    @Json(name = "Inter")
    val inter: Inter,

    @Json(name = "Native")
    val native: Native

)
