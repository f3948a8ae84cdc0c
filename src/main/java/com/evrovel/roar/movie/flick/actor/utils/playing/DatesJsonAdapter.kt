/*
 * Reads and writes Dates as a two-key JSON object through one shared Moshi string adapter.
 * fromJson collects maximum and minimum into nullable locals while skipping unknown keys, then
 * builds Dates only after the object has closed. toJson writes both keys back in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.utils.playing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatesJsonAdapter(moshi: Moshi) : JsonAdapter<Dates>() {
    /**
     * Index 0 maps to maximum and index 1 to minimum in the when below, so the two lists must stay
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maximum", "minimum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "maximum")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Dates" + ")")
    }

    override fun fromJson(reader: JsonReader): Dates {
        var maximum: String? = null
        var minimum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> maximum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximum",
                    "maximum", reader)

                1 -> minimum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimum",
                    "minimum", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // even a nested object under an unknown key is consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, whereas an explicit null was already rejected
        // inside the loop.
        return Dates(
            maximum = maximum ?: throw Util.missingProperty("maximum", "maximum", reader), minimum =
                minimum
                ?: throw Util.missingProperty("minimum", "minimum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Dates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maximum")
        stringAdapter.toJson(writer, value_.maximum)
        writer.name("minimum")
        stringAdapter.toJson(writer, value_.minimum)
        writer.endObject()
    }
}
