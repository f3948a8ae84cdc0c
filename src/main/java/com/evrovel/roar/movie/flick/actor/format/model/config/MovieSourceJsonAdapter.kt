/*
 * Reads and writes MovieSource as a JSON object through Moshi. fromJson collects name, pre and ad
 * into nullable locals in a single pass, skipping any unknown key. After the object closes, it
 * builds the data class and fails on a field that was absent or null. toJson writes the three keys
 * back in a fixed order with the same delegate adapters.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MovieSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieSource>() {
    /**
     * Indexes 0, 1 and 2 are the branch numbers in fromJson's when, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "pre", "ad")

    /**
     * A single String adapter is shared by both name and pre.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "ad")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(MovieSource)": 21 characters for
     * the prefix, 11 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MovieSource").append(')') }

    override fun fromJson(reader: JsonReader): MovieSource {

        var name: String? = null
        var pre: String? = null
        var ad: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys return -1 and are skipped; a key that repeats overwrites its earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    pre = stringAdapter.fromJson(reader)
                    if (pre == null) {
                        throw Util.unexpectedNull("pre", "pre", reader)
                    }
                }
                2 -> {
                    ad = booleanAdapter.fromJson(reader)
                    if (ad == null) {
                        throw Util.unexpectedNull("ad", "ad", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's entire value, nested content included, before the
                    // next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x","ad":true}, pre is still null at this point, so missingProperty throws,
        // naming pre and its JSON key.
        return MovieSource(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                pre = pre ?: throw Util.missingProperty("pre", "pre", reader),
                ad = ad ?: throw Util.missingProperty("ad", "ad", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MovieSource?) {
        // Null is refused here as well.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pre")
        stringAdapter.toJson(writer, value.pre)
        writer.name("ad")
        booleanAdapter.toJson(writer, value.ad)
        writer.endObject()
    }
}
