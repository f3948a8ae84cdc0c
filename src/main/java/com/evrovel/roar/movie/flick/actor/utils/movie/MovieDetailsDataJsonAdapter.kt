/*
 * Converts between the JSON form of a movie-details object and MovieDetailsData, using snake_case
 * keys such as "poster_path" for the Kotlin properties. The constructor looks up one child adapter
 * per value type, and those adapters are shared: intAdapter, for example, reads budget, id,
 * revenue, runtime and vote_count. fromJson gathers each key into a local variable, tracks in
 * mask0 which of backdrop_path and belongs_to_collection were seen, and then builds the object
 * either through the normal constructor or through the Kotlin defaults constructor found by
 * reflection. toJson writes the same 26 keys back in a fixed order.
 */
package com.evrovel.roar.movie.flick.actor.utils.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved once, when this adapter is built from the Moshi instance, so a
 * type Moshi cannot handle fails here rather than during parsing.
 */
class MovieDetailsDataJsonAdapter(moshi: Moshi) : JsonAdapter<MovieDetailsData>() {
  /**
   * selectName returns a key's position in this list, so the indices in fromJson's when branches
   * (0 for "adult" up to 25 for "vote_count") must follow this exact order; inserting or
   * reordering a name without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adult", "backdrop_path",
      "belongs_to_collection", "budget", "genres", "homepage", "id", "imdb_id", "origin_country",
      "original_language", "original_title", "overview", "popularity", "poster_path",
      "production_companies", "production_countries", "release_date", "revenue", "runtime",
      "spoken_languages", "status", "tagline", "title", "video", "vote_average", "vote_count")

  /**
   * Boolean::class.java is the primitive boolean type, and its adapter reads "adult"; fromJson
   * adds an explicit null check as well.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "adult")

  /**
   * This adapter reads backdrop_path, imdb_id, poster_path and release_date, which are the string
   * fields that fromJson allows to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backdropPath")

  private val nullableBelongsToCollectionAdapter: JsonAdapter<BelongsToCollection?> =
      moshi.adapter(BelongsToCollection::class.java, emptySet(), "belongsToCollection")

  /**
   * The string passed last only labels the lookup for Moshi's error messages; the same int adapter
   * serves every Int field, not just budget.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "budget")

  private val listOfGenreAdapter: JsonAdapter<List<Genre>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java), emptySet(),
      "genres")

  /**
   * This adapter is looked up exactly like nullableStringAdapter, so the non-null rule for these
   * string fields comes from the checks in fromJson, not from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "homepage")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "originCountry")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "popularity")

  /**
   * Elements are typed as Any, so each production company is decoded into Moshi's generic values
   * (maps, lists, strings, doubles, booleans) rather than into a dedicated class.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Any::class.java), emptySet(), "productionCompanies")

  private val listOfProductionCountryAdapter: JsonAdapter<List<ProductionCountry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductionCountry::class.java),
      emptySet(), "productionCountries")

  private val listOfSpokenLanguageAdapter: JsonAdapter<List<SpokenLanguage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpokenLanguage::class.java),
      emptySet(), "spokenLanguages")

  /**
   * javaObjectType gives the boxed java.lang.Boolean, which can hold the null that "video" is
   * allowed to carry.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "video")

  @Volatile
  private var constructorRef: Constructor<MovieDetailsData>? = null

  /**
   * Gives a fixed label for this adapter in logs and debug output and does not depend on any
   * parsed value.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MovieDetailsData").append(')') }

  /**
   * Reads one JSON object in a single pass, with every field starting as null. A non-null field
   * that appears with a JSON null fails at once with unexpectedNull, and one whose key never
   * appears fails after the object is closed with missingProperty. When a key repeats, the later
   * value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): MovieDetailsData {
    var adult: Boolean? = null
    var backdropPath: String? = null
    var belongsToCollection: BelongsToCollection? = null
    var budget: Int? = null
    var genres: List<Genre>? = null
    var homepage: String? = null
    var id: Int? = null
    var imdbId: String? = null
    var originCountry: List<String>? = null
    var originalLanguage: String? = null
    var originalTitle: String? = null
    var overview: String? = null
    var popularity: Double? = null
    var posterPath: String? = null
    var productionCompanies: List<Any>? = null
    var productionCountries: List<ProductionCountry>? = null
    var releaseDate: String? = null
    var revenue: Int? = null
    var runtime: Int? = null
    var spokenLanguages: List<SpokenLanguage>? = null
    var status: String? = null
    var tagline: String? = null
    var title: String? = null
    var video: Boolean? = null
    var voteAverage: Double? = null
    var voteCount: Int? = null
    // All 32 bits start set, and each bit whose position matches a constructor parameter that has
    // a default means "use the default". Only bit 1 (backdropPath) and bit 2 (belongsToCollection)
    // are ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> {
            adult = booleanAdapter.fromJson(reader)
            // This catches an explicit JSON null; a key that never appears is caught after
            // endObject instead.
            if (adult == null) {
                throw Util.unexpectedNull("adult", "adult", reader)
            }
        }
        1 -> {
            backdropPath = nullableStringAdapter.fromJson(reader)
            // 0xfffffffd is every bit except bit 1. Clearing it records that backdrop_path was
            // present even if its value was null, so an explicit null replaces the constructor
            // default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            belongsToCollection = nullableBelongsToCollectionAdapter.fromJson(reader)
            // 0xfffffffb clears bit 2 in the same way for belongs_to_collection.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            budget = intAdapter.fromJson(reader)
            if (budget == null) {
                throw Util.unexpectedNull("budget", "budget", reader)
            }
        }
        4 -> {
            genres = listOfGenreAdapter.fromJson(reader)
            if (genres == null) {
                throw Util.unexpectedNull("genres", "genres", reader)
            }
        }
        5 -> {
            homepage = stringAdapter.fromJson(reader)
            if (homepage == null) {
                throw Util.unexpectedNull("homepage", "homepage", reader)
            }
        }
        6 -> {
            id = intAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        7 -> {
            // imdb_id, poster_path, release_date and video leave mask0 unchanged, so when their
            // key is absent they reach the constructor as null, not as a default.
            imdbId = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
            originCountry = listOfStringAdapter.fromJson(reader)
            if (originCountry == null) {
                throw Util.unexpectedNull("originCountry", "origin_country", reader)
            }
        }
        9 -> {
            originalLanguage = stringAdapter.fromJson(reader)
            if (originalLanguage == null) {
                throw Util.unexpectedNull("originalLanguage", "original_language", reader)
            }
        }
        10 -> {
            originalTitle = stringAdapter.fromJson(reader)
            if (originalTitle == null) {
                throw Util.unexpectedNull("originalTitle", "original_title", reader)
            }
        }
        11 -> {
            overview = stringAdapter.fromJson(reader)
            if (overview == null) {
                throw Util.unexpectedNull("overview", "overview", reader)
            }
        }
        12 -> {
            popularity = doubleAdapter.fromJson(reader)
            if (popularity == null) {
                throw Util.unexpectedNull("popularity", "popularity", reader)
            }
        }
        13 -> {
            posterPath = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
            productionCompanies = listOfAnyAdapter.fromJson(reader)
            if (productionCompanies == null) {
                throw Util.unexpectedNull("productionCompanies", "production_companies", reader)
            }
        }
        15 -> {
            productionCountries = listOfProductionCountryAdapter.fromJson(reader)
            if (productionCountries == null) {
                throw Util.unexpectedNull("productionCountries", "production_countries", reader)
            }
        }
        16 -> {
            releaseDate = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
            revenue = intAdapter.fromJson(reader)
            if (revenue == null) {
                throw Util.unexpectedNull("revenue", "revenue", reader)
            }
        }
        18 -> {
            runtime = intAdapter.fromJson(reader)
            if (runtime == null) {
                throw Util.unexpectedNull("runtime", "runtime", reader)
            }
        }
        19 -> {
            spokenLanguages = listOfSpokenLanguageAdapter.fromJson(reader)
            if (spokenLanguages == null) {
                throw Util.unexpectedNull("spokenLanguages", "spoken_languages", reader)
            }
        }
        20 -> {
            status = stringAdapter.fromJson(reader)
            if (status == null) {
                throw Util.unexpectedNull("status", "status", reader)
            }
        }
        21 -> {
            tagline = stringAdapter.fromJson(reader)
            if (tagline == null) {
                throw Util.unexpectedNull("tagline", "tagline", reader)
            }
        }
        22 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
            }
        }
        23 -> {
            video = nullableBooleanAdapter.fromJson(reader)
        }
        24 -> {
            voteAverage = doubleAdapter.fromJson(reader)
            if (voteAverage == null) {
                throw Util.unexpectedNull("voteAverage", "vote_average", reader)
            }
        }
        25 -> {
            voteCount = intAdapter.fromJson(reader)
            if (voteCount == null) {
                throw Util.unexpectedNull("voteCount", "vote_count", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value, including any nested arrays or objects, so the
            // reader is left at the next name.
            reader.skipValue()
        }
      }
    }
    // This confirms the object is closed, so the presence checks below only run after every key
    // has been read.
    reader.endObject()
    // -1 with bits 1 and 2 cleared equals 0xfffffff9, which happens only when both backdrop_path
    // and belongs_to_collection appeared. If only backdrop_path appears, mask0 is 0xfffffffd,
    // which is not equal, so the reflective path runs with bit 2 still set and belongsToCollection
    // takes its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (adult == null) {
        // These checks cover the fields that are neither nullable nor masked; the nullable ones
        // skip them and may still be null.
        throw Util.missingProperty("adult", "adult", reader)
      }
      if (budget == null) {
        throw Util.missingProperty("budget", "budget", reader)
      }
      if (genres == null) {
        throw Util.missingProperty("genres", "genres", reader)
      }
      if (homepage == null) {
        throw Util.missingProperty("homepage", "homepage", reader)
      }
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (originCountry == null) {
        throw Util.missingProperty("originCountry", "origin_country", reader)
      }
      if (originalLanguage == null) {
        throw Util.missingProperty("originalLanguage", "original_language", reader)
      }
      if (originalTitle == null) {
        throw Util.missingProperty("originalTitle", "original_title", reader)
      }
      if (overview == null) {
        throw Util.missingProperty("overview", "overview", reader)
      }
      if (popularity == null) {
        throw Util.missingProperty("popularity", "popularity", reader)
      }
      if (productionCompanies == null) {
        throw Util.missingProperty("productionCompanies", "production_companies", reader)
      }
      if (productionCountries == null) {
        throw Util.missingProperty("productionCountries", "production_countries", reader)
      }
      if (revenue == null) {
        throw Util.missingProperty("revenue", "revenue", reader)
      }
      if (runtime == null) {
        throw Util.missingProperty("runtime", "runtime", reader)
      }
      if (spokenLanguages == null) {
        throw Util.missingProperty("spokenLanguages", "spoken_languages", reader)
      }
      if (status == null) {
        throw Util.missingProperty("status", "status", reader)
      }
      if (tagline == null) {
        throw Util.missingProperty("tagline", "tagline", reader)
      }
      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }
      if (voteAverage == null) {
        throw Util.missingProperty("voteAverage", "vote_average", reader)
      }
      if (voteCount == null) {
        throw Util.missingProperty("voteCount", "vote_count", reader)
      }
      // Every argument is present here, so the normal constructor can run without reflection.
      return MovieDetailsData(
          adult = adult,
          backdropPath = backdropPath,
          belongsToCollection = belongsToCollection,
          budget = budget,
          genres = genres,
          homepage = homepage,
          id = id,
          imdbId = imdbId,
          originCountry = originCountry,
          originalLanguage = originalLanguage,
          originalTitle = originalTitle,
          overview = overview,
          popularity = popularity,
          posterPath = posterPath,
          productionCompanies = productionCompanies,
          productionCountries = productionCountries,
          releaseDate = releaseDate,
          revenue = revenue,
          runtime = runtime,
          spokenLanguages = spokenLanguages,
          status = status,
          tagline = tagline,
          title = title,
          video = video,
          voteAverage = voteAverage,
          voteCount = voteCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MovieDetailsData> = this.constructorRef ?:
          MovieDetailsData::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
          BelongsToCollection::class.java, Int::class.java, List::class.java, String::class.java,
          Int::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, Double::class.java, String::class.java, List::class.java,
          List::class.java, String::class.java, Int::class.java, Int::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Double::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow the declared parameter order of the constructor looked up above,
      // followed by mask0, which picks the defaulted parameters, and a null for the
      // DEFAULT_CONSTRUCTOR_MARKER slot. Primitive Int, Double and Boolean values are boxed for
      // the reflective call and unboxed again by the constructor.
      return localConstructor.newInstance(
          adult ?: throw Util.missingProperty("adult", "adult", reader),
          backdropPath,
          belongsToCollection,
          budget ?: throw Util.missingProperty("budget", "budget", reader),
          genres ?: throw Util.missingProperty("genres", "genres", reader),
          homepage ?: throw Util.missingProperty("homepage", "homepage", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          imdbId,
          originCountry ?: throw Util.missingProperty("originCountry", "origin_country", reader),
          originalLanguage ?: throw Util.missingProperty("originalLanguage", "original_language",
              reader),
          originalTitle ?: throw Util.missingProperty("originalTitle", "original_title", reader),
          overview ?: throw Util.missingProperty("overview", "overview", reader),
          popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
          posterPath,
          productionCompanies ?: throw Util.missingProperty("productionCompanies",
              "production_companies", reader),
          productionCountries ?: throw Util.missingProperty("productionCountries",
              "production_countries", reader),
          releaseDate,
          revenue ?: throw Util.missingProperty("revenue", "revenue", reader),
          runtime ?: throw Util.missingProperty("runtime", "runtime", reader),
          spokenLanguages ?: throw Util.missingProperty("spokenLanguages", "spoken_languages",
              reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          video,
          voteAverage ?: throw Util.missingProperty("voteAverage", "vote_average", reader),
          voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its snake_case key in the same order as options, so the output can
   * be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: MovieDetailsData?) {
    // A null object is rejected here instead of being written as JSON null; the exception message
    // points to nullSafe() for callers that need that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adult")
    booleanAdapter.toJson(writer, value_.adult)
    writer.name("backdrop_path")
    // Nullable properties are handed to their adapters even when they are null. Whether the key
    // then shows up with a null value or is left out depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.backdropPath)
    writer.name("belongs_to_collection")
    nullableBelongsToCollectionAdapter.toJson(writer, value_.belongsToCollection)
    writer.name("budget")
    intAdapter.toJson(writer, value_.budget)
    writer.name("genres")
    listOfGenreAdapter.toJson(writer, value_.genres)
    writer.name("homepage")
    stringAdapter.toJson(writer, value_.homepage)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("imdb_id")
    nullableStringAdapter.toJson(writer, value_.imdbId)
    writer.name("origin_country")
    listOfStringAdapter.toJson(writer, value_.originCountry)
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
    writer.name("production_companies")
    // Each element goes through Moshi's handling for generic values, so the maps and lists
    // produced by fromJson are written back in the same shape.
    listOfAnyAdapter.toJson(writer, value_.productionCompanies)
    writer.name("production_countries")
    listOfProductionCountryAdapter.toJson(writer, value_.productionCountries)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("revenue")
    intAdapter.toJson(writer, value_.revenue)
    writer.name("runtime")
    intAdapter.toJson(writer, value_.runtime)
    writer.name("spoken_languages")
    listOfSpokenLanguageAdapter.toJson(writer, value_.spokenLanguages)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("tagline")
    stringAdapter.toJson(writer, value_.tagline)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("video")
    nullableBooleanAdapter.toJson(writer, value_.video)
    writer.name("vote_average")
    doubleAdapter.toJson(writer, value_.voteAverage)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    // This closes the object opened by beginObject; every name call above must be followed by
    // exactly one value so the writer stays in a valid state.
    writer.endObject()
  }
}
