/*
 * Converts JSON objects holding "id" and "results" to and from VideoData. An Int adapter handles
 * the id, and a List<VideoResult> adapter obtained from the same Moshi instance handles the list.
 * Reading matches names through a fixed options table, skips unknown keys, and throws on a null or
 * absent field. Writing emits both fields in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.utils.videos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoData>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson: 0 is id and 1 is results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfVideoResultAdapter: JsonAdapter<List<VideoResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoResult::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(VideoData)"

    override fun fromJson(reader: JsonReader): VideoData {
        var id: Int? = null
        var results: List<VideoResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving id unset. If "id"
                // appears twice, the last value wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> results = listOfVideoResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                    "results", reader)
                -1 -> {
                    // -1 means the name is not in options. Both the name and its value must be
                    // consumed, or the next hasNext/selectName would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only checked after endObject. An object such as {"id":5} is read to its end
        // and then throws because results is missing.
        return VideoData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoData?) {
        // A null VideoData is rejected here. Nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("results")
        listOfVideoResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
