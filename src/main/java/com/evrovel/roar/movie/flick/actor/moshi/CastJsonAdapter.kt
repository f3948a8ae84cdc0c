/*
 * Reads and writes Cast as a JSON object with snake_case keys. fromJson collects each known field
 * into a nullable local and skips unknown keys. It builds the Cast only after the object closes,
 * so a missing id is detected there. toJson writes all six keys in a fixed order through the same
 * three adapters.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CastJsonAdapter(moshi: Moshi) : JsonAdapter<Cast>() {
    /**
     * The position of each name is its case number in fromJson's when, so order matters: 0 is
     * character and 5 is vote_average.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("character", "id", "poster_path",
        "release_date", "title", "vote_average")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "character")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "voteAverage")

    override fun toString(): String = "GeneratedJsonAdapter(Cast)"

    override fun fromJson(reader: JsonReader): Cast {
        var character: String? = null
        var id: Int? = null
        var posterPath: String? = null
        var releaseDate: String? = null
        var title: String? = null
        var voteAverage: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> character = nullableStringAdapter.fromJson(reader)
                // A JSON null for id fails at once, while an absent id fails only after the loop.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> posterPath = nullableStringAdapter.fromJson(reader)
                3 -> releaseDate = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> voteAverage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Keys not listed in options, such as adult, come back as -1. Both the name
                    // and the value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields that never appeared stay null. An id absent from the JSON throws
        // missingProperty here.
        return Cast(
            character = character,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            posterPath = posterPath,
            releaseDate = releaseDate,
            title = title,
            voteAverage = voteAverage
        )
    }

    /**
     * Key order is fixed whatever order the input had, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: Cast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("character")
        nullableStringAdapter.toJson(writer, value_.character)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("poster_path")
        nullableStringAdapter.toJson(writer, value_.posterPath)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("vote_average")
        nullableDoubleAdapter.toJson(writer, value_.voteAverage)
        writer.endObject()
    }
}
