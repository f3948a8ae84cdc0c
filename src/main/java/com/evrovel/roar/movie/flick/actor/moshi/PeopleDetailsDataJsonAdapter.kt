/*
 * Converts PeopleDetailsData to and from JSON by walking the object's keys. fromJson matches each
 * key against the options table, passes the value to a per-type adapter obtained from the shared
 * Moshi instance, and builds the data class once the object closes. toJson writes all fourteen
 * keys in a fixed order through the same adapters. The options list and the numbered branches in
 * fromJson must stay in the same order, because selectName returns a position in that list.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PeopleDetailsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeopleDetailsData>() {

    /**
     * This is the key table for selectName: position n here corresponds to branch n in fromJson,
     * so inserting a key means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adult",
            "also_known_as",
            "biography",
            "birthday",
            "deathday",
            "gender",
            "homepage",
            "id",
            "imdb_id",
            "known_for_department",
            "name",
            "place_of_birth",
            "popularity",
            "profile_path")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "adult")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "alsoKnownAs")

    /**
     * One String adapter serves all seven string properties; the property name passed here is used
     * in Moshi's error reporting, not to choose a key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "biography")

    /**
     * deathday and homepage share this Object adapter, so each comes back as whatever Moshi maps
     * the JSON value to, such as String, Double, Boolean, List, Map or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.javaObjectType, setOf(), "deathday")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "gender")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "popularity")

    override fun toString(): String {
        // A capacity of 39 is exactly the length of GeneratedJsonAdapter(PeopleDetailsData): 21 +
        // 17 + 1 characters.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("PeopleDetailsData").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): PeopleDetailsData {
        // Every property starts as null, so a key missing from the JSON yields null in the result
        // instead of an error.
        var adult: Boolean? = null
        var alsoKnownAs: List<String>? = null
        var biography: String? = null
        var birthday: String? = null
        var deathday: Any? = null
        var gender: Int? = null
        var homepage: Any? = null
        var id: Int? = null
        var imdbId: String? = null
        var knownForDepartment: String? = null
        var name: String? = null
        var placeOfBirth: String? = null
        var popularity: Double? = null
        var profilePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none of them.
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> adult = nullableBooleanAdapter.fromJson(reader)
                1 -> alsoKnownAs = nullableListOfStringAdapter.fromJson(reader)
                2 -> biography = nullableStringAdapter.fromJson(reader)
                3 -> birthday = nullableStringAdapter.fromJson(reader)
                4 -> deathday = nullableAnyAdapter.fromJson(reader)
                5 -> gender = nullableIntAdapter.fromJson(reader)
                6 -> homepage = nullableAnyAdapter.fromJson(reader)
                7 -> id = nullableIntAdapter.fromJson(reader)
                8 -> imdbId = nullableStringAdapter.fromJson(reader)
                9 -> knownForDepartment = nullableStringAdapter.fromJson(reader)
                10 -> name = nullableStringAdapter.fromJson(reader)
                11 -> placeOfBirth = nullableStringAdapter.fromJson(reader)
                12 -> popularity = nullableDoubleAdapter.fromJson(reader)
                13 -> profilePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unrecognised key is consumed together with its value, which may be a
                    // nested object or array, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader moves past the closing brace before
        // the result is built.
        reader.endObject()
        return PeopleDetailsData(
                adult = adult,
                alsoKnownAs = alsoKnownAs,
                biography = biography,
                birthday = birthday,
                deathday = deathday,
                gender = gender,
                homepage = homepage,
                id = id,
                imdbId = imdbId,
                knownForDepartment = knownForDepartment,
                name = name,
                placeOfBirth = placeOfBirth,
                popularity = popularity,
                profilePath = profilePath
        )
    }

    override fun toJson(writer: JsonWriter, value_: PeopleDetailsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Past the null check above, value_ is smart-cast to non-null for the property reads
        // below.
        writer.beginObject()
        // Each name is followed by its value; whether a null property still appears as a key with
        // a null value depends on the writer's serializeNulls setting.
        writer.name("adult")
        nullableBooleanAdapter.toJson(writer, value_.adult)
        writer.name("also_known_as")
        nullableListOfStringAdapter.toJson(writer, value_.alsoKnownAs)
        writer.name("biography")
        nullableStringAdapter.toJson(writer, value_.biography)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("deathday")
        nullableAnyAdapter.toJson(writer, value_.deathday)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("homepage")
        nullableAnyAdapter.toJson(writer, value_.homepage)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("imdb_id")
        nullableStringAdapter.toJson(writer, value_.imdbId)
        writer.name("known_for_department")
        nullableStringAdapter.toJson(writer, value_.knownForDepartment)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("place_of_birth")
        nullableStringAdapter.toJson(writer, value_.placeOfBirth)
        writer.name("popularity")
        nullableDoubleAdapter.toJson(writer, value_.popularity)
        writer.name("profile_path")
        nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.endObject()
    }
}
