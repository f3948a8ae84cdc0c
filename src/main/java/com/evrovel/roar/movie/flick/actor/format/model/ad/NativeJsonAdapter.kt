/*
 * Converts a Native value to and from a JSON object with six snake_case keys, using Moshi's
 * streaming reader and writer. Three delegate adapters (boolean, int and List<Id>) are fetched
 * once from the Moshi instance at construction and shared by both directions. fromJson matches
 * each key by its index in options and parks the values in nullable locals. It builds Native only
 * after the whole object is consumed, so an absent key is caught there. toJson writes all six keys
 * in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NativeJsonAdapter(moshi: Moshi) : JsonAdapter<Native>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson; for example "load_total_today" is index 3, which fills loadTotalToday.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("big_size",
            "load_duration", "load_one_failed_continue_max", "load_total_today",
            "show_total_today", "ids")

    /**
     * The last argument only names the property in Moshi's error messages, and this adapter is
     * used just for bigSize.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "bigSize")

    /**
     * One int adapter serves all four Int properties; "loadDuration" is only the label Moshi uses
     * in errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "loadDuration")

    /**
     * The parameterized List<Id> type makes Moshi resolve the element adapter for Id from the same
     * Moshi instance.
     */
    private val listOfIdAdapter: JsonAdapter<List<Id>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java),
            emptySet(), "ids")

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Native").append(')') }

    /**
     * A null local means the key has not been seen yet; if a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Native {
        reader.beginObject()
        var bigSize: Boolean? = null
        var loadDuration: Int? = null
        var loadOneFailedContinueMax: Int? = null
        var loadTotalToday: Int? = null
        var showTotalToday: Int? = null
        var ids: List<Id>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 is an unknown key, and both its name and its value must be skipped,
                    // or the next selectName would land on a value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds JSON null fails here at once, rather than
                    // being treated as missing later.
                    bigSize = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigSize",
                            "big_size", reader)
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
                    showTotalToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTotalToday",
                            "show_total_today", reader)
                }
                5 -> {
                    ids = listOfIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids",
                            "ids", reader)
                }
            }
        }
        // The closing brace is consumed before any value is checked, so the checks below see every
        // key the object held.
        reader.endObject()
        // No property has a default, so each of the six keys is required; {"big_size":true} passes
        // bigSize and then throws missingProperty for loadDuration.
        return Native(
                bigSize = bigSize ?: throw Util.missingProperty("bigSize", "big_size", reader),
                loadDuration = loadDuration ?: throw Util.missingProperty("loadDuration", "load_duration", reader),
                loadOneFailedContinueMax = loadOneFailedContinueMax ?: throw Util.missingProperty("loadOneFailedContinueMax", "load_one_failed_continue_max", reader),
                loadTotalToday = loadTotalToday ?: throw Util.missingProperty("loadTotalToday", "load_total_today", reader),
                showTotalToday = showTotalToday ?: throw Util.missingProperty("showTotalToday", "show_total_today", reader),
                ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Native?) {
        // Null is refused outright, so a nullable Native field needs the nullSafe() wrapper around
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in, and they use the
        // same names as options, so reading the output back gives equal values.
        writer.beginObject()
        writer.name("big_size")
        booleanAdapter.toJson(writer, value.bigSize)
        writer.name("load_duration")
        intAdapter.toJson(writer, value.loadDuration)
        writer.name("load_one_failed_continue_max")
        intAdapter.toJson(writer, value.loadOneFailedContinueMax)
        writer.name("load_total_today")
        intAdapter.toJson(writer, value.loadTotalToday)
        writer.name("show_total_today")
        intAdapter.toJson(writer, value.showTotalToday)
        writer.name("ids")
        listOfIdAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
