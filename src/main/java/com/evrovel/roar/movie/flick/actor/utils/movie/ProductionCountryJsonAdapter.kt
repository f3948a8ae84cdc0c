/*
 * Converts ProductionCountry to and from JSON, mapping the Kotlin property iso31661 to the key
 * iso_3166_1. Both strings are required; they are read in a single pass, with unknown keys
 * skipped.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductionCountryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductionCountry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iso_3166_1", "name")

    /**
     * One non-null String adapter reads both fields; the "iso31661" argument is only a name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iso31661")

    override fun toString(): String = "GeneratedJsonAdapter(ProductionCountry)"

    override fun fromJson(reader: JsonReader): ProductionCountry {
        var iso31661: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors give the property name first and the JSON key second, so a null code
                // reports iso31661 and iso_3166_1.
                0 -> iso31661 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso31661",
                    "iso_3166_1", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"name":"X"} on its own throws here for the missing iso_3166_1.
        return ProductionCountry(
            iso31661 = iso31661 ?: throw Util.missingProperty("iso31661", "iso_3166_1", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes the JSON key iso_3166_1 rather than the property name, so fromJson can read the
     * output back.
     */
    override fun toJson(writer: JsonWriter, value_: ProductionCountry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iso_3166_1")
        stringAdapter.toJson(writer, value_.iso31661)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
