// Stands in for the movie-data web API (v3 paths): a local HTTP server over the sample films and people
// in moviedb.json. A film's "days_ago" gives its release date relative to the day the server starts.
package moviedb

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate

@Suppress("UNCHECKED_CAST")
class MovieDbServer {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val data = norm(json.fromJson(javaClass.getResourceAsStream("/moviedb.json")!!.bufferedReader().use { it.readText() })) as Map<String, Any?>
    private val genres = data["genres"] as Map<String, String>
    private val people = data["people"] as List<Map<String, Any?>>
    private val films = (data["films"] as List<Map<String, Any?>>).map { f ->
        val ago = f["days_ago"] as Long? ?: return@map f
        f + ("release_date" to LocalDate.now().minusDays(ago).toString())
    }
    private lateinit var server: HttpServer
    lateinit var baseUrl: String
        private set

    fun start(): MovieDbServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        // Only page and query are read, and any other parameter, including credentials, is
        // ignored, so no request is refused as unauthorised here, unlike the real API.
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val body: Any? = when (val path = ex.requestURI.path) {
            "/3/movie/popular" -> paged(films.sortedByDescending { num(it["popularity"]) }, page)
            "/3/movie/now_playing" -> {
                val max = LocalDate.now()
                val min = max.minusDays(45)
                paged(films.filter { date(it) in min..max }.sortedByDescending { date(it) }, page) +
                    ("dates" to mapOf("maximum" to max.toString(), "minimum" to min.toString()))
            }
            "/3/search/movie" -> {
                val text = q["query"].orEmpty().trim()
                paged(if (text.isEmpty()) emptyList() else films.filter { (it["title"] as String).contains(text, true) }
                    .sortedByDescending { num(it["popularity"]) }, page)
            }
            else -> Regex("/3/(movie|person)/(\\d{1,9})(/\\w+)?").matchEntire(path)?.destructured
                ?.let { (kind, id, sub) -> if (kind == "movie") movie(id.toLong(), sub) else person(id.toLong(), sub) }
        }
        val bytes = json.toJson(body ?: mapOf("success" to false, "status_code" to 34,
            "status_message" to "The resource you requested could not be found.")).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Here budget and revenue are always 0, origin and spoken language always US and English,
     * production companies always empty and credits never list crew, whereas the real API gives
     * each film's own.
     */
    private fun movie(id: Long, sub: String): Any? {
        val f = films.find { it["id"] == id } ?: return null
        return when (sub) {
            "" -> summary(f) - "genre_ids" + mapOf(
                "belongs_to_collection" to null, "budget" to 0, "homepage" to "", "imdb_id" to f["imdb_id"],
                "genres" to (f["genre_ids"] as List<Long>).map { mapOf("id" to it, "name" to genres[it.toString()]) },
                "origin_country" to listOf("US"), "production_companies" to emptyList<Any>(),
                "production_countries" to listOf(mapOf("iso_3166_1" to "US", "name" to "United States of America")),
                "revenue" to 0, "runtime" to f["runtime"], "tagline" to "",
                "spoken_languages" to listOf(mapOf("english_name" to "English", "iso_639_1" to "en", "name" to "English")),
                "status" to if (date(f) > LocalDate.now()) "Post Production" else "Released")
            "/videos" -> mapOf("id" to id, "results" to (f["videos"] ?: emptyList<Any>()))
            "/credits" -> mapOf("id" to id, "crew" to emptyList<Any>(), "cast" to cast(f).mapIndexed { i, c ->
                val p = people.first { it["id"] == c["id"] }
                mapOf("adult" to false, "cast_id" to i + 1, "character" to c["character"], "credit_id" to "c$id-${p["id"]}",
                    "gender" to p["gender"], "id" to p["id"], "known_for_department" to p["known_for_department"],
                    "name" to p["name"], "order" to i, "original_name" to p["name"], "popularity" to p["popularity"],
                    "profile_path" to p["profile_path"])
            })
            else -> null
        }
    }

    /**
     * Here also_known_as is always empty, homepage always null and the film credits never list
     * crew jobs, whereas the real API gives the person's own.
     */
    private fun person(id: Long, sub: String): Any? {
        val p = people.find { it["id"] == id } ?: return null
        return when (sub) {
            "" -> p + mapOf("adult" to false, "also_known_as" to emptyList<Any>(), "homepage" to null,
                "imdb_id" to "nm$id")
            "/movie_credits" -> mapOf("id" to id, "crew" to emptyList<Any>(), "cast" to films
                .mapNotNull { f -> cast(f).indexOfFirst { it["id"] == id }.takeIf { it >= 0 }?.let { f to it } }
                .sortedByDescending { date(it.first) }
                .map { (f, i) -> summary(f) + mapOf("character" to cast(f)[i]["character"], "order" to i,
                    "credit_id" to "c${f["id"]}-$id") })
            else -> null
        }
    }

    private fun paged(list: List<Map<String, Any?>>, page: Int) = mapOf("page" to page,
        "results" to list.drop((page - 1) * 20).take(20).map(::summary),
        "total_pages" to (list.size + 19) / 20, "total_results" to list.size)

    private fun summary(f: Map<String, Any?>) = mapOf("adult" to false, "backdrop_path" to f["backdrop_path"],
        "genre_ids" to f["genre_ids"], "id" to f["id"], "original_language" to "en", "original_title" to f["title"],
        "overview" to f["overview"], "popularity" to f["popularity"], "poster_path" to f["poster_path"],
        "release_date" to f["release_date"], "title" to f["title"], "video" to false,
        "vote_average" to f["vote_average"], "vote_count" to f["vote_count"])

    private fun cast(f: Map<String, Any?>) = f["cast"] as List<Map<String, Any?>>? ?: emptyList()

    private fun date(f: Map<String, Any?>) = LocalDate.parse(f["release_date"] as String)

    private fun num(v: Any?) = (v as Number).toDouble()

    // Moshi reads every number as Double; whole ones become Long so ids compare and print as integers.
    private fun norm(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.mapValues { norm(it.value) }
        is List<*> -> v.map(::norm)
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        else -> v
    }
}
