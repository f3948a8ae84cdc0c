/*
 * Converts between a JSON object and Cast using Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option list and reads its value with one of five element
 * adapters. It tracks in a bit mask whether profile_path was seen, then builds Cast either
 * directly or through the defaults constructor so profilePath takes its default. toJson writes
 * every property back under its JSON key in declaration order. The option list order, the when
 * branch indices and the constructor argument order must all agree.
 */
package com.evrovel.roar.movie.flick.actor.utils.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to look up the element adapters once, at construction, and they are reused
 * for every call.
 */
class CastJsonAdapter(moshi: Moshi) : JsonAdapter<Cast>() {

    /**
     * selectName returns the index of the matched name in this list, so index n must stay bound to
     * the n-th Cast property, and a new key needs a when branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adult",
        "cast_id",
        "character",
        "credit_id",
        "gender",
        "id",
        "known_for_department",
        "name",
        "order",
        "original_name",
        "popularity",
        "profile_path"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "adult"
    )

    /**
     * One Int adapter serves castId, gender, id and order, although it is looked up under castId's
     * name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "castId"
    )

    /**
     * Shared by all five non-null String properties; the callers turn a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "character"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "popularity"
    )

    /**
     * Same String type as stringAdapter, but its result is kept even when null, since profilePath
     * is the one nullable property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "profilePath"
    )

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Cast).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Cast").append(')')
    }

    /**
     * Set lazily by the first object that lacks profile_path. Volatile makes the cached
     * constructor visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Cast>? = null

    /**
     * Each value goes into a nullable local first, because keys may come in any order and a key
     * that never appears must be detected after the object ends.
     */
    override fun fromJson(reader: JsonReader): Cast {
        var adult: Boolean? = null
        var castId: Int? = null
        var character: String? = null
        var creditId: String? = null
        var gender: Int? = null
        var id: Int? = null
        var knownForDepartment: String? = null
        var name: String? = null
        var order: Int? = null
        var originalName: String? = null
        var popularity: Double? = null
        var profilePath: String? = null

        // All bits set means every default still applies. Bit 11 (0x800) matches profilePath, the
        // twelfth constructor parameter, and is cleared once its key is read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both name and value, so extra fields in the JSON
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null for a non-null property fails here, naming both
                // the Kotlin and JSON names. An absent key fails later with missingProperty.
                0 -> {
                    adult = booleanAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("adult", "adult", reader)
                }

                1 ->
                    castId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "castId", "cast_id", reader
                    )

                2 -> character = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("character", "character", reader)

                3 -> creditId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("creditId", "credit_id", reader)

                4 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gender", "gender", reader
                )

                5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                6 -> knownForDepartment =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "knownForDepartment", "known_for_department", reader
                        )

                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                8 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order", "order", reader
                )

                9 -> originalName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalName", "original_name", reader)

                10 -> popularity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("popularity", "popularity", reader)

                11 -> {
                    profilePath = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is null, so an explicit null is passed through
                    // rather than replaced by the default.
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }

        reader.endObject()

        // Example: with profile_path present, mask becomes -1 AND 0xfffff7ff, which equals
        // 0xfffff7ff, so the plain constructor is used. With it absent, mask stays -1 and the else
        // branch calls the synthetic constructor with the twelve values, the mask and a null
        // marker. Kotlin then substitutes the default for each defaulted parameter whose mask bit
        // is set, giving profilePath = null.
        return if (mask == 0xfffff7ff.toInt()) {
            // A required value that is still null here means its key never appeared, and
            // missingProperty throws before any object is built.
            Cast(
                adult = adult ?: throw Util.missingProperty(
                    "adult", 
                    "adult", 
                    reader
                ),

                castId = castId ?: throw Util.missingProperty(
                    "castId", 
                    "cast_id", 
                    reader
                ),

                character = character ?: throw Util.missingProperty(
                    "character", 
                    "character", 
                    reader
                ),

                creditId = creditId ?: throw Util.missingProperty(
                    "creditId", 
                    "credit_id", 
                    reader
                ),

                gender = gender ?: throw Util.missingProperty(
                    "gender", 
                    "gender", 
                    reader
                ),

                id = id ?: throw Util.missingProperty(
                    "id", 
                    "id", 
                    reader
                ),

                knownForDepartment = knownForDepartment ?: throw Util.missingProperty(
                    "knownForDepartment",
                    "known_for_department",
                    reader
                ),

                name = name ?: throw Util.missingProperty(
                    "name", 
                    "name", 
                    reader
                ),

                order = order ?: throw Util.missingProperty(
                    "order", 
                    "order", 
                    reader
                ),

                originalName = originalName ?: throw Util.missingProperty(
                    "originalName",
                    "original_name",
                    reader
                ),

                popularity = popularity ?: throw Util.missingProperty(
                    "popularity",
                    "popularity",
                    reader
                ),

                profilePath = profilePath
            )
        } else {
            (this.constructorRef ?: Cast::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
                adult ?: throw Util.missingProperty("adult", "adult", reader),
                castId ?: throw Util.missingProperty("castId", "cast_id", reader),
                character ?: throw Util.missingProperty("character", "character", reader),
                creditId ?: throw Util.missingProperty("creditId", "credit_id", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                knownForDepartment
                    ?: throw Util.missingProperty(
                        "knownForDepartment", 
                        "known_for_department", 
                        reader
                    ),

                name ?: throw Util.missingProperty("name", "name", reader),
                order ?: throw Util.missingProperty("order", "order", reader),
                originalName
                    ?: throw Util.missingProperty("originalName", "original_name", reader),

                popularity
                    ?: throw Util.missingProperty("popularity", "popularity", reader),

                profilePath,
                mask,
                null,
            )
        }
    }

    /**
     * Throws on a null Cast instead of writing JSON null; wrapping the adapter with nullSafe
     * covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: Cast?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written under the same names fromJson matches, so output read back through
        // fromJson gives the same property values.
        writer.beginObject()
        writer.name("adult")
        booleanAdapter.toJson(writer, value_.adult)
        writer.name("cast_id")
        intAdapter.toJson(writer, value_.castId)
        writer.name("character")
        stringAdapter.toJson(writer, value_.character)
        writer.name("credit_id")
        stringAdapter.toJson(writer, value_.creditId)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("known_for_department")
        stringAdapter.toJson(writer, value_.knownForDepartment)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("original_name")
        stringAdapter.toJson(writer, value_.originalName)
        writer.name("popularity")
        doubleAdapter.toJson(writer, value_.popularity)
        writer.name("profile_path")
        // profilePath may be null, and how a null value is emitted is left to the JsonWriter's own
        // settings.
        nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.endObject()
    }
}
