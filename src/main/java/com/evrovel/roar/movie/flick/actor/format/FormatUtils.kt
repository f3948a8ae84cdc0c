package com.evrovel.roar.movie.flick.actor.format

import com.evrovel.roar.movie.flick.actor.format.model.config.AppConfig
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.squareup.moshi.Moshi

object FormatUtils {

    /**
     * The stored config (plain JSON), or the bundled app_config.json when none is stored. Null when
     * it does not parse.
     */
    fun readAppConfig(): AppConfig? {
        return try {
            val json = SpUtils.getAppConfig().ifEmpty {
                FormatUtils::class.java.getResourceAsStream("/app_config.json")!!.bufferedReader().use { it.readText() }
            }
            Moshi.Builder().build().adapter(AppConfig::class.java).fromJson(json)
        } catch (_: Exception) {
            null
        }
    }
}
