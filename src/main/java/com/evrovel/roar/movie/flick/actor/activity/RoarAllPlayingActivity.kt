/*
 * Shows a three-column grid of now-playing movies, seeded from the pages UrlUtils already holds
 * and extended one page at a time by pull-to-load-more, with UrlUtils answering through this
 * activity as NowPlayingCallback. Tapping a movie opens RoarMovieActivity with its id, and the
 * search button opens RoarFoundActivity. Ads surround the screen: onCreate tries an interstitial
 * on entry, both back paths go through loadBack, and each onResume requests a native ad for
 * flNativeHolder. Every ad step runs only when the reven config from ConfigUtils enables it for
 * this page, and the interstitials also depend on two SpUtils flags.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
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
import com.evrovel.roar.movie.flick.actor.utils.playing.NowPlayingData

/**
 * Implements NowPlayingCallback so it can pass itself to UrlUtils.nowPlaying; both callback
 * methods at the end of the class end the load-more state.
 */
class RoarAllPlayingActivity : RoarRootShowActivity<ActivityAllBinding>(),
    UrlUtils.NowPlayingCallback {

    override fun getLayoutView(): ActivityAllBinding {
        return ActivityAllBinding.inflate(layoutInflater)
    }

    /**
     * Last page number received; it starts at the last cached page, or 1, and changes only when a
     * load succeeds.
     */
    private var page = 1

    private lateinit var movieAdapter: MovieAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvType.text = resources.getString(R.string.in_theatres)
        initMovieAdapter()
        mBinding.ivBack.setOnClickListener {
            // The lambda calls the base class's onBackPressed, not this class's override, so one
            // tap on ivBack goes through loadBack once rather than twice.
            loadBack {
                super.onBackPressed()
            }
        }
        mBinding.srfView.setOnLoadMoreListener {
            // Asks for the page after the last one received; since page moves only in
            // onNowPlayingLoaded, a failed request leaves it unchanged, e.g. page 3 received,
            // request for 4 fails, the next pull asks for 4 again.
            UrlUtils.nowPlaying(this, page + 1, this)
        }
        mBinding.tvSearch.setOnClickListener {
            startActivity(Intent(this, RoarFoundActivity::class.java))
        }
        // Called from onCreate, so the entry interstitial is tried once per creation, not on each
        // resume.
        loadEnter()
    }

    override fun onResume() {
        super.onResume()
        mBinding.run {
            // Runs on every resume, so a fresh native ad is requested each time the screen comes
            // back to the front, but only while the config's viewAllPage flag is on.
            val revenModel = ConfigUtils.readRevenConfig()
            if (revenModel != null && revenModel.native.viewAllPage) {
                NativeUtils.loadNative(object : NativeUtils.NativeCallback {
                    override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                        // The load is asynchronous; if the screen is paused by the time the ad
                        // arrives, it is not attached.
                        if (!pause) {
                            // bigType picks the larger layout; either way the root is a
                            // NativeAdView that showNativeAd fills.
                            val root: NativeAdView = if (revenModel.native.bigType) {
                                NativeBigBinding.inflate(layoutInflater).root
                            } else {
                                NativeSmallBinding.inflate(layoutInflater).root
                            }
                            NativeUtils.showNativeAd(ad, root)
                            // Clearing the holder first leaves exactly one ad view in it when a
                            // later resume delivers another ad.
                            flNativeHolder.removeAllViews()
                            flNativeHolder.addView(root)
                        }
                    }

                    // Nothing is done here, so any ad already in the holder stays in place.
                    override fun onNativeLightOff() {
                    }
                }, this@RoarAllPlayingActivity)
            }
        }
    }

    override fun onBackPressed() {
        loadBack {
            super.onBackPressed()
        }
    }

    // Runs method directly, or after an interstitial when the config enables one on leaving.
    private fun loadBack(method: () -> Unit) {
        // Either SpUtils flag check skips the ad and runs method at once.
        if (SpUtils.cloudValue) {
            method.invoke()
            return
        }
        if (!SpUtils.adjustUser) {
            method.invoke()
            return
        }
        val revenModel = ConfigUtils.readRevenConfig()
        // Both the general light switch and the viewAllBack flag must be on; with no config or
        // either flag off, method runs immediately.
        if (revenModel != null && revenModel.inter.light && revenModel.inter.viewAllBack) {
            InterUtils.loadInter(object : InterUtils.InterCallback {
                override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                    InterUtils.showInterAd(
                        inter,
                        this@RoarAllPlayingActivity,
                        object : InterUtils.InterCallback {
                            // Leaving happens only after the shown ad is closed, or if showing it
                            // fails.
                            override fun onInterDismissed() {
                                method.invoke()
                            }

                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                            }

                            override fun onInterFailed() {
                                method.invoke()
                            }

                            override fun onInterLightOff() {
                            }
                        },
                        isHighAd,
                        this@RoarAllPlayingActivity
                    )
                }

                override fun onInterDismissed() {
                }

                override fun onInterFailed() {
                    // Load failure and light off both go straight to method, so going back still
                    // happens when no ad can be had.
                    method.invoke()
                }

                override fun onInterLightOff() {
                    method.invoke()
                }

            }, this)
        } else {
            method.invoke()
        }
    }

    // Shows an interstitial on entry; if paused, the loaded ad is kept for later use.
    private fun loadEnter() {
        if (SpUtils.cloudValue) return
        if (!SpUtils.adjustUser) return
        val revenModel = ConfigUtils.readRevenConfig()
        if (revenModel != null && revenModel.inter.light && revenModel.inter.viewAllEnter) {
            InterUtils.loadInter(object : InterUtils.InterCallback {
                // When paused, the ad goes into highInterAd or lowInterAd according to isHighAd
                // instead of being shown.
                override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                    if (pause) {
                        if (isHighAd) {
                            InterUtils.highInterAd = inter
                        } else {
                            InterUtils.lowInterAd = inter
                        }
                    } else {
                        InterUtils.showInterAd(
                            inter,
                            this@RoarAllPlayingActivity,
                            object : InterUtils.InterCallback {
                                override fun onInterDismissed() {
                                }

                                override fun onInterLoaded(
                                    inter: InterstitialAd,
                                    isHighAd: Boolean
                                ) {
                                }

                                override fun onInterFailed() {
                                }

                                override fun onInterLightOff() {
                                }
                            },
                            isHighAd,
                            this@RoarAllPlayingActivity
                        )
                    }
                }

                override fun onInterDismissed() {
                }

                override fun onInterFailed() {
                }

                override fun onInterLightOff() {
                }
            }, this)
        }
    }

    private fun initMovieAdapter() {
        movieAdapter = MovieAdapter()
        mBinding.rvList.layoutManager = QuickGridLayoutManager(this, 3)
        mBinding.rvList.adapter = movieAdapter
        // Taps within 500 ms of the previous one are ignored, so a double tap does not open two
        // movie screens; the id extra is null when getItem finds no item at that position.
        movieAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            val movieData = adapter.getItem(position)
            startActivity(Intent(
                this,
                RoarMovieActivity::class.java
            ).also { intent -> intent.putExtra("id", movieData?.id) })
        }
        // Flattens the cached pages in list order; page ends as the page value of the last entry,
        // e.g. cached pages 1 and 2 give page 2, and load more then asks for 3.
        val datas = mutableListOf<MovieData>()
        UrlUtils.playingList.forEach {
            datas.addAll(it.results)
            page = it.page
        }
        movieAdapter.submitList(datas)
    }

    override fun onNowPlayingLoaded(nowPlayingData: NowPlayingData) {
        // Stops the load-more indicator first, on success and failure alike.
        mBinding.srfView.finishLoadMore()
        page = nowPlayingData.page
        // Appends after the current items, keeping earlier pages above.
        movieAdapter.addAll(nowPlayingData.results)
    }

    override fun onNowPlayingFailed() {
        mBinding.srfView.finishLoadMore()
    }
}
