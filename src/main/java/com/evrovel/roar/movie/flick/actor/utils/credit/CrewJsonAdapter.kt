/*
 * Converts between JSON objects and Crew values with Moshi, mapping snake_case keys such as
 * credit_id to Crew's properties. fromJson reads keys in any order into local nullable slots and
 * fails on a null or missing required value. It records in a bit mask whether profile_path
 * appeared, and that mask picks either the plain Crew constructor or a cached reflective call to
 * the defaults constructor. toJson writes the eleven keys back in a fixed order. The per-type
 * adapters and the constructor cache are built once per instance and shared by every call.
 */
package com.evrovel.roar.movie.flick.actor.utils.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Crew>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adult",
      "credit_id", "department", "gender", "id", "job", "known_for_department", "name",
      "original_name", "popularity", "profile_path")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "adult")

  /**
   * Shared by all six required text fields; profile_path uses the nullable adapter below instead,
   * since it alone may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "creditId")

  /**
   * Serves both gender and id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "popularity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilePath")

  /**
   * Caches the defaults constructor found by reflection so getDeclaredConstructor runs once per
   * adapter; concurrent first calls may each look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<Crew>? = null

  /**
   * The capacity 26 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crew").append(')') }

  override fun fromJson(reader: JsonReader): Crew {
    // All bits start set; clearing bit 10 marks that profile_path, the eleventh constructor
    // parameter, was present, which tells the defaults constructor not to apply its default for
    // it.
    var mask = -1
    var adult: Boolean? = null
    var creditId: String? = null
    var department: String? = null
    var gender: Int? = null
    var id: Int? = null
    var job: String? = null
    var knownForDepartment: String? = null
    var name: String? = null
    var originalName: String? = null
    var popularity: Double? = null
    var profilePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, nested content included, are skipped so extra fields in
          // the input do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value for a required field fails at once, before the rest of the
          // object is read.
          adult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "adult",
              reader)
        }
        1 -> {
          creditId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditId",
              "credit_id", reader)
        }
        2 -> {
          department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department",
              "department", reader)
        }
        3 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
        }
        4 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
          job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)
        }
        6 -> {
          knownForDepartment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "knownForDepartment", "known_for_department", reader)
        }
        7 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        8 -> {
          originalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalName",
              "original_name", reader)
        }
        9 -> {
          popularity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popularity",
              "popularity", reader)
        }
        10 -> {
          // An explicit null is accepted and still clears the bit, so {"profile_path": null}
          // yields null rather than Crew's default.
          profilePath = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // Example: input lacking profile_path leaves mask at -1, which differs from 0xfffffbff, so the
    // else branch runs and Crew's own default fills profilePath. Required keys that never appeared
    // in the input fail in either branch with missingProperty.
    if (mask == 0xfffffbff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Crew(
          adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
          creditId = creditId ?: throw Util.missingProperty("creditId", "credit_id", reader),
          department = department ?: throw Util.missingProperty("department", "department", reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          job = job ?: throw Util.missingProperty("job", "job", reader),
          knownForDepartment = knownForDepartment ?: throw
              Util.missingProperty("knownForDepartment", "known_for_department", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          originalName = originalName ?: throw Util.missingProperty("originalName", "original_name",
              reader),
          popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
          profilePath = profilePath
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Crew> = this.constructorRef ?:
          Crew::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow Crew's parameter order, then the mask and a null marker slot as the
      // synthetic constructor expects; this fails at runtime if Crew's parameter list or types
      // change without the lookup above changing to match.
      return localConstructor.newInstance(
          adult ?: throw Util.missingProperty("adult", "adult", reader),
          creditId ?: throw Util.missingProperty("creditId", "credit_id", reader),
          department ?: throw Util.missingProperty("department", "department", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          job ?: throw Util.missingProperty("job", "job", reader),
          knownForDepartment ?: throw Util.missingProperty("knownForDepartment",
              "known_for_department", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          originalName ?: throw Util.missingProperty("originalName", "original_name", reader),
          popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
          profilePath,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Crew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, which accepts keys in any order, this always emits every key in this fixed
    // order, with profile_path passed through the nullable adapter so a null value there does not
    // throw.
    writer.beginObject()
    writer.name("adult")
    booleanAdapter.toJson(writer, value_.adult)
    writer.name("credit_id")
    stringAdapter.toJson(writer, value_.creditId)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("job")
    stringAdapter.toJson(writer, value_.job)
    writer.name("known_for_department")
    stringAdapter.toJson(writer, value_.knownForDepartment)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("original_name")
    stringAdapter.toJson(writer, value_.originalName)
    writer.name("popularity")
    doubleAdapter.toJson(writer, value_.popularity)
    writer.name("profile_path")
    nullableStringAdapter.toJson(writer, value_.profilePath)
    writer.endObject()
  }
}
