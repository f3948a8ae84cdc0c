/*
 * Shows a detail screen for one title passed in through the intent and plays either a trailer or a
 * configured movie source in an embedded web view. onCreate reads the TheatresData extra, builds
 * the web view, fills the header and then calls loadConfig and loadNative. loadConfig falls back
 * to playTrailer unless every guard passes, and otherwise lists the sources as selectable servers
 * whose taps may show an interstitial before loading. playTrailer may ask UrlUtils for videos, and
 * the answer comes back through onVideoLoaded or onVideoFailed. The lifecycle overrides forward
 * pause, resume and destroy to the web view.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.just.agentweb.AgentWeb
import com.evrovel.roar.movie.flick.actor.adapter.ServerAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityTheatresBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeSmallBinding
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.format.model.config.ServerData
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.other.LoadFragment
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.utils.TheatresData
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.videos.VideoData
import java.util.Locale

/**
 * Implements UrlUtils.VideoCallback so the video lookup started in playTrailer reports back to
 * this activity.
 */
class RoarTheatresActivity : RoarRootShowActivity<ActivityTheatresBinding>(),
    UrlUtils.VideoCallback {

    override fun getLayoutView(): ActivityTheatresBinding {
        return ActivityTheatresBinding.inflate(layoutInflater)
    }

    /**
     * Set once in onCreate from the "theatres" extra, and read later for the header, the trailer
     * key and the imdb suffix of source URLs.
     */
    lateinit var theatresData: TheatresData
    private lateinit var agentWeb: AgentWeb
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Both branches throw if the extra is missing or null, so any caller must always supply a
        // TheatresData under "theatres".
        theatresData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "theatres",
                TheatresData::class.java
            )!!
        } else {
            intent.getSerializableExtra("theatres") as TheatresData
        }
        // This must run before loadConfig(), because webViewLoad() uses the lateinit agentWeb. The
        // web view fills llTheatres.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mBinding.llTheatres,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready().get()
        mBinding.tvTitle.text = theatresData.title
        mBinding.tvRelease.text = theatresData.release
        // Uses one decimal with the default locale, so a rate of 7.46 shows as "7.5", or as "7,5"
        // in locales that use a comma.
        mBinding.tvRate.text = String.format(Locale.getDefault(), "%.1f", theatresData.rate)
        // A runtime of 120 shows as "120Min".
        mBinding.tvDuration.text = "${theatresData.runtime}Min"
        loadConfig()
        loadNative()
    }

    // The page plays only while the screen is in front, and the web view goes with the screen.
    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle.onResume()
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    private fun loadNative() {
        val revenModel = ConfigUtils.readRevenConfig()
        // The native ad is requested only when a reven config exists and enables ads for this
        // page.
        if (revenModel == null || !revenModel.native.theatrePage) return
        NativeUtils.loadNative(object : NativeUtils.NativeCallback {
            override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                // The ad is attached only while the screen's pause flag is false; otherwise this
                // callback places nothing.
                if (!pause) {
                    val nativeAdView: NativeAdView =
                        if (revenModel.native.bigType) NativeBigBinding.inflate(layoutInflater).root
                        else NativeSmallBinding.inflate(layoutInflater).root
                    NativeUtils.showNativeAd(ad, nativeAdView)
                    // Clearing the holder first keeps at most one ad view in it if the callback
                    // fires more than once.
                    mBinding.flNativeHolder.removeAllViews()
                    mBinding.flNativeHolder.addView(nativeAdView)
                }
            }

            // No action is taken here, so the holder stays empty.
            override fun onNativeLightOff() {
            }
        }, this)
    }

    private fun loadConfig() {
        // Each guard below that fails falls back to the trailer path, so sources are offered only
        // to flagged users without the cloud flag and with a config that enables a non-empty
        // source list.
        if (!SpUtils.adjustUser) {
            playTrailer()
            return
        }
        if (SpUtils.cloudValue) {
            playTrailer()
            return
        }
        val config = FormatUtils.readAppConfig()
        if (config == null) {
            playTrailer()
            return
        }
        if (!config.playMovieSource) {
            playTrailer()
            return
        }
        if (config.movieSource.isEmpty()) {
            playTrailer()
            return
        }
        // The first source starts selected, so three sources give click flags true, false, false,
        // which matches the first source loaded at the end of this method.
        val serverList = ArrayList<ServerData>()
        config.movieSource.forEachIndexed { index, movieSourceData ->
            if (index == 0) {
                serverList.add(ServerData(true, movieSourceData))
            } else {
                serverList.add(ServerData(false, movieSourceData))
            }
        }
        val adapter = ServerAdapter()
        mBinding.cvServer.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.cvServer.adapter = adapter
        // Taps within 500 ms are dropped; each accepted tap clears the old selection and marks the
        // tapped row, and set() refreshes those rows.
        adapter.setOnDebouncedItemClick(500L) { mAdapter, _, position ->
            serverList.forEachIndexed { index, serverData ->
                if (serverData.click) {
                    serverData.click = false
                    mAdapter.set(index, serverData)
                }
            }
            mAdapter.getItem(position)?.let {
                it.click = true
                mAdapter.set(position, it)
                // For ad sources a loading dialog is shown while an interstitial loads, and each
                // outcome dismisses it and then loads the source, except the paused case below.
                if (it.movieSource.ad) {
                    val loadFragment = LoadFragment().newInstance()
                    loadFragment.show(supportFragmentManager.beginTransaction(), "loadFragment")
                    val interCallback = object : InterUtils.InterCallback {
                        override fun onInterLoaded(
                            inter: InterstitialAd,
                            isHighAd: Boolean,
                        ) {
                            loadFragment.dismissAllowingStateLoss()
                            // If the screen is paused when the ad arrives, the ad is stored by its
                            // isHighAd flag and the source is not loaded on this tap.
                            if (pause) {
                                if (isHighAd) {
                                    InterUtils.highInterAd = inter
                                } else {
                                    InterUtils.lowInterAd = inter
                                }
                            } else {
                                InterUtils.showInterAd(
                                    inter,
                                    this@RoarTheatresActivity,
                                    object : InterUtils.InterCallback {
                                        override fun onInterDismissed() {
                                            loadFragment.dismissAllowingStateLoss()
                                            // The URL is the source prefix plus the imdb id, so a
                                            // prefix "abc/" and imdb "tt01" give "abc/tt01".
                                            webViewLoad(it.movieSource.pre + theatresData.imdb)
                                        }

                                        override fun onInterFailed() {
                                            webViewLoad(it.movieSource.pre + theatresData.imdb)
                                        }

                                        override fun onInterLightOff() {
                                        }

                                        override fun onInterLoaded(
                                            inter: InterstitialAd,
                                            isHighAd: Boolean,
                                        ) {
                                        }
                                    },
                                    isHighAd,
                                    this@RoarTheatresActivity
                                )
                            }
                        }

                        override fun onInterFailed() {
                            loadFragment.dismissAllowingStateLoss()
                            webViewLoad(it.movieSource.pre + theatresData.imdb)
                        }

                        // A light-off result is handled like a failure, and the source loads
                        // without an ad.
                        override fun onInterLightOff() {
                            loadFragment.dismissAllowingStateLoss()
                            webViewLoad(it.movieSource.pre + theatresData.imdb)
                        }

                        // Left empty because dismissal is handled by the callback passed to
                        // showInterAd.
                        override fun onInterDismissed() {
                        }
                    }
                    InterUtils.loadInter(interCallback, this)
                } else {
                    webViewLoad(it.movieSource.pre + theatresData.imdb)
                }
            }
        }
        // The list is shown, and the first source loads at once without waiting for a tap.
        adapter.submitList(serverList)
        webViewLoad(config.movieSource[0].pre + theatresData.imdb)
    }

    /**
     * The overview, server list and switch label belong to the source path, so the trailer path
     * hides them.
     */
    private fun hideServer() {
        mBinding.tvOverview.visibility = View.GONE
        mBinding.cvServer.visibility = View.GONE
        mBinding.tvSwitch.visibility = View.GONE
    }

    /**
     * Every load, whether trailer or source, goes through this single web view.
     */
    fun webViewLoad(url: String) {
        agentWeb.urlLoader.loadUrl(url)
    }

    private fun playTrailer() {
        hideServer()
        // "NotFound" means there is no trailer, an empty value means the key must be fetched by
        // id, and any other value is used as a YouTube video key.
        if (theatresData.video == "NotFound") {
            Toast.makeText(this, "No Trailer Found", Toast.LENGTH_SHORT).show()
        } else if (theatresData.video == "") {
            UrlUtils.videos(this, theatresData.id, this)
        } else {
            webViewLoad("https://www.youtube.com/watch?v=" + theatresData.video)
        }
    }

    override fun onVideoLoaded(videoData: VideoData) {
        // Only YouTube entries with a non-empty key count, and the first of them is played.
        val list = videoData.results.filter {
            it.site == "YouTube" && it.key != ""
        }
        if (list.isNotEmpty()) {
            webViewLoad("https://www.youtube.com/watch?v=" + list[0].key)
        } else {
            Toast.makeText(this, "No Trailer Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This message differs from the one shown when the lookup succeeds but finds no usable video.
     */
    override fun onVideoFailed() {
        Toast.makeText(this, "No Trailer Info", Toast.LENGTH_SHORT).show()
    }

}
