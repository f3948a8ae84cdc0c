/*
 * Converts a Server to and from a JSON object with six snake_case keys: one list under "ids" and
 * five integers. fromJson reads the keys in any order into nullable locals and builds the Server
 * only after the object is closed and every key has been seen. toJson writes the same six keys in
 * a fixed order. The Options table, the list adapter and the shared int adapter are built once per
 * adapter instance and reused on every call.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServerJsonAdapter(moshi: Moshi) : JsonAdapter<Server>() {
    /**
     * Each name's index here is the branch number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ids", "load_duration", "load_one_failed_continue_max", "load_total_today", "show_duration", "show_total_today")
    private val listOfIdAdapter: JsonAdapter<List<Id>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java), emptySet(), "ids")
    /**
     * One adapter serves all five Int properties, since they share the same type and carry no
     * qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "loadDuration")

    override fun toString(): String = "GeneratedJsonAdapter(Server)"

    override fun fromJson(reader: JsonReader): Server {
        // Null in these locals means "not seen yet"; a repeated key simply overwrites the earlier
        // value.
        var ids: List<Id>? = null
        var loadDuration: Int? = null
        var loadOneFailedContinueMax: Int? = null
        var loadTotalToday: Int? = null
        var showDuration: Int? = null
        var showTotalToday: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so a key such as "extra": 1 is
            // dropped and unknown keys never fail parsing.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, while an absent key is
                // only caught after the loop.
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here on "ids", the first property checked.
        return Server(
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

    override fun toJson(writer: JsonWriter, value_: Server?) {
        if (value_ == null) {
            // This adapter cannot write null itself; nullSafe() wraps it to emit a JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
