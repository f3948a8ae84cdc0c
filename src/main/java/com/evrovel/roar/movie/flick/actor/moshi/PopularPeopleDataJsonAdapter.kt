/*
 * Converts PopularPeopleData to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against a fixed options table. It gathers
 * values in local nullable variables and builds the data class only after the object closes. The
 * three integer fields are required, while results may be absent or null. The list of people is
 * handed to a Moshi adapter for List<SinglePeopleData>, so each entry is parsed by whatever
 * adapter Moshi supplies for SinglePeopleData.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularPeopleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularPeopleData>() {
    /**
     * Key order here fixes the indices selectName returns, so the when branches in fromJson must
     * keep the same numbering: page 0, results 1, total_pages 2, total_results 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results",
            "total_pages", "total_results")

    /**
     * One adapter serves page, totalPages and totalResults; it is requested for the primitive int
     * class.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "page")

    private val nullableListOfSinglePeopleDataAdapter: JsonAdapter<List<SinglePeopleData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SinglePeopleData::class.java),
            emptySet(), "results")

    /**
     * Capacity 39 equals the built text's length: 21 characters for the prefix, 17 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PopularPeopleData").append(')')
        }

    override fun fromJson(reader: JsonReader): PopularPeopleData {
        var page: Int? = null
        var results: List<SinglePeopleData>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required key raises unexpectedNull, which names both
                // the Kotlin property and the JSON key.
                0 -> page = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                        "page", reader)
                // results keeps whatever the list adapter returns, so both a null value and a
                // missing key leave it null.
                1 -> results = this.nullableListOfSinglePeopleDataAdapter.fromJson(reader)
                2 -> totalPages = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                        "total_pages", reader)
                3 -> totalResults = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
                        "total_results", reader)
                -1 -> {
                    // selectName gives -1 without consuming an unknown key, so the name and then
                    // its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and raises missingProperty; for
        // example {"page":1,"total_pages":5} fails on total_results. A repeated key keeps its last
        // value because each match reassigns the variable.
        return PopularPeopleData(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            results = results,
            totalPages = totalPages ?: throw Util.missingProperty("totalPages",
                "total_pages", reader),
            totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                "total_results", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; results is passed to the list adapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PopularPeopleData?) {
        // A null object is rejected rather than written, so callers that need nulls must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("results")
        this.nullableListOfSinglePeopleDataAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        this.intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        this.intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
