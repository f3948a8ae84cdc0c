/*
 * Converts between one JSON object and a QueryResult with Moshi. fromJson matches each key to its
 * position in options, reads the value through a delegate adapter for that type, and builds the
 * object once the object has been fully read. toJson writes all fourteen properties back under the
 * same snake_case keys. The delegate adapters are fetched from the Moshi instance once, at
 * construction, and both directions share them. While reading, a bitmask records which properties
 * with defaults were seen, and that mask decides which constructor is called.
 */
package com.evrovel.roar.movie.flick.actor.utils.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryResultJsonAdapter(moshi: Moshi) : JsonAdapter<QueryResult>() {
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QueryResult").append(')')
  }

  /**
   * Each name's index in this list is the number selectName returns, so the when branches in
   * fromJson depend on this exact order; for example "poster_path" is index 8.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("adult", "backdrop_path", "genre_ids", "id", "original_language",
      "original_title", "overview", "popularity", "poster_path", "release_date", "title", "video",
      "vote_average", "vote_count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "adult")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backdropPath")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "genreIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "originalLanguage")

  /**
   * The boxed Double class is requested, matching the nullable Double? type this adapter is
   * declared with, so a JSON null can come back as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "popularity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "video")

  @Volatile
  private var constructorRef: Constructor<QueryResult>? = null

  public override fun fromJson(reader: JsonReader): QueryResult? {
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
    // Bits cleared here mark properties with defaults that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped along with its whole value, nested objects included, so
          // extra fields do not stop the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property fails here, at read time; a key that
          // never appears fails later with missingProperty instead.
          adult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "adult",
            reader)
        }
        1 -> {
          backdropPath = nullableStringAdapter.fromJson(reader)
          // Bit 1 (value 2) is cleared even when the value read is null, so an explicit null
          // replaces the constructor default rather than falling back to it.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // genre_ids has no mask bit, so an absent key and a JSON null both leave genreIds as
          // null.
          genreIds = nullableListOfIntAdapter.fromJson(reader)
        }
        3 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          originalLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalLanguage",
            "original_language", reader)
        }
        5 -> {
          originalTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTitle",
            "original_title", reader)
        }
        6 -> {
          overview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overview",
            "overview", reader)
        }
        7 -> {
          popularity = nullableDoubleAdapter.fromJson(reader)
        }
        8 -> {
          posterPath = nullableStringAdapter.fromJson(reader)
          // Bit 8 (value 256) marks poster_path as present; with bit 1 also cleared, -1 - 2 - 256
          // gives -259.
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          releaseDate = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        }
        11 -> {
          video = nullableBooleanAdapter.fromJson(reader)
        }
        12 -> {
          voteAverage = nullableDoubleAdapter.fromJson(reader)
        }
        13 -> {
          voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
            "vote_count", reader)
        }
      }
    }
    // endObject is called only after every key has been consumed. Missing-property checks run
    // after it, so the reader has already passed the whole object.
    reader.endObject()
    // -259: both backdrop_path and poster_path were present
    return if (mask0 == -259) {
      // When both defaulted keys appeared, every argument is known, so the primary constructor is
      // called directly and no reflection is needed.
      QueryResult(
        adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
        backdropPath = backdropPath,
        genreIds = genreIds,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        originalLanguage = originalLanguage ?: throw Util.missingProperty("originalLanguage",
            "original_language", reader),
        originalTitle = originalTitle ?: throw Util.missingProperty("originalTitle",
            "original_title", reader),
        overview = overview ?: throw Util.missingProperty("overview", "overview", reader),
        popularity = popularity,
        posterPath = posterPath,
        releaseDate = releaseDate,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        video = video,
        voteAverage = voteAverage,
        voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader)
      )
    } else {
      // The parameter list is the fourteen property types in declaration order, then an Int mask
      // and the DefaultConstructorMarker. Primitive and boxed classes must match the property
      // nullability, or the lookup finds no constructor.
      val localConstructor = this.constructorRef ?:
          QueryResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 is passed as-is: each bit still set tells Kotlin to use that parameter's default. If
      // only poster_path was absent, the mask is -3, bit 8 is set, and posterPath takes its
      // default while the passed null is ignored.
      localConstructor.newInstance(
        adult ?: throw Util.missingProperty("adult", "adult", reader),
        backdropPath,
        genreIds,
        id ?: throw Util.missingProperty("id", "id", reader),
        originalLanguage ?: throw Util.missingProperty("originalLanguage", "original_language",
            reader),
        originalTitle ?: throw Util.missingProperty("originalTitle", "original_title", reader),
        overview ?: throw Util.missingProperty("overview", "overview", reader),
        popularity,
        posterPath,
        releaseDate,
        title ?: throw Util.missingProperty("title", "title", reader),
        video,
        voteAverage,
        voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: QueryResult?) {
    // This adapter does not accept a null root value; a caller with nullable data must use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in a fixed order, whether its value is null or not, under the same
    // keys that fromJson reads.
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
    nullableDoubleAdapter.toJson(writer, value_.popularity)
    writer.name("poster_path")
    nullableStringAdapter.toJson(writer, value_.posterPath)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("video")
    nullableBooleanAdapter.toJson(writer, value_.video)
    writer.name("vote_average")
    nullableDoubleAdapter.toJson(writer, value_.voteAverage)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    writer.endObject()
  }
}
