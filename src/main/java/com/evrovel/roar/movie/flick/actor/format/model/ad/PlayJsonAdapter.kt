/*
 * Reads and writes a Play as a JSON object with six snake_case keys through Moshi's streaming API.
 * A List<Id> adapter and a single int adapter are obtained from the Moshi instance once and reused
 * for both directions. fromJson collects values into nullable locals as keys arrive in any order.
 * It checks for missing properties only after the object ends. toJson always emits all six keys in
 * one fixed order.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayJsonAdapter(moshi: Moshi) : JsonAdapter<Play>() {
    /**
     * The index selectName returns for a key is its position in this list, so "show_duration"
     * gives 4 and reaches the showDuration branch; reordering these names without reordering the
     * branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids", "load_duration",
            "load_one_failed_continue_max", "load_total_today", "show_duration",
            "show_total_today")

    private val listOfIdAdapter: JsonAdapter<List<Id>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java),
            emptySet(), "ids")

    /**
     * Shared by all five Int properties; the "loadDuration" argument only labels error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "loadDuration")

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Play").append(')') }

    /**
     * Each local stays null until its key is read, and a repeated key keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): Play {
        reader.beginObject()
        var ids: List<Id>? = null
        var loadDuration: Int? = null
        var loadOneFailedContinueMax: Int? = null
        var loadTotalToday: Int? = null
        var showDuration: Int? = null
        var showTotalToday: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key (-1) has its name and its whole value skipped, including
                    // nested objects or arrays, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value throws unexpectedNull right away
                    // instead of being treated as absent.
                    ids = listOfIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids",
                            "ids", reader)
                }
                1 -> {
                    loadDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadDuration",
                            "load_duration", reader)
                }
                2 -> {
                    loadOneFailedContinueMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadOneFailedContinueMax",
                            "load_one_failed_continue_max", reader)
                }
                3 -> {
                    loadTotalToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadTotalToday",
                            "load_total_today", reader)
                }
                4 -> {
                    showDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDuration",
                            "show_duration", reader)
                }
                5 -> {
                    showTotalToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTotalToday",
                            "show_total_today", reader)
                }
            }
        }
        // endObject comes before building the Play so the whole object is consumed first, and only
        // then are absent keys reported.
        reader.endObject()
        // Each absent key throws missingProperty in this argument order, so an object lacking both
        // "ids" and "show_duration" reports "ids".
        return Play(
                ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
                loadDuration = loadDuration ?: throw Util.missingProperty("loadDuration", "load_duration", reader),
                loadOneFailedContinueMax = loadOneFailedContinueMax ?: throw Util.missingProperty("loadOneFailedContinueMax", "load_one_failed_continue_max", reader),
                loadTotalToday = loadTotalToday ?: throw Util.missingProperty("loadTotalToday", "load_total_today", reader),
                showDuration = showDuration ?: throw Util.missingProperty("showDuration", "show_duration", reader),
                showTotalToday = showTotalToday ?: throw Util.missingProperty("showTotalToday", "show_total_today", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Play?) {
        // Null input is rejected; nullable Play fields need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property unconditionally in options order, so output read back through
        // fromJson rebuilds an equal Play.
        writer.beginObject()
        writer.name("ids")
        listOfIdAdapter.toJson(writer, value.ids)
        writer.name("load_duration")
        intAdapter.toJson(writer, value.loadDuration)
        writer.name("load_one_failed_continue_max")
        intAdapter.toJson(writer, value.loadOneFailedContinueMax)
        writer.name("load_total_today")
        intAdapter.toJson(writer, value.loadTotalToday)
        writer.name("show_duration")
        intAdapter.toJson(writer, value.showDuration)
        writer.name("show_total_today")
        intAdapter.toJson(writer, value.showTotalToday)
        writer.endObject()
    }
}
