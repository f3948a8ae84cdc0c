/*
 * Converts Crew to and from JSON objects with Moshi. The constructor asks Moshi for one delegate
 * adapter per value type, and both fromJson and toJson route each property through those
 * delegates. fromJson matches keys against a prebuilt options table and collects values into
 * locals. It builds Crew only after the object ends, and it requires id to be present and
 * non-null.
 */
package com.evrovel.roar.movie.flick.actor.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CrewJsonAdapter(moshi: Moshi) : JsonAdapter<Crew>() {
  /**
   * The index order must match the when branches in fromJson: selectName returns the position of
   * the matched key, so "genre_ids" gives 4, and it returns -1 for any unlisted key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adult", "backdrop_path",
      "credit_id", "department", "genre_ids", "id", "job", "original_language", "original_title",
      "overview", "popularity", "poster_path", "release_date", "title", "video", "vote_average",
      "vote_count")

  /**
   * The boxed Boolean type lets this delegate return null for a JSON null; the last argument only
   * labels the field in lookup errors.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adult")

  /**
   * This delegate is shared by all ten String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backdropPath")

  /**
   * The parameterized List<Integer> type makes this delegate decode genre_ids element by element
   * into boxed Ints.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "genreIds")

  /**
   * The primitive int type matches the non-null Crew.id; fromJson still checks this delegate's
   * result for null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")

  /**
   * A capacity of 26 equals the length of the fixed text "GeneratedJsonAdapter(Crew)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crew").append(')') }

  /**
   * Every local starts as null, so a key missing from the input leaves its property null, and a
   * repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Crew {
    var adult: Boolean? = null
    var backdropPath: String? = null
    var creditId: String? = null
    var department: String? = null
    var genreIds: List<Int>? = null
    var id: Int? = null
    var job: String? = null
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
    // If the next token is not an object, beginObject throws before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adult = nullableBooleanAdapter.fromJson(reader)
        1 -> backdropPath = nullableStringAdapter.fromJson(reader)
        2 -> creditId = nullableStringAdapter.fromJson(reader)
        3 -> department = nullableStringAdapter.fromJson(reader)
        4 -> genreIds = nullableListOfIntAdapter.fromJson(reader)
        // An explicit JSON null for id throws immediately and names the key, instead of being
        // treated as missing.
        5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> job = nullableStringAdapter.fromJson(reader)
        7 -> originalLanguage = nullableStringAdapter.fromJson(reader)
        8 -> originalTitle = nullableStringAdapter.fromJson(reader)
        9 -> overview = nullableStringAdapter.fromJson(reader)
        10 -> popularity = nullableDoubleAdapter.fromJson(reader)
        11 -> posterPath = nullableStringAdapter.fromJson(reader)
        12 -> releaseDate = nullableStringAdapter.fromJson(reader)
        13 -> title = nullableStringAdapter.fromJson(reader)
        14 -> video = nullableBooleanAdapter.fromJson(reader)
        15 -> voteAverage = nullableDoubleAdapter.fromJson(reader)
        16 -> voteCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is still null here only when the key never appeared, and in that case missingProperty
    // throws instead of constructing Crew.
    return Crew(
        adult = adult,
        backdropPath = backdropPath,
        creditId = creditId,
        department = department,
        genreIds = genreIds,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        job = job,
        originalLanguage = originalLanguage,
        originalTitle = originalTitle,
        overview = overview,
        popularity = popularity,
        posterPath = posterPath,
        releaseDate = releaseDate,
        title = title,
        video = video,
        voteAverage = voteAverage,
        voteCount = voteCount
    )
  }

  /**
   * Keys are written in the same order as the options table. For a null property the delegate
   * writes null, and the writer drops that name unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value: Crew?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adult")
    nullableBooleanAdapter.toJson(writer, value.adult)
    writer.name("backdrop_path")
    nullableStringAdapter.toJson(writer, value.backdropPath)
    writer.name("credit_id")
    nullableStringAdapter.toJson(writer, value.creditId)
    writer.name("department")
    nullableStringAdapter.toJson(writer, value.department)
    writer.name("genre_ids")
    nullableListOfIntAdapter.toJson(writer, value.genreIds)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value.job)
    writer.name("original_language")
    nullableStringAdapter.toJson(writer, value.originalLanguage)
    writer.name("original_title")
    nullableStringAdapter.toJson(writer, value.originalTitle)
    writer.name("overview")
    nullableStringAdapter.toJson(writer, value.overview)
    writer.name("popularity")
    nullableDoubleAdapter.toJson(writer, value.popularity)
    writer.name("poster_path")
    nullableStringAdapter.toJson(writer, value.posterPath)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value.releaseDate)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("video")
    nullableBooleanAdapter.toJson(writer, value.video)
    writer.name("vote_average")
    nullableDoubleAdapter.toJson(writer, value.voteAverage)
    writer.name("vote_count")
    nullableIntAdapter.toJson(writer, value.voteCount)
    writer.endObject()
  }
}
