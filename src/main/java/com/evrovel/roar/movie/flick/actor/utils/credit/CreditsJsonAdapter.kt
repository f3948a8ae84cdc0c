/*
 * Converts Credits to and from JSON objects with the keys id, cast and crew. fromJson reads the
 * keys in any order into nullable locals and delegates list elements to the adapters Moshi
 * resolves for Cast and Crew. It requires all three keys before constructing. Cast is not
 * imported, so it resolves to the credit package's own class, not moshi.Cast.
 */
package com.evrovel.roar.movie.flick.actor.utils.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditsJsonAdapter(moshi: Moshi) : JsonAdapter<Credits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cast", "crew")

    /**
     * In Kotlin, Int::class.java is the primitive int class, so this is the same kind of adapter
     * CastJsonAdapter gets via javaPrimitiveType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfCastAdapter: JsonAdapter<List<Cast>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Cast::class.java), emptySet(), "cast")

    private val listOfCrewAdapter: JsonAdapter<List<Crew>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Crew::class.java), emptySet(), "crew")

    override fun toString(): String = "GeneratedJsonAdapter(Credits)"

    override fun fromJson(reader: JsonReader): Credits {
        var id: Int? = null
        var cast: List<Cast>? = null
        var crew: List<Crew>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value is rejected the moment it is read: {"cast": null} throws
                // unexpectedNull for cast rather than producing an empty list.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cast = listOfCastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast", "cast", reader)
                2 -> crew = listOfCrewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crew", "crew", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read, so {"id": 1, "cast": []}
        // fails here on crew.
        return Credits(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            cast = cast ?: throw Util.missingProperty("cast", "cast", reader),
            crew = crew ?: throw Util.missingProperty("crew", "crew", reader)
        )
    }

    /**
     * Always writes id, cast and crew in that order; a null Credits throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Credits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("cast")
        listOfCastAdapter.toJson(writer, value_.cast)
        writer.name("crew")
        listOfCrewAdapter.toJson(writer, value_.crew)
        writer.endObject()
    }
}
