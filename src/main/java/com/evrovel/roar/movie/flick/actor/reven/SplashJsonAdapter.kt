/*
 * Reads and writes a Splash through its five snake_case keys. Values are read into nullable locals
 * in any order, and unknown keys are skipped. The Splash is built only after the object closes, so
 * a null or absent property fails the whole read. Writing always emits all five keys in the
 * declared order.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplashJsonAdapter(moshi: Moshi) : JsonAdapter<Splash>() {
    /**
     * Index order here must match the when branches below, from 0 for fight_more_high to 4 for
     * low_value_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fight_more_high", "high_value_id", "light", "preload",
        "low_value_id"
    )

    /**
     * One Boolean adapter serves fight_more_high, light and preload; the "fightMoreHigh" name
     * passed at lookup does not limit it to that property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "fightMoreHigh")

    /**
     * This one adapter is likewise shared by high_value_id and low_value_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "highValueId")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Splash").append(')')
    }

    override fun fromJson(reader: JsonReader): Splash {
        var fightMoreHigh: Boolean? = null
        var highValueId: String? = null
        var light: Boolean? = null
        var preload: Boolean? = null
        var lowValueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"light":true,"extra":[1,2]} sets light through branch 2, then "extra"
            // returns -1 and its whole array is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    fightMoreHigh = booleanAdapter.fromJson(reader)
                    if (fightMoreHigh == null) {
                        // Error messages name both the Kotlin property and its JSON key, here
                        // fightMoreHigh and fight_more_high.
                        throw Util.unexpectedNull("fightMoreHigh", "fight_more_high", reader)
                    }
                }
                1 -> {
                    highValueId = stringAdapter.fromJson(reader)
                    if (highValueId == null) {
                        throw Util.unexpectedNull("highValueId", "high_value_id", reader)
                    }
                }
                2 -> {
                    light = booleanAdapter.fromJson(reader)
                    if (light == null) {
                        throw Util.unexpectedNull("light", "light", reader)
                    }
                }
                3 -> {
                    preload = booleanAdapter.fromJson(reader)
                    if (preload == null) {
                        throw Util.unexpectedNull("preload", "preload", reader)
                    }
                }
                4 -> {
                    lowValueId = stringAdapter.fromJson(reader)
                    if (lowValueId == null) {
                        throw Util.unexpectedNull("lowValueId", "low_value_id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing only the first,
        // fight_more_high, is reported.
        return Splash(
            fightMoreHigh = fightMoreHigh ?: throw Util.missingProperty("fightMoreHigh",
                "fight_more_high", reader),
            highValueId = highValueId ?: throw Util.missingProperty("highValueId", "high_value_id",
                reader),
            light = light ?: throw Util.missingProperty("light", "light", reader),
            preload = preload ?: throw Util.missingProperty("preload", "preload", reader),
            lowValueId = lowValueId ?: throw Util.missingProperty("lowValueId", "low_value_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Splash?) {
        if (value_ == null) {
            // A null Splash is rejected instead of being written as JSON null; callers that need
            // null must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fight_more_high")
        booleanAdapter.toJson(writer, value_.fightMoreHigh)
        writer.name("high_value_id")
        stringAdapter.toJson(writer, value_.highValueId)
        writer.name("light")
        booleanAdapter.toJson(writer, value_.light)
        writer.name("preload")
        booleanAdapter.toJson(writer, value_.preload)
        writer.name("low_value_id")
        stringAdapter.toJson(writer, value_.lowValueId)
        writer.endObject()
    }
}
