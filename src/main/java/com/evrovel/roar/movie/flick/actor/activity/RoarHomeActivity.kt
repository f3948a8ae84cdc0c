/*
 * The home screen of a movie app. On create it asks UrlUtils for the hot and now-playing lists
 * with itself as the callback, fills a local recommended grid from the app config, wires the
 * navigation buttons, requests notification permission and logs each outcome to Firebase
 * Analytics, and preloads high-value ads when the revenue config allows. Each list callback builds
 * its own two-column grid of at most four movies, and a tap opens RoarMovieActivity with an "id"
 * extra. A "movie_id" extra on the launching or a new intent opens that movie. Each resume loads a
 * native ad into flHome.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evrovel.roar.movie.flick.actor.adapter.MovieAdapter
import com.evrovel.roar.movie.flick.actor.adapter.MyHotAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityHomeBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeSmallBinding
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.hot.HotData
import com.evrovel.roar.movie.flick.actor.utils.playing.NowPlayingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoarHomeActivity : RoarRootShowActivity<ActivityHomeBinding>(),
    UrlUtils.NowPlayingCallback, UrlUtils.HotCallback{
    /**
     * Serves as both the Analytics event name and the key of its single parameter.
     */
    private val xxPermissions = "XXPermission"

    override fun getLayoutView(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These requests are fired before any list grid exists; onHotLoaded and onNowPlayingLoaded
        // create the adapters when results arrive.
        UrlUtils.hot(this,1, this)
        UrlUtils.nowPlaying(this,1, this)

        loadRecommend()

        mBinding.tvViewIn.setOnClickListener {
            // Opening the full now-playing list is skipped while UrlUtils.playingList is empty;
            // the hot and recommended buttons below have no such check.
            val value = UrlUtils.playingList
            if (value.isNotEmpty()) {
                startActivity(Intent(this@RoarHomeActivity, RoarAllPlayingActivity::class.java))
            }
        }

        mBinding.tvView.setOnClickListener {
            startActivity(Intent(this@RoarHomeActivity, RoarAllHotActivity::class.java))
        }

        mBinding.tvRecommendView.setOnClickListener {
            startActivity(Intent(this@RoarHomeActivity, RoarAllHotLocalActivity::class.java))
        }

        mBinding.tvSearch.setOnClickListener {
            startActivity(Intent(this@RoarHomeActivity, RoarFoundActivity::class.java))
        }

        mBinding.ivSetting.setOnClickListener {
            startActivity(Intent(this@RoarHomeActivity, RoarSettingActivity::class.java))
        }

        getPermission()

        // Open the movie passed with the launch intent, if any, after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            // -1 means the extra is absent. The id is passed on under the key "id", not
            // "movie_id".
            val id = intent.getIntExtra("movie_id", -1)
            if (id != -1) {
                startActivity(Intent(this@RoarHomeActivity, RoarMovieActivity::class.java).apply {
                    putExtra("id", id)
                })
            }
        }

        // A high-value interstitial is preloaded only when light, preload and fightMoreHigh are
        // all true; a null config skips both this and the native preload.
        val config = ConfigUtils.readRevenConfig()
        if (config != null) {
            if (config.inter.light) {
                if (config.inter.preload && config.inter.fightMoreHigh) {
                    InterUtils.loadHighValueId(this, config.inter.highValueId)
                }
            }
        }

        if (config != null) {
            if (config.native.light) {
                if (config.native.preload && config.native.fightMoreHigh) {
                    NativeUtils.loadHighValueId(this, config.native.highValueId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The config is re-read on every resume, so the native ad follows its current homePage and
        // bigType values.
        val config = ConfigUtils.readRevenConfig()
        if (config != null) {
            if (config.native.homePage) {
                NativeUtils.loadNative(object : NativeUtils.NativeCallback {
                    override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                        // An ad that arrives while the activity is paused is dropped instead of
                        // being attached.
                        if (pause) {
                            return
                        }

                        // bigType picks the large layout; otherwise the small one is used.
                        val nativeAdView = if (config.native.bigType) {
                            NativeBigBinding.inflate(layoutInflater).root
                        } else {
                            NativeSmallBinding.inflate(layoutInflater).root
                        }

                        NativeUtils.showNativeAd(ad, nativeAdView)
                        // Clearing first means each resume replaces the previous ad rather than
                        // stacking another below it.
                        mBinding.flHome.removeAllViews()
                        mBinding.flHome.addView(nativeAdView)
                    }

                    // Nothing is done here, so any ad already in flHome stays.
                    override fun onNativeLightOff() {

                    }

                }, this@RoarHomeActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return

        // Unlike onCreate, this opens the movie at once, without the 500 ms delay.
        val id = intent.getIntExtra("movie_id", -1)
        if (id != -1) {
            val newIntent = Intent(this, RoarMovieActivity::class.java).apply {
                putExtra("id", id)
            }
            startActivity(newIntent)
        }
    }

    private fun getPermission() {
        // The request runs only when the permission is missing. "Permission" is logged before
        // asking, then "Granted" or "Denied" once the user answers.
        if (!XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)){
            permissionEvent("Permission")
            XXPermissions.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        permissionEvent("Granted")
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        permissionEvent("Denied")
                    }
                })
        }
    }

    private fun permissionEvent(value : String) {
        // Each call sends one "XXPermission" event whose "XXPermission" parameter holds the stage
        // name.
        FirebaseAnalytics.getInstance(this).logEvent(xxPermissions, Bundle().apply {
            putString(xxPermissions, value)
        })
    }

    private fun loadRecommend() {
        // With no app config the recommended grid is never given an adapter and stays empty.
        val config = FormatUtils.readAppConfig() ?: return
        val recommendAdapter = MyHotAdapter()
        mBinding.cvRecommend.layoutManager = QuickGridLayoutManager(this, 2)
        mBinding.cvRecommend.adapter = recommendAdapter
        recommendAdapter.setOnDebouncedItemClick(500) { _, _, pos ->
            val movieId = recommendAdapter.getItem(pos)?.id
            startActivity(Intent(this, RoarMovieActivity::class.java).apply {
                putExtra("id", movieId)
            })
        }

        // The list is shuffled before it is cut, so each launch can show different picks: with 7
        // entries, 4 random ones are shown; with 3, all 3 appear in random order.
        if (config.prom.size >= 4) {
            recommendAdapter.submitList(config.prom.shuffled().subList(0, 4))
        } else {
            recommendAdapter.submitList(config.prom.shuffled())
        }
    }

    override fun onNowPlayingLoaded(nowPlayingData: NowPlayingData) {
        // A new adapter and layout manager are set on every call, so a repeated callback replaces
        // the grid instead of appending to it.
        val nowPlayingAdapter = MovieAdapter()
        mBinding.cvIn.layoutManager = QuickGridLayoutManager(this, 2)
        mBinding.cvIn.adapter = nowPlayingAdapter
        nowPlayingAdapter.setOnDebouncedItemClick(500) { _, _, pos ->
            val movieId = nowPlayingAdapter.getItem(pos)?.id
            startActivity(Intent(this, RoarMovieActivity::class.java).apply {
                putExtra("id", movieId)
            })
        }

        // Unlike the recommended list, the results keep their received order. With 20 results, the
        // first 4 are shown; with 4 or fewer, all are shown.
        if (nowPlayingData.results.size > 4) {
            nowPlayingAdapter.submitList(nowPlayingData.results.subList(0, 4))
        } else {
            nowPlayingAdapter.submitList(nowPlayingData.results)
        }
    }

    override fun onNowPlayingFailed() {
        // A failed request only shows this toast, and the now-playing grid stays without an
        // adapter.
        Toast.makeText(this@RoarHomeActivity, "No Data",Toast.LENGTH_SHORT).show()
    }

    override fun onHotLoaded(hotData: HotData) {
        // Follows the same steps as onNowPlayingLoaded, using the hot results and cvHot.
        val hotAdapter = MovieAdapter()
        mBinding.cvHot.layoutManager = QuickGridLayoutManager(this, 2)
        mBinding.cvHot.adapter = hotAdapter
        hotAdapter.setOnDebouncedItemClick(500) { _, _, pos ->
            val movieId = hotAdapter.getItem(pos)?.id
            startActivity(Intent(this, RoarMovieActivity::class.java).apply {
                putExtra("id", movieId)
            })
        }

        // With 10 results, the first 4 are shown in their received order.
        if (hotData.results.size > 4) {
            hotAdapter.submitList(hotData.results.subList(0, 4))
        } else {
            hotAdapter.submitList(hotData.results)
        }
    }

    override fun onHotFailed() {
        // As with now-playing, a failure leaves cvHot empty and only shows this toast.
        Toast.makeText(this@RoarHomeActivity, "No Data",Toast.LENGTH_SHORT).show()
    }

}
