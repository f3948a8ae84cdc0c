package com.evrovel.roar.movie.flick.actor.format.model.config

/**
 * Both properties are var, so they can change after construction.
 */
data class ServerData(
    var click: Boolean,
    var movieSource: MovieSource
)
