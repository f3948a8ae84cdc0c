/*
 * Shows a three-column grid of hot movies, first filled from pages already held in
 * UrlUtils.hotList and then extended one page at a time by the load-more gesture, with UrlUtils
 * reporting back to onHotLoaded or onHotFailed. The page field is shared by seeding, load-more and
 * the load callback, so each request asks for the page after the last one received. Tapping a cell
 * opens RoarMovieActivity with the movie id, and the search button opens RoarFoundActivity.
 * Interstitial ads may run on entry and before leaving, gated by SpUtils flags and ConfigUtils
 * settings. A native ad is placed on each resume when the config enables it.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.adapter.MovieAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityAllBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeSmallBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.utils.MovieData
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.hot.HotData

class RoarAllHotActivity : RoarRootShowActivity<ActivityAllBinding>(), UrlUtils.HotCallback {

    private lateinit var movieAdapter: MovieAdapter
    /**
     * Number of the last page received, not a counter: it is only ever overwritten by seeding and
     * by onHotLoaded, never incremented here.
     */
    private var page = 1


    override fun getLayoutView(): ActivityAllBinding {
        return ActivityAllBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.tvType.text = resources.getString(R.string.hot)
        initMovieAdapter()
        mBinding.ivBack.setOnClickListener {
            // The back button goes through the same ad gate as system back, so both ways out
            // behave alike.
            loadBack {
                super.onBackPressed()
            }
        }
        mBinding.srfView.setOnLoadMoreListener {
            // Page is not advanced here but only when data arrives, so after a failed load the
            // next gesture asks for the same page again.
            UrlUtils.hot(this@RoarAllHotActivity, page + 1, this)
        }

        mBinding.tvSearch.setOnClickListener {
            startActivity(Intent(this@RoarAllHotActivity, RoarFoundActivity::class.java))
        }

        // Runs last in onCreate, after the grid and listeners are set up, so an entry ad opens
        // over a ready screen.
        loadEnter()
    }

    override fun onResume() {
        super.onResume()
        // The config is read again on every resume, so a changed native flag or size takes effect
        // the next time the screen returns.
        val revenModel = ConfigUtils.readRevenConfig()
        if (revenModel != null && revenModel.native.viewAllPage) {
            NativeUtils.loadNative(object : NativeUtils.NativeCallback {
                override fun onNativeLightOff() {

                }

                override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                    // An ad that arrives while pause is set is not attached and is not kept.
                    if (!pause) {
                        val nativeAdView = if (revenModel.native.bigType) {
                            NativeBigBinding.inflate(layoutInflater).root
                        } else {
                            NativeSmallBinding.inflate(layoutInflater).root
                        }
                        NativeUtils.showNativeAd(ad, nativeAdView)
                        // Clearing first keeps at most one ad in the holder, even though each
                        // resume loads a new one.
                        mBinding.flNativeHolder.removeAllViews()
                        mBinding.flNativeHolder.addView(nativeAdView)
                    }
                }
            }, this)
        }
    }

    override fun onBackPressed() {
        loadBack {
            super.onBackPressed()
        }
    }

    /**
     * Runs method at once when cloudValue is set, when adjustUser is false, when the config is
     * missing or either inter flag is off, or when the ad fails to load or reports light off;
     * otherwise it runs only after the shown ad is dismissed or fails to show.
     */
    private fun loadBack(method: () -> Unit) {
        if (SpUtils.cloudValue) {
            method.invoke()
        } else {
            if (SpUtils.adjustUser) {
                val revenModel = ConfigUtils.readRevenConfig()
                if (revenModel != null && revenModel.inter.light && revenModel.inter.viewAllBack) {
                    InterUtils.loadInter(object : InterUtils.InterCallback {
                        override fun onInterDismissed() {
                        }

                        override fun onInterFailed() {
                            method.invoke()
                        }

                        override fun onInterLightOff() {
                            method.invoke()
                        }

                        // Once the ad is shown, leaving the screen waits for onInterDismissed, so
                        // navigation follows the ad and does not happen under it. A failed show
                        // leaves at once.
                        override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                            InterUtils.showInterAd(
                                inter,
                                this@RoarAllHotActivity,
                                object : InterUtils.InterCallback {
                                    override fun onInterDismissed() {
                                        method.invoke()
                                    }

                                    override fun onInterFailed() {
                                        method.invoke()
                                    }

                                    override fun onInterLightOff() {
                                    }

                                    override fun onInterLoaded(
                                        inter: InterstitialAd, isHighAd: Boolean
                                    ) {
                                    }
                                },
                                isHighAd,
                                this@RoarAllHotActivity
                            )
                        }
                    }, this)
                } else {
                    method.invoke()
                }
            } else {
                method.invoke()
            }
        }
    }

    private fun loadEnter() {
        // Uses the same gate as loadBack, but nothing waits on the entry ad, so every outcome of
        // loading or showing it is ignored.
        if (SpUtils.cloudValue || !SpUtils.adjustUser) return
        val revenModel = ConfigUtils.readRevenConfig()
        if (revenModel != null && revenModel.inter.light && revenModel.inter.viewAllEnter) {
            InterUtils.loadInter(object : InterUtils.InterCallback {
                override fun onInterDismissed() {
                }

                override fun onInterFailed() {
                }

                override fun onInterLightOff() {

                }

                override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                    // While paused, a loaded ad is stored in InterUtils by its tier instead of
                    // being shown over a screen the user cannot see.
                    if (pause) {
                        if (isHighAd) {
                            InterUtils.highInterAd = inter
                        } else {
                            InterUtils.lowInterAd = inter
                        }
                    } else {
                        InterUtils.showInterAd(
                            inter, this@RoarAllHotActivity, object : InterUtils.InterCallback {
                                override fun onInterDismissed() {
                                }

                                override fun onInterFailed() {
                                }

                                override fun onInterLightOff() {
                                }

                                override fun onInterLoaded(
                                    inter: InterstitialAd, isHighAd: Boolean
                                ) {
                                }
                            }, isHighAd, this@RoarAllHotActivity
                        )
                    }
                }
            }, this)
        }
    }

    private fun initMovieAdapter() {
        movieAdapter = MovieAdapter()
        mBinding.rvList.apply {
            layoutManager = QuickGridLayoutManager(this@RoarAllHotActivity, 3)
            adapter = movieAdapter
        }

        // The 500 ms debounce stops a quick double tap from opening two detail screens; if getItem
        // returns null, the extra is put as a null id.
        movieAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
            val data = adapter.getItem(position)
            val intent = Intent(this@RoarAllHotActivity, RoarMovieActivity::class.java)
            intent.putExtra("id", data?.id)
            startActivity(intent)
        }

        // Seeds the grid with every page already held in UrlUtils.hotList, in order, before any
        // load-more, so load-more goes on from the last of them.
        val movieList = arrayListOf<MovieData>()
        // Example: with pages 1 and 2 held, the grid gets both pages' results and page ends at 2,
        // so load-more asks for 3. With an empty list, the grid stays empty and page stays 1, so
        // the first request is page 2.
        for (hotData in UrlUtils.hotList) {
            movieList.addAll(hotData.results)
            page = hotData.page
        }
        movieAdapter.submitList(movieList)
    }

    override fun onHotLoaded(hotData: HotData) {
        // Load-more is finished first in both callbacks, so the footer stops spinning on success
        // and on failure alike.
        mBinding.srfView.finishLoadMore()
        // The page comes from the response, so the next request follows whatever page the server
        // returned.
        page = hotData.page
        // Appends to the items already shown, keeping the seeded pages above the new ones.
        movieAdapter.addAll(hotData.results)
    }

    override fun onHotFailed() {
        mBinding.srfView.finishLoadMore()
    }
}
