/*
 * Converts AdModel to and from a JSON object by handing each of its four keys to a Moshi adapter
 * for the nested type. These adapters are looked up once, at construction, and reused on every
 * call. Reading walks the object once, keeps each section in a nullable local and skips keys it
 * does not know. The AdModel is built only after the closing brace, so a JSON null fails at once
 * while a missing key fails at the end. Writing emits the four keys in a fixed order and refuses a
 * null model.
 */
package com.evrovel.roar.movie.flick.actor.format.model.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdModel>() {
    /**
     * The position of each name here is the index that selectName returns below, so reordering
     * this list means reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("play", "native", "splash", "server")

    private val playAdapter: JsonAdapter<Play> =
        moshi.adapter(Play::class.java, emptySet(), "play")

    private val nativeAdapter: JsonAdapter<Native> =
        moshi.adapter(Native::class.java, emptySet(), "native")

    private val splashAdapter: JsonAdapter<Splash> =
        moshi.adapter(Splash::class.java, emptySet(), "splash")

    private val serverAdapter: JsonAdapter<Server> =
        moshi.adapter(Server::class.java, emptySet(), "server")

    /**
     * The capacity of 29 is exact: 21 characters for "GeneratedJsonAdapter(", 7 for "AdModel" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("AdModel").append(')')
        }

    override fun fromJson(reader: JsonReader): AdModel {
        var play: Play? = null
        var native: Native? = null
        var splash: Splash? = null
        var server: Server? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "play") val play: Play
                    play = playAdapter.fromJson(reader) ?: throw Util.unexpectedNull("play",
                        "play", reader)
                }
                1 -> {
                    // @Json(name = "native") val native: Native
                    native = nativeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("native",
                        "native", reader)
                }
                2 -> {
                    // @Json(name = "splash") val splash: Splash
                    splash = splashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splash",
                        "splash", reader)
                }
                3 -> {
                    // @Json(name = "server") val server: Server
                    server = serverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server",
                        "server", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null here was absent from the object, which raises a missing-property
        // error naming it.
        return AdModel(
            play = play ?: throw Util.missingProperty("play", "play", reader),
            native = native ?: throw Util.missingProperty("native", "native", reader),
            splash = splash ?: throw Util.missingProperty("splash", "splash", reader),
            server = server ?: throw Util.missingProperty("server", "server", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("play")
        playAdapter.toJson(writer, value_.play)
        writer.name("native")
        nativeAdapter.toJson(writer, value_.native)
        writer.name("splash")
        splashAdapter.toJson(writer, value_.splash)
        writer.name("server")
        serverAdapter.toJson(writer, value_.server)
        writer.endObject()
    }
}
