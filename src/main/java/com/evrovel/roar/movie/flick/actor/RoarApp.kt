package com.evrovel.roar.movie.flick.actor

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.evrovel.roar.movie.flick.actor.other.RoarService
import com.tencent.mmkv.MMKV

class RoarApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // SpUtils reads MMKV when first touched, so it must be set up before any screen starts.
        MMKV.initialize(this)
        // One instance for the app's life, so its throttle holds between broadcasts.
        registerReceiver(RoarService(), IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        })
    }
}
