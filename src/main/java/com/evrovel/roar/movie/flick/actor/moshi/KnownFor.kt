/*
 * Declares an empty class with no properties or methods.
 */
package com.evrovel.roar.movie.flick.actor.moshi

class KnownFor
