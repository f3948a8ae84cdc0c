/*
 * Converts NowPlayingData to and from JSON, handing nested parts to other Moshi adapters: one for
 * Dates, one Int adapter shared by all three counts, and a List<MovieData> adapter built from a
 * parameterized type. fromJson walks the object's keys, decodes each into a nullable local and
 * skips unknown ones. It then constructs the result and throws if any of the five keys was
 * missing. toJson emits all five keys in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.utils.playing

import com.evrovel.roar.movie.flick.actor.utils.MovieData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NowPlayingDataJsonAdapter(moshi: Moshi) : JsonAdapter<NowPlayingData>() {
    /**
     * Position in this list is the index selectName returns, tying dates to 0 through
     * total_results to 4 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "page", "results", "total_pages",
        "total_results")

    private val datesAdapter: JsonAdapter<Dates> = moshi.adapter(Dates::class.java, emptySet(), "dates")
    /**
     * Shared by page, total_pages and total_results.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")
    /**
     * The element type is passed through Types.newParameterizedType because erasure drops
     * MovieData from List<MovieData> at runtime.
     */
    private val listOfMovieDataAdapter: JsonAdapter<List<MovieData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MovieData::class.java), emptySet(), "results")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "NowPlayingData" + ")")
    }

    override fun fromJson(reader: JsonReader): NowPlayingData {
        var dates: Dates? = null
        var page: Int? = null
        var results: List<MovieData>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dates = datesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates", "dates",
                    reader)

                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)

                // Decoding of each element goes to the MovieData adapter that Moshi resolves; a
                // null list throws here, but an empty list is accepted.
                2 -> results = listOfMovieDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                    "results", reader)

                3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                    "total_pages", reader)

                4 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
                    "total_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so if dates is present but page and results
        // are both absent, the error names page.
        return NowPlayingData(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader), page = page
                ?: throw Util.missingProperty("page", "page", reader), results =
                results
                ?: throw Util.missingProperty("results", "results", reader), totalPages =
                totalPages
                ?: throw Util.missingProperty("totalPages", "total_pages", reader), totalResults =
                totalResults ?: throw Util.missingProperty("totalResults", "total_results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NowPlayingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        datesAdapter.toJson(writer, value_.dates)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("results")
        listOfMovieDataAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
