/*
 * Converts SpokenLanguage to and from JSON with Moshi streaming calls. fromJson reads each key of
 * one object, matches it against the options table by index, and stores the decoded string in a
 * nullable local. Once the object closes it builds SpokenLanguage, throwing if any of the three
 * keys was absent. toJson writes the three keys in a fixed order through the same shared string
 * adapter.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpokenLanguageJsonAdapter(moshi: Moshi) : JsonAdapter<SpokenLanguage>() {
    /**
     * Index order here fixes the when branches below: 0 is english_name, 1 is iso_639_1 and 2 is
     * name, so reordering one without the other would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("english_name", "iso_639_1", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "englishName")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "SpokenLanguage" + ")")
    }

    override fun fromJson(reader: JsonReader): SpokenLanguage {
        var englishName: String? = null
        var iso6391: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, separately from the missing-key check after
                // the loop, while a repeated key simply overwrites the earlier value.
                0 -> englishName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("englishName",
                    "english_name", reader)

                1 -> iso6391 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso6391",
                    "iso_639_1", reader)

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, so construction throws a missing-property
        // error naming both the Kotlin and the JSON name.
        return SpokenLanguage(
            englishName = englishName ?: throw Util.missingProperty("englishName", "english_name",
                reader), iso6391 = iso6391 ?: throw Util.missingProperty("iso6391", "iso_639_1", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpokenLanguage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("english_name")
        stringAdapter.toJson(writer, value_.englishName)
        writer.name("iso_639_1")
        stringAdapter.toJson(writer, value_.iso6391)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
