/*
 * Reads and writes AppConfig as a JSON object through Moshi. fromJson walks the object once,
 * matching each key against a fixed name table and holding values in nullable locals. It builds
 * the data class only after endObject, and throws if any key was absent or held null. toJson
 * writes all seven keys in a fixed order with the same delegate adapters, so a round trip keeps
 * every field. The delegate adapters are resolved from the Moshi instance once, at construction,
 * and reused on every call.
 */
package com.evrovel.roar.movie.flick.actor.format.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfig>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering this
     * list without renumbering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hot_pron",
            "in_reviewing", "movie_source", "play_movie_source", "prom", "notify",
            "movie_enter")

    /**
     * One Boolean adapter serves all four Boolean fields, although it is requested under the first
     * one's name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hotPron")

    /**
     * List<MovieSource> is built as a parameterized type so Moshi supplies a list adapter whose
     * elements are read as MovieSource rather than as untyped values.
     */
    private val listOfMovieSourceAdapter: JsonAdapter<List<MovieSource>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MovieSource::class.java), emptySet(), "movieSource")

    private val listOfPromAdapter: JsonAdapter<List<Prom>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Prom::class.java),
            emptySet(), "prom")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "notify")

    /**
     * Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
     * for "AppConfig" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("AppConfig").append(')') }

    override fun fromJson(reader: JsonReader): AppConfig {

        // Every local starts null, so after the loop a null can only mean the key never appeared;
        // a JSON null is rejected earlier, while the value is read.
        var hotPron: Boolean? = null
        var inReviewing: Boolean? = null
        var movieSource: List<MovieSource>? = null
        var playMovieSource: Boolean? = null
        var prom: List<Prom>? = null
        var notify: Int? = null
        var movieEnter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A key that
            // appears twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    hotPron = booleanAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, which
                    // is distinct from the missingProperty error raised for an absent key.
                    if (hotPron == null) {
                        throw Util.unexpectedNull("hotPron", "hot_pron", reader)
                    }
                }
                1 -> {
                    inReviewing = booleanAdapter.fromJson(reader)
                    if (inReviewing == null) {
                        throw Util.unexpectedNull("inReviewing", "in_reviewing", reader)
                    }
                }
                2 -> {
                    movieSource = listOfMovieSourceAdapter.fromJson(reader)
                    if (movieSource == null) {
                        throw Util.unexpectedNull("movieSource", "movie_source", reader)
                    }
                }
                3 -> {
                    playMovieSource = booleanAdapter.fromJson(reader)
                    if (playMovieSource == null) {
                        throw Util.unexpectedNull("playMovieSource", "play_movie_source", reader)
                    }
                }
                4 -> {
                    prom = listOfPromAdapter.fromJson(reader)
                    if (prom == null) {
                        throw Util.unexpectedNull("prom", "prom", reader)
                    }
                }
                5 -> {
                    notify = intAdapter.fromJson(reader)
                    if (notify == null) {
                        throw Util.unexpectedNull("notify", "notify", reader)
                    }
                }
                6 -> {
                    movieEnter = booleanAdapter.fromJson(reader)
                    if (movieEnter == null) {
                        throw Util.unexpectedNull("movieEnter", "movie_enter", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, including nested objects
                    // or arrays, so the loop resumes on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace once hasNext is false, leaving the reader positioned for
        // whatever encloses this object.
        reader.endObject()
        // Arguments are evaluated in declaration order, so the first absent field is the one
        // reported; for example, JSON lacking both notify and prom reports prom.
        return AppConfig(
                hotPron = hotPron ?: throw Util.missingProperty("hotPron", "hot_pron", reader),
                inReviewing = inReviewing ?: throw Util.missingProperty("inReviewing",
                "in_reviewing", reader),
                movieSource = movieSource ?: throw Util.missingProperty("movieSource",
                "movie_source", reader),
                playMovieSource = playMovieSource ?: throw Util.missingProperty("playMovieSource",
                "play_movie_source", reader),
                prom = prom ?: throw Util.missingProperty("prom", "prom", reader),
                notify = notify ?: throw Util.missingProperty("notify", "notify", reader),
                movieEnter = movieEnter ?: throw Util.missingProperty("movieEnter", "movie_enter",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppConfig?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, and all seven are written every time because
        // none of the properties can be null.
        writer.beginObject()
        writer.name("hot_pron")
        booleanAdapter.toJson(writer, value.hotPron)
        writer.name("in_reviewing")
        booleanAdapter.toJson(writer, value.inReviewing)
        writer.name("movie_source")
        listOfMovieSourceAdapter.toJson(writer, value.movieSource)
        writer.name("play_movie_source")
        booleanAdapter.toJson(writer, value.playMovieSource)
        writer.name("prom")
        listOfPromAdapter.toJson(writer, value.prom)
        writer.name("notify")
        intAdapter.toJson(writer, value.notify)
        writer.name("movie_enter")
        booleanAdapter.toJson(writer, value.movieEnter)
        writer.endObject()
    }
}
