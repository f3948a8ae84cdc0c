/*
 * Converts between an Inter value and a JSON object with eleven snake_case keys, nine read as
 * booleans and two as strings. fromJson reads the object once, matches each key against the
 * options table by its index, and keeps each value in a nullable local. It builds Inter only after
 * the closing brace. A key that never appears throws missingProperty, while a key given as JSON
 * null throws unexpectedNull straight away. toJson writes the same keys in the same order, and
 * both directions share the two delegate adapters that Moshi supplies at construction.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Inter>() {
    /**
     * The order of these names is tied to the when branches in fromJson, because selectName
     * returns the index into this list. For example, "light" gives 2 and "view_all_back" gives 10.
     * Inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fight_more_high", "high_value_id", "light",
        "preload", "low_value_id", "movie_enter", "movie_back", "people_enter", "people_back",
        "view_all_enter", "view_all_back"
    )

    /**
     * One primitive boolean adapter serves all nine boolean fields. The trailing name is only the
     * first property that uses it and does not limit the adapter to that property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "fightMoreHigh"
    )

    /**
     * One string adapter is shared by highValueId and lowValueId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "highValueId"
    )

    override fun toString(): String {
        // 27 is the initial capacity of the builder, and the 27-character label
        // "GeneratedJsonAdapter(Inter)" fills it exactly.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Inter").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Inter {
        // Every local starts as null, so after the loop a null means the key was never seen. If a
        // key appears twice, the later value overwrites the earlier one.
        var fightMoreHigh: Boolean? = null
        var highValueId: String? = null
        var light: Boolean? = null
        var preload: Boolean? = null
        var lowValueId: String? = null
        var movieEnter: Boolean? = null
        var movieBack: Boolean? = null
        var peopleEnter: Boolean? = null
        var peopleBack: Boolean? = null
        var viewAllEnter: Boolean? = null
        var viewAllBack: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so extra
                    // fields in the input are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this key fails here at once, and the error names both the
                    // Kotlin property and the JSON key. The other ten branches follow the same
                    // pattern.
                    fightMoreHigh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fightMoreHigh", "fight_more_high", reader
                    )
                }

                1 -> {
                    highValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "highValueId", "high_value_id", reader
                    )
                }

                2 -> {
                    light = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "light", "light", reader
                    )
                }

                3 -> {
                    preload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preload", "preload", reader
                    )
                }

                4 -> {
                    lowValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lowValueId", "low_value_id", reader
                    )
                }

                5 -> {
                    movieEnter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "movieEnter", "movie_enter", reader
                    )
                }

                6 -> {
                    movieBack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "movieBack", "movie_back", reader
                    )
                }

                7 -> {
                    peopleEnter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "peopleEnter", "people_enter", reader
                    )
                }

                8 -> {
                    peopleBack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "peopleBack", "people_back", reader
                    )
                }
                9 -> {
                    viewAllEnter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewAllEnter", "view_all_enter", reader
                    )
                }
                10 -> {
                    viewAllBack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewAllBack", "view_all_back", reader
                    )
                }
            }
        }
        // The missing-key checks below run in argument order. If both fight_more_high and light
        // are absent, the error names fightMoreHigh.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return Inter(
            fightMoreHigh = fightMoreHigh ?: throw Util.missingProperty(
                "fightMoreHigh", "fight_more_high", reader
            ),
            highValueId = highValueId ?: throw Util.missingProperty(
                "highValueId", "high_value_id", reader
            ),
            light = light ?: throw Util.missingProperty(
                "light", "light", reader
            ),
            preload = preload ?: throw Util.missingProperty(
                "preload", "preload", reader
            ),
            lowValueId = lowValueId ?: throw Util.missingProperty(
                "lowValueId", "low_value_id", reader
            ),
            movieEnter = movieEnter ?: throw Util.missingProperty(
                "movieEnter", "movie_enter", reader
            ),
            movieBack = movieBack ?: throw Util.missingProperty(
                "movieBack", "movie_back", reader
            ),
            peopleEnter = peopleEnter ?: throw Util.missingProperty(
                "peopleEnter", "people_enter", reader
            ),
            peopleBack = peopleBack ?: throw Util.missingProperty(
                "peopleBack", "people_back", reader
            ),
            viewAllEnter = viewAllEnter ?: throw Util.missingProperty(
                "viewAllEnter", "view_all_enter", reader
            ),
            viewAllBack = viewAllBack ?: throw Util.missingProperty(
                "viewAllBack", "view_all_back", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Inter?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null, so callers that need nullable
            // output must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table, so the output reads back
        // through fromJson unchanged.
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
        writer.name("movie_enter")
        booleanAdapter.toJson(writer, value_.movieEnter)
        writer.name("movie_back")
        booleanAdapter.toJson(writer, value_.movieBack)
        writer.name("people_enter")
        booleanAdapter.toJson(writer, value_.peopleEnter)
        writer.name("people_back")
        booleanAdapter.toJson(writer, value_.peopleBack)
        writer.name("view_all_enter")
        booleanAdapter.toJson(writer, value_.viewAllEnter)
        writer.name("view_all_back")
        booleanAdapter.toJson(writer, value_.viewAllBack)
        writer.endObject()
    }

}
