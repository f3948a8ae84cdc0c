/*
 * Reads and writes VideoResult as a JSON object with "key" and "site". One String adapter serves
 * both fields. Parsing uses the same pattern as the other video adapter: index matching through
 * options, skipping unknown names, and throwing on null or absent values. Serialising always
 * writes key, then site.
 */
package com.evrovel.roar.movie.flick.actor.utils.videos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoResultJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "site")

    /**
     * This adapter is reused for site as well, even though it was requested under the field name
     * "key".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(VideoResult)"

    override fun fromJson(reader: JsonReader): VideoResult {
        var key: String? = null
        var site: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 matches "key" in options. A JSON null throws instead of being stored.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site", "site", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, whatever their type,
                    // so extra server fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"key":"abc"} the loop ends with site still null, so the missing-property
        // error for site is thrown here.
        return VideoResult(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            site = site ?: throw Util.missingProperty("site", "site", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoResult?) {
        // Writing null throws. Callers must wrap the adapter with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("site")
        stringAdapter.toJson(writer, value_.site)
        writer.endObject()
    }
}
