/*
 * Parses and writes one page of search results as JSON, in the same shape as popular-movie pages
 * but with QueryResult elements. fromJson reads the object once and dispatches each known key by
 * its index in options. It delegates the list to Moshi's adapter for QueryResult and throws if any
 * of the four keys is null or missing. toJson writes them back in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.utils.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QueryDataJsonAdapter(moshi: Moshi) : JsonAdapter<QueryData>() {
    /**
     * Indexes 0 to 3 here are the when cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results", "total_pages",
        "total_results")

    /**
     * Reused for page, total_pages and total_results; "page" is only a name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val listOfQueryResultAdapter: JsonAdapter<List<QueryResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QueryResult::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(QueryData)"

    override fun fromJson(reader: JsonReader): QueryData {
        var page: Int? = null
        var results: List<QueryResult>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // A null results list throws rather than becoming empty, while an empty array []
                // is accepted.
                1 -> results = listOfQueryResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                    "results", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                    "total_pages", reader)
                3 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
                    "total_results", reader)
                -1 -> {
                    // Extra top-level keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with page and results but no total_pages throws missingProperty for totalPages
        // here.
        return QueryData(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
            totalResults = totalResults ?: throw Util.missingProperty("totalResults", "total_results", reader)
        )
    }

    /**
     * Rejects null; the list is written through the same QueryResult list adapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: QueryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("results")
        listOfQueryResultAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
