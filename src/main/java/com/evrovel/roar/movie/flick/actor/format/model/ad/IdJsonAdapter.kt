/*
 * Converts an Id, a pair of required strings, to and from a JSON object, following the same
 * pattern as the AdModel adapter. One String adapter serves both keys. Unknown keys are skipped, a
 * null value for either key throws during the read, and a missing key throws once the object is
 * closed. Writing emits id, then name.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Id>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The capacity of 24 is 21 characters of prefix, 2 for "Id" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(24) {
            append("GeneratedJsonAdapter(").append("Id").append(')')
        }

    override fun fromJson(reader: JsonReader): Id {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "id") id: String
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    // @Json(name = "name") name: String
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading {"id":"a"} stores id, reaches the end of the object, then throws here
        // because name is still null.
        return Id(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Id?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
