/*
 * Converts between JSON objects with snake_case keys and MovieData values using Moshi. Reading
 * checks each key against a fixed option table and fills one local variable per property through
 * shared per-type adapters. A bitmask records whether backdrop_path and poster_path arrived.
 * MovieData is then built either directly or through a cached reflective constructor that applies
 * defaults. Writing emits all fourteen keys in one fixed order, and the only mutable field is that
 * cached constructor.
 */
package com.evrovel.roar.movie.flick.actor.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class MovieDataJsonAdapter(moshi: Moshi) : JsonAdapter<MovieData>() {
    /**
     * Each key's position here is the number selectName returns in fromJson, so reordering or
     * inserting a key shifts every branch of the when. A new key needs a branch with its matching
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "backdrop_path",
            "genre_ids", "id", "original_language", "original_title", "overview", "popularity",
            "poster_path", "release_date", "title", "video", "vote_average", "vote_count")

    /**
     * Each adapter is resolved once from moshi and shared by all properties of its type. The
     * primitive-type adapters serve properties that fromJson itself refuses to leave null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "adult")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "backdropPath")

    /**
     * The element type is boxed Int because a parameterized List type cannot take a primitive
     * argument.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "genreIds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "originalLanguage")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "popularity")

    /**
     * Uses the boxed Boolean type rather than the primitive, so video can hold null, unlike adult,
     * which goes through booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "video")

    @Volatile
    private var constructorRef: Constructor<MovieData>? = null

    /**
     * Returns a fixed label that does not depend on any instance state.
     */
    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("MovieData").append(')').toString()
    }

    /**
     * Reads in one pass: collect the values into locals, then check required properties, then
     * construct.
     */
    override fun fromJson(reader: JsonReader): MovieData {
        reader.beginObject()
        var adult: Boolean? = null
        var backdropPath: String? = null
        var genreIds: List<Int>? = null
        var id: Int? = null
        var originalLanguage: String? = null
        var originalTitle: String? = null
        var overview: String? = null
        var popularity: Double? = null
        var posterPath: String? = null
        var releaseDate: String? = null
        var title: String? = null
        var video: Boolean? = null
        var voteAverage: Double? = null
        var voteCount: Int? = null
        // Holds the properties still to be defaulted. All bits start set, and a bit is cleared
        // only when its key is read: bit 1 for backdrop_path and bit 8 for poster_path.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes an unknown key together with its value, so the reader is left on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adult = booleanAdapter.fromJson(reader)
                    // A JSON null for a required property fails here at once, naming both the
                    // Kotlin and the JSON name, rather than waiting for construction.
                    if (adult == null) {
                        throw Util.unexpectedNull("adult", "adult", reader)
                    }
                }
                1 -> {
                    backdropPath = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0xfffffffd) even when the value read is null, because an
                    // explicit null still counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // genre_ids, release_date and video accept null and leave mask0 unchanged, so
                    // a missing key just leaves the local null.
                    genreIds = nullableListOfIntAdapter.fromJson(reader)
                }
                3 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                4 -> {
                    originalLanguage = stringAdapter.fromJson(reader)
                    if (originalLanguage == null) {
                        throw Util.unexpectedNull("originalLanguage",
                                "original_language", reader)
                    }
                }
                5 -> {
                    originalTitle = stringAdapter.fromJson(reader)
                    if (originalTitle == null) {
                        throw Util.unexpectedNull("originalTitle",
                                "original_title", reader)
                    }
                }
                6 -> {
                    overview = stringAdapter.fromJson(reader)
                    if (overview == null) {
                        throw Util.unexpectedNull("overview", "overview", reader)
                    }
                }
                7 -> {
                    popularity = doubleAdapter.fromJson(reader)
                    if (popularity == null) {
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                    }
                }
                8 -> {
                    posterPath = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8 (0xfffffeff), even for an explicit null.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                11 -> {
                    video = nullableBooleanAdapter.fromJson(reader)
                }
                12 -> {
                    voteAverage = doubleAdapter.fromJson(reader)
                    if (voteAverage == null) {
                        throw Util.unexpectedNull("voteAverage",
                                "vote_average", reader)
                    }
                }
                13 -> {
                    voteCount = intAdapter.fromJson(reader)
                    if (voteCount == null) {
                        throw Util.unexpectedNull("voteCount", "vote_count",
                                reader)
                    }
                }
            }
        }
        // Consumes the closing brace. Required properties are only checked after this point, once
        // the whole object has been read.
        reader.endObject()
        // 0xfffffefd is -1 with bits 1 and 8 cleared, meaning both backdrop_path and poster_path
        // were present. For example, an object missing only poster_path leaves mask0 at 0xfffffffd
        // and takes the reflective branch.
        return if (mask0 == 0xfffffefd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MovieData(
                    adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
                    backdropPath = backdropPath,
                    genreIds = genreIds,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    originalLanguage = originalLanguage ?: throw
                    Util.missingProperty("originalLanguage", "original_language", reader),
                    originalTitle = originalTitle ?: throw
                    Util.missingProperty("originalTitle", "original_title", reader),
                    overview = overview ?: throw
                    Util.missingProperty("overview", "overview", reader),
                    popularity = popularity ?: throw
                    Util.missingProperty("popularity", "popularity", reader),
                    posterPath = posterPath,
                    releaseDate = releaseDate,
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    video = video,
                    voteAverage = voteAverage ?: throw
                    Util.missingProperty("voteAverage", "vote_average", reader),
                    voteCount = voteCount ?: throw
                    Util.missingProperty("voteCount", "vote_count", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MovieData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Double::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes arguments in declared parameter order, then mask0, whose set bits tell the
            // synthetic constructor which parameters get their defaults, then null for the marker
            // parameter. A missing required property still throws missingProperty.
            localConstructor.newInstance(
                    adult ?: throw Util.missingProperty("adult", "adult", reader),
                    backdropPath,
                    genreIds,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    originalLanguage ?: throw
                    Util.missingProperty("originalLanguage", "original_language", reader),
                    originalTitle ?: throw Util.missingProperty("originalTitle",
                            "original_title", reader),
                    overview ?: throw Util.missingProperty("overview", "overview", reader),
                    popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
                    posterPath,
                    releaseDate,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    video,
                    voteAverage ?: throw Util.missingProperty("voteAverage", "vote_average",
                            reader),
                    voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null MovieData, and wrapping this adapter with nullSafe() handles null before it
     * reaches here.
     */
    override fun toJson(writer: JsonWriter, value_: MovieData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property under its snake_case key in the same order as options. Nullable
        // properties go through the nullable adapters, so their null values reach the writer.
        writer.beginObject()
        writer.name("adult")
        booleanAdapter.toJson(writer, value_.adult)
        writer.name("backdrop_path")
        nullableStringAdapter.toJson(writer, value_.backdropPath)
        writer.name("genre_ids")
        nullableListOfIntAdapter.toJson(writer, value_.genreIds)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("original_language")
        stringAdapter.toJson(writer, value_.originalLanguage)
        writer.name("original_title")
        stringAdapter.toJson(writer, value_.originalTitle)
        writer.name("overview")
        stringAdapter.toJson(writer, value_.overview)
        writer.name("popularity")
        doubleAdapter.toJson(writer, value_.popularity)
        writer.name("poster_path")
        nullableStringAdapter.toJson(writer, value_.posterPath)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("video")
        nullableBooleanAdapter.toJson(writer, value_.video)
        writer.name("vote_average")
        doubleAdapter.toJson(writer, value_.voteAverage)
        writer.name("vote_count")
        intAdapter.toJson(writer, value_.voteCount)
        writer.endObject()
    }
}
