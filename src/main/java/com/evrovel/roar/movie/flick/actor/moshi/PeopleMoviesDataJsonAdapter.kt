/*
 * Reads and writes PeopleMoviesData as a JSON object with cast, crew and id keys, taking the list
 * adapters for Cast and Crew from the shared Moshi instance. The lists may be null, but id is
 * non-null, so fromJson fails when id is missing or null.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PeopleMoviesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeopleMoviesData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cast",
            "crew",
            "id")

    private val nullableListOfCastAdapter: JsonAdapter<List<Cast>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Cast::class.java), setOf(), "cast")

    private val nullableListOfCrewAdapter: JsonAdapter<List<Crew>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Crew::class.java), setOf(), "crew")

    /**
     * This is a plain Int adapter for the required id; unlike the list adapters, its type is not
     * nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    override fun toString(): String {
        // A capacity of 38 equals 21 + 16 + 1, the characters of
        // GeneratedJsonAdapter(PeopleMoviesData).
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("PeopleMoviesData").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): PeopleMoviesData {
        var cast: List<Cast>? = null
        var crew: List<Crew>? = null
        // id is held as Int? only to detect whether it was read; it stays null until the id key
        // appears.
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cast = nullableListOfCastAdapter.fromJson(reader)
                1 -> crew = nullableListOfCrewAdapter.fromJson(reader)
                // A null result for id throws at once through Util.unexpectedNull rather than
                // being stored.
                2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the id key never appears, id stays null and missingProperty throws instead of
        // building the object; cast and crew may stay null.
        return PeopleMoviesData(
                cast = cast,
                crew = crew,
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PeopleMoviesData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cast")
        nullableListOfCastAdapter.toJson(writer, value_.cast)
        writer.name("crew")
        nullableListOfCrewAdapter.toJson(writer, value_.crew)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
