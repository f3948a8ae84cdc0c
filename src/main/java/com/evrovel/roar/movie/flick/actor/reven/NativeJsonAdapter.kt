/*
 * Converts JSON objects to Native instances and back for Moshi. fromJson reads keys in any order
 * into nullable locals, skips unknown keys, and throws at once on an explicit null. After the
 * object closes, it throws if any key never appeared, then builds the instance. toJson writes all
 * ten keys in a fixed order. Both directions use the two delegate adapters fetched from the Moshi
 * instance at construction.
 */
package com.evrovel.roar.movie.flick.actor.reven

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativeJsonAdapter(moshi: Moshi) : JsonAdapter<Native>() {

  /**
   * Each name's position here is what selectName returns, so this order must match the when
   * branches 0 to 9; for example "light" is 2 and "low_value_id" is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fight_more_high", "high_value_id",
      "light", "preload", "big_type", "home_page", "movie_page", "view_all_page", "theatre_page",
      "low_value_id")

  /**
   * One Boolean delegate serves all eight flag fields; the last argument is a property name that
   * Moshi uses in its error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "fightMoreHigh")

  /**
   * A single String delegate is likewise reused for both id fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "highValueId")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Native").append(')') }

  override fun fromJson(reader: JsonReader): Native {
    // Every local starts as null, so a null after the loop means that key never appeared in the
    // object.
    var fightMoreHigh: Boolean? = null
    var highValueId: String? = null
    var light: Boolean? = null
    var preload: Boolean? = null
    var bigType: Boolean? = null
    var homePage: Boolean? = null
    var moviePage: Boolean? = null
    var viewAllPage: Boolean? = null
    var theatrePage: Boolean? = null
    var lowValueId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 when the key is not one of the ten
      // names.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the local unset; a repeated key
        // just overwrites the earlier value.
        0 -> fightMoreHigh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fightMoreHigh", "fight_more_high", reader)
        1 -> highValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highValueId", "high_value_id", reader)
        2 -> light = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light", reader)
        3 -> preload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preload", "preload", reader)
        4 -> bigType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigType", "big_type", reader)
        5 -> homePage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homePage", "home_page", reader)
        6 -> moviePage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moviePage", "movie_page", reader)
        7 -> viewAllPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewAllPage", "view_all_page", reader)
        8 -> theatrePage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theatrePage", "theatre_page", reader)
        9 -> lowValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowValueId", "low_value_id", reader)
        -1 -> {
          // An unknown key is consumed name first, then value, so the reader ends up at the next
          // key or at the object's end.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: an object lacking "preload", for example, throws a missing-property
    // error here even if the other nine keys parsed.
    return Native(
        fightMoreHigh = fightMoreHigh ?: throw Util.missingProperty("fightMoreHigh", "fight_more_high", reader),
        highValueId = highValueId ?: throw Util.missingProperty("highValueId", "high_value_id", reader),
        light = light ?: throw Util.missingProperty("light", "light", reader),
        preload = preload ?: throw Util.missingProperty("preload", "preload", reader),
        bigType = bigType ?: throw Util.missingProperty("bigType", "big_type", reader),
        homePage = homePage ?: throw Util.missingProperty("homePage", "home_page", reader),
        moviePage = moviePage ?: throw Util.missingProperty("moviePage", "movie_page", reader),
        viewAllPage = viewAllPage ?: throw Util.missingProperty("viewAllPage", "view_all_page", reader),
        theatrePage = theatrePage ?: throw Util.missingProperty("theatrePage", "theatre_page", reader),
        lowValueId = lowValueId ?: throw Util.missingProperty("lowValueId", "low_value_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Native?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The statements below fix the key order of the output, which matches the order of options.
    writer.beginObject()
    writer.name("fight_more_high")
    booleanAdapter.toJson(writer, value_.fightMoreHigh)
    writer.name("high_value_id")
    stringAdapter.toJson(writer, value_.highValueId)
    writer.name("light")
    booleanAdapter.toJson(writer, value_.light)
    writer.name("preload")
    booleanAdapter.toJson(writer, value_.preload)
    writer.name("big_type")
    booleanAdapter.toJson(writer, value_.bigType)
    writer.name("home_page")
    booleanAdapter.toJson(writer, value_.homePage)
    writer.name("movie_page")
    booleanAdapter.toJson(writer, value_.moviePage)
    writer.name("view_all_page")
    booleanAdapter.toJson(writer, value_.viewAllPage)
    writer.name("theatre_page")
    booleanAdapter.toJson(writer, value_.theatrePage)
    writer.name("low_value_id")
    stringAdapter.toJson(writer, value_.lowValueId)
    writer.endObject()
  }
}
