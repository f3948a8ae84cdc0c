/*
 * Converts SinglePeopleData to and from JSON with Moshi's streaming API. fromJson reads the keys
 * of one object in any order, stores each recognised value in a local variable and builds the data
 * class once the object closes. Unlike the page adapter, it requires nothing, so {} yields a
 * SinglePeopleData with every property null. Adapters are fetched once in the constructor and
 * shared by all properties of the same type. The known_for list is handed to a Moshi adapter for
 * List<KnownFor>.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SinglePeopleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SinglePeopleData>() {
    /**
     * Position in this list is the index selectName returns, so adult is 0 and profile_path is 8;
     * reordering keys requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "gender", "id",
            "known_for", "known_for_department", "name", "original_name", "popularity",
            "profile_path")

    /**
     * Boxed Java classes are requested here and for Int and Double, matching the nullable property
     * types.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adult")

    /**
     * Shared by gender and id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gender")

    private val nullableListOfKnownForAdapter: JsonAdapter<List<KnownFor>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, KnownFor::class.java),
            emptySet(), "knownFor")

    /**
     * Also reused for name, originalName and profilePath; the label argument names only the first
     * property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "knownForDepartment")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")

    /**
     * Capacity 38 is the exact length: 21 prefix characters, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SinglePeopleData").append(')')
        }

    override fun fromJson(reader: JsonReader): SinglePeopleData {
        var adult: Boolean? = null
        var gender: Int? = null
        var id: Int? = null
        var knownFor: List<KnownFor>? = null
        var knownForDepartment: String? = null
        var name: String? = null
        var originalName: String? = null
        var popularity: Double? = null
        var profilePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No null check follows any read, so a JSON null simply leaves the property null.
                0 -> adult = this.nullableBooleanAdapter.fromJson(reader)
                1 -> gender = this.nullableIntAdapter.fromJson(reader)
                2 -> id = this.nullableIntAdapter.fromJson(reader)
                // Each KnownFor entry is parsed by whatever adapter Moshi provides for that type.
                3 -> knownFor = this.nullableListOfKnownForAdapter.fromJson(reader)
                4 -> knownForDepartment = this.nullableStringAdapter.fromJson(reader)
                5 -> name = this.nullableStringAdapter.fromJson(reader)
                6 -> originalName = this.nullableStringAdapter.fromJson(reader)
                7 -> popularity = this.nullableDoubleAdapter.fromJson(reader)
                8 -> profilePath = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown key, so both its name and its value
                    // must be skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null; a key that appears twice keeps its last value because each
        // match reassigns the variable.
        return SinglePeopleData(
            adult = adult,
            gender = gender,
            id = id,
            knownFor = knownFor,
            knownForDepartment = knownForDepartment,
            name = name,
            originalName = originalName,
            popularity = popularity,
            profilePath = profilePath
        )
    }

    /**
     * Names every one of the nine keys in a fixed order and hands null properties to their
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: SinglePeopleData?) {
        // A null object throws instead of being written; nullSafe() on the adapter is needed to
        // write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        this.nullableBooleanAdapter.toJson(writer, value_.adult)
        writer.name("gender")
        this.nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("known_for")
        this.nullableListOfKnownForAdapter.toJson(writer, value_.knownFor)
        writer.name("known_for_department")
        this.nullableStringAdapter.toJson(writer, value_.knownForDepartment)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("original_name")
        this.nullableStringAdapter.toJson(writer, value_.originalName)
        writer.name("popularity")
        this.nullableDoubleAdapter.toJson(writer, value_.popularity)
        writer.name("profile_path")
        this.nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.endObject()
    }
}
