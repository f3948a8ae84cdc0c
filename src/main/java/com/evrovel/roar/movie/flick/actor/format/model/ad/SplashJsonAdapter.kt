/*
 * Reads and writes Splash as a JSON object with the six keys that the Splash properties declare
 * through @Json. fromJson walks the object once and keeps each value in a nullable local until
 * endObject. Only then does it call the Splash constructor, throwing if any key was absent. toJson
 * emits all six keys, always in declaration order. Parsing state lives only in fromJson's locals
 * and never in the adapter's fields.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SplashJsonAdapter(moshi: Moshi) : JsonAdapter<Splash>() {
    /**
     * Positions 0 to 5 must match the when branches below: "load_duration" maps to 1 and
     * "show_total_today" maps to 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ids", "load_duration", "load_one_failed_continue_max", "load_total_today", "show_duration", "show_total_today")
    private val listOfIdAdapter: JsonAdapter<List<Id>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java), emptySet(), "ids")
    /**
     * Shared by loadDuration and the other four Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "loadDuration")

    override fun toString(): String = "GeneratedJsonAdapter(Splash)"

    override fun fromJson(reader: JsonReader): Splash {
        var ids: List<Id>? = null
        var loadDuration: Int? = null
        var loadOneFailedContinueMax: Int? = null
        var loadTotalToday: Int? = null
        var showDuration: Int? = null
        var showTotalToday: Int? = null
        // beginObject throws if the next token is not an object, and that includes a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null fails with unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> ids = listOfIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                1 -> loadDuration = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("loadDuration", "load_duration", reader)
                2 -> loadOneFailedContinueMax = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("loadOneFailedContinueMax", "load_one_failed_continue_max", reader)
                3 -> loadTotalToday = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("loadTotalToday", "load_total_today", reader)
                4 -> showDuration = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("showDuration", "show_duration", reader)
                5 -> showTotalToday = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("showTotalToday", "show_total_today", reader)
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor argument order, so if both "ids" and "show_duration" are
        // absent, the error names "ids".
        return Splash(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
            loadDuration = loadDuration ?: throw Util.missingProperty("loadDuration", "load_duration", reader),
            loadOneFailedContinueMax = loadOneFailedContinueMax ?: throw
            Util.missingProperty("loadOneFailedContinueMax", "load_one_failed_continue_max", reader),
            loadTotalToday = loadTotalToday ?: throw Util.missingProperty("loadTotalToday",
                "load_total_today", reader),
            showDuration = showDuration ?: throw Util.missingProperty("showDuration", "show_duration", reader),
            showTotalToday = showTotalToday ?: throw Util.missingProperty("showTotalToday",
                "show_total_today", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Splash?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("ids")
        listOfIdAdapter.toJson(writer, value_.ids)
        writer.name("load_duration")
        intAdapter.toJson(writer, value_.loadDuration)
        writer.name("load_one_failed_continue_max")
        intAdapter.toJson(writer, value_.loadOneFailedContinueMax)
        writer.name("load_total_today")
        intAdapter.toJson(writer, value_.loadTotalToday)
        writer.name("show_duration")
        intAdapter.toJson(writer, value_.showDuration)
        writer.name("show_total_today")
        intAdapter.toJson(writer, value_.showTotalToday)
        writer.endObject()
    }
}
