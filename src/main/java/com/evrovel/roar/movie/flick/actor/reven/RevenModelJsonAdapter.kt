/*
 * Converts a JSON object with the keys "Splash", "Inter" and "Native" to and from RevenModel,
 * handing each nested value to an adapter taken from the supplied Moshi at construction. Reading
 * collects the three values in any key order and skips unknown keys. It builds the model only
 * after the object closes. Writing emits the three keys in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RevenModelJsonAdapter(moshi: Moshi) : JsonAdapter<RevenModel>() {
    /**
     * Key matching is exact and case-sensitive. A lowercase "splash" key therefore maps to -1 and
     * is skipped, and the missing-property check then fails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Splash", "Inter", "Native")

    private val splashAdapter: JsonAdapter<Splash> = moshi.adapter(Splash::class.java, emptySet(), "splash")

    private val interAdapter: JsonAdapter<Inter> = moshi.adapter(Inter::class.java, emptySet(), "inter")

    private val nativeAdapter: JsonAdapter<Native> = moshi.adapter(Native::class.java, emptySet(), "native")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RevenModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RevenModel {
        var splash: Splash? = null
        var inter: Inter? = null
        var native: Native? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when no key matches; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    splash = splashAdapter.fromJson(reader)
                    if (splash == null) {
                        // An explicit JSON null throws at once instead of leaving the property
                        // unset.
                        throw Util.unexpectedNull("splash", "Splash", reader)
                    }
                }
                1 -> {
                    inter = interAdapter.fromJson(reader)
                    if (inter == null) {
                        throw Util.unexpectedNull("inter", "Inter", reader)
                    }
                }
                2 -> {
                    native = nativeAdapter.fromJson(reader)
                    if (native == null) {
                        throw Util.unexpectedNull("native", "Native", reader)
                    }
                }
                -1 -> {
                    // Both the name and its whole value are discarded, so the reader is left at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is absent, this throws, checked in the order splash, inter, native, so only the
        // first missing key is reported.
        return RevenModel(
            splash = splash ?: throw Util.missingProperty("splash", "Splash", reader),
            inter = inter ?: throw Util.missingProperty("inter", "Inter", reader),
            native = native ?: throw Util.missingProperty("native", "Native", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RevenModel?) {
        if (value_ == null) {
            // A null model is rejected instead of being written as JSON null; callers that need
            // null output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Splash")
        splashAdapter.toJson(writer, value_.splash)
        writer.name("Inter")
        interAdapter.toJson(writer, value_.inter)
        writer.name("Native")
        nativeAdapter.toJson(writer, value_.native)
        writer.endObject()
    }
}
