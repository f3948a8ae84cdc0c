/*
 * Fetches movie and person data over HTTP and passes each parsed result to a per-request callback
 * interface. Each public method builds a relative path and hands it to the private get. get opens
 * the connection on the IO dispatcher, decodes the body with the shared Moshi instance, and then
 * calls either the loaded or the failed function on Main. hot and nowPlaying also record each
 * distinct page number in hotList or playingList. This shared mutable state is changed here only
 * from those Main-thread callbacks.
 */
package com.evrovel.roar.movie.flick.actor.utils

import android.content.Context
import com.evrovel.roar.movie.flick.actor.moshi.PeopleDetailsData
import com.evrovel.roar.movie.flick.actor.moshi.PeopleMoviesData
import com.evrovel.roar.movie.flick.actor.other.BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.credit.Credits
import com.evrovel.roar.movie.flick.actor.utils.hot.HotData
import com.evrovel.roar.movie.flick.actor.utils.movie.MovieDetailsData
import com.evrovel.roar.movie.flick.actor.utils.playing.NowPlayingData
import com.evrovel.roar.movie.flick.actor.utils.query.QueryData
import com.evrovel.roar.movie.flick.actor.utils.videos.VideoData
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Client of the movie-data web API. Requests run on the IO dispatcher; every callback runs on the
 * main thread. An HTTP error, no connection or a body that does not parse ends in the Failed call.
 */
object UrlUtils {

    /**
     * Each interface pairs the two outcomes of one request. Exactly one of its methods runs per
     * call, on the main thread.
     */
    interface NowPlayingCallback {
        fun onNowPlayingLoaded(nowPlayingData: NowPlayingData)
        fun onNowPlayingFailed()
    }

    interface HotCallback {
        fun onHotLoaded(hotData: HotData)
        fun onHotFailed()
    }

    interface DetailCallback {
        fun onDetailLoaded(detailsData: MovieDetailsData)
        fun onDetailFailed()
    }

    interface VideoCallback {
        fun onVideoLoaded(videoData: VideoData)
        fun onVideoFailed()
    }

    interface CreditsCallback {
        fun onCreditLoaded(credits: Credits)
        fun onCreditFailed()
    }

    interface QueryCallback {
        fun onQueryLoaded(queryData: QueryData)
        fun onQueryFailed()
    }

    interface PeopleDetailsCallback {
        fun onPeopleDetailsLoaded(peopleDetailsData: PeopleDetailsData)
        fun onPeopleDetailsFailed()
    }

    interface PeopleMoviesCallback {
        fun onPeopleMoviesLoaded(peopleMoviesData: PeopleMoviesData)
        fun onPeopleMoviesFailed()
    }

    /** Where requests go; the start and the tests point it at another server. */
    var baseUrl = BASE_URL

    /** Every popular page loaded so far, in page order. */
    val hotList = mutableListOf<HotData>()

    /** Every now-playing page loaded so far, in page order. */
    val playingList = mutableListOf<NowPlayingData>()

    private val moshi = Moshi.Builder().build()

    /**
     * A new page is appended when its response arrives, so hotList follows completion order. A
     * page number already stored keeps its first copy, yet the callback still receives the fresh
     * data.
     */
    fun hot(context: Context, page: Int, callback: HotCallback) {
        get("3/movie/popular?page=$page", HotData::class.java, { data ->
            if (hotList.none { it.page == data.page }) hotList.add(data)
            // Runs for cached and new pages alike, after hotList has been updated.
            callback.onHotLoaded(data)
        }, callback::onHotFailed)
    }

    /**
     * Same caching rule as hot, applied to playingList: one entry per page number, the first one
     * to arrive.
     */
    fun nowPlaying(context: Context, page: Int, callback: NowPlayingCallback) {
        get("3/movie/now_playing?page=$page", NowPlayingData::class.java, { data ->
            if (playingList.none { it.page == data.page }) playingList.add(data)
            callback.onNowPlayingLoaded(data)
        }, callback::onNowPlayingFailed)
    }

    /**
     * The id goes straight into the path; for example, id 550 requests 3/movie/550 relative to
     * baseUrl.
     */
    fun details(context: Context, id: Int, callback: DetailCallback) {
        get("3/movie/$id", MovieDetailsData::class.java, callback::onDetailLoaded, callback::onDetailFailed)
    }

    fun videos(context: Context, id: Int, callback: VideoCallback) {
        get("3/movie/$id/videos", VideoData::class.java, callback::onVideoLoaded, callback::onVideoFailed)
    }

    fun credits(context: Context, id: Int, callback: CreditsCallback) {
        get("3/movie/$id/credits", Credits::class.java, callback::onCreditLoaded, callback::onCreditFailed)
    }

    /**
     * The text is form-encoded, so spaces become + and & becomes %26; "star wars" is sent as
     * query=star+wars. An empty string is sent as query= and is not rejected here.
     */
    fun query(context: Context, text: String, callback: QueryCallback) {
        get("3/search/movie?query=" + URLEncoder.encode(text, "UTF-8"), QueryData::class.java,
            callback::onQueryLoaded, callback::onQueryFailed)
    }

    /**
     * The person id is a String inserted into the path as-is, without the encoding that query
     * applies.
     */
    fun peopleDetails(context: Context, id: String, callback: PeopleDetailsCallback) {
        get("3/person/$id", PeopleDetailsData::class.java, callback::onPeopleDetailsLoaded,
            callback::onPeopleDetailsFailed)
    }

    fun peopleMovies(context: Context, id: String, callback: PeopleMoviesCallback) {
        get("3/person/$id/movie_credits", PeopleMoviesData::class.java, callback::onPeopleMoviesLoaded,
            callback::onPeopleMoviesFailed)
    }

    /**
     * Every public method goes through here. Any exception, non-200 status or null body leads to
     * failed; otherwise loaded receives the decoded object.
     */
    private fun <T> get(path: String, type: Class<T>, loaded: (T) -> Unit, failed: () -> Unit) {
        // Starts on Main so that the final callback needs no extra dispatch; only the network and
        // parsing work moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    // trimEnd plus one slash joins the parts the same way whether baseUrl ends in
                    // no slash or in several.
                    val connection = URL(baseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
                    try {
                        // Any status other than 200, including other 2xx codes, yields null and so
                        // failed. Reading responseCode is what sends the request.
                        if (connection.responseCode != HttpURLConnection.HTTP_OK) null
                        else moshi.adapter(type).fromJson(connection.inputStream.bufferedReader().readText())
                    } finally {
                        // Runs on success, non-200 responses and parse errors alike, so the
                        // connection is released before the result leaves IO.
                        connection.disconnect()
                    }
                } catch (_: Exception) {
                    // Catches URL errors, I/O errors and Moshi's JsonDataException for missing
                    // required fields, so all of them end in failed.
                    null
                }
            }
            // Back on Main here. A null from any path above, for example HTTP 404 or a missing
            // title, selects failed.
            if (data != null) loaded(data) else failed()
        }
    }
}
