/*
 * Reads and writes Prom as a flat JSON object through Moshi's streaming reader and writer. While
 * reading, each key is matched against a fixed option table, and its value goes to a shared Int,
 * String or Double adapter and is held in a nullable local until the object closes. Unknown keys
 * are dropped, a null value for a known key throws at once, and a key that never appeared throws
 * when the Prom is built. Writing emits all six keys in one fixed order through the same
 * delegates.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromJsonAdapter(moshi: Moshi) :  JsonAdapter<Prom>() {

    /**
     * The position of each name here is the index that selectName returns, from 0 for "id" to 5
     * for "overview", and the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "poster_path",
        "release_date",
        "title",
        "vote_average",
        "overview"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * This String adapter is looked up once and serves all four String fields, in both fromJson
     * and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "posterPath")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "voteAverage")

    override fun toString(): String {
        // The capacity of 26 equals the length of "GeneratedJsonAdapter(Prom)": 20 + 1 + 4 + 1
        // characters.
        val s = StringBuilder(26).append("GeneratedJsonAdapter").append("(").append("Prom").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): Prom? {
        reader.beginObject()
        var idValue: Int? = null
        var posterPathValue: String? = null
        var releaseDateValue: String? = null
        var titleValue: String? = null
        var voteAverageValue: Double? = null
        var overviewValue: String? = null

        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            // Any key outside the options yields -1, and then both the name and its whole value,
            // nested or not, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue(); continue
                }
                // If a delegate yields null, Util.unexpectedNull throws with both the property
                // name and the JSON name.
                0 -> idValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> posterPathValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("posterPath", "poster_path", reader)
                2 -> releaseDateValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("releaseDate", "release_date", reader)
                3 -> titleValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> voteAverageValue = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("voteAverage", "vote_average", reader)
                5 -> overviewValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overview", "overview", reader)
                }
        }
        reader.endObject()
        // Arguments are checked left to right, so {"id":5} fails on posterPath first.
        return Prom(
            idValue ?: throw Util.missingProperty("id", "id", reader),
            posterPathValue ?: throw Util.missingProperty("posterPath", "poster_path", reader),
            releaseDateValue ?: throw Util.missingProperty("releaseDate", "release_date", reader),
            titleValue ?: throw Util.missingProperty("title", "title", reader),
            voteAverageValue ?: throw Util.missingProperty("voteAverage", "vote_average", reader),
            overviewValue ?: throw Util.missingProperty("overview", "overview", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Prom?) {
        // Passing a null Prom throws, because this adapter writes only objects.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("poster_path")
        stringAdapter.toJson(writer, value_.posterPath)
        writer.name("release_date")
        stringAdapter.toJson(writer, value_.releaseDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("vote_average")
        doubleAdapter.toJson(writer, value_.voteAverage)
        writer.name("overview")
        stringAdapter.toJson(writer, value_.overview)
        writer.endObject()
    }

}
