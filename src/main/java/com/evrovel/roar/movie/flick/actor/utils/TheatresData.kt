/*
 * Holds serializable theatre details, with id, rate and runtime required and the other properties
 * defaulting to null.
 */
package com.evrovel.roar.movie.flick.actor.utils

import java.io.Serializable

data class TheatresData (

        var id: Int,
        var title: String? = null,
        var release: String? = null,
        var rate: Double,
        var runtime: Int,
        var imdb: String? = null,
        var video: String? = null

        ) : Serializable
