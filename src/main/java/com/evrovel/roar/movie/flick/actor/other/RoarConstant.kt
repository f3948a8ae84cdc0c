package com.evrovel.roar.movie.flick.actor.other

class RoarConstant {
}
