/*
 * Shows a three-column grid of hot titles, taken from the app config's prom list in random order,
 * and opens the movie screen for a tapped title. Ads are fitted around entry and exit. On create
 * the grid is filled, the back and search buttons are wired, and an entry interstitial may be
 * tried. Each resume may place a native ad in the holder frame. Both the back button and system
 * back go through loadBack, which runs the navigation lambda either right away or after an
 * interstitial closes or fails. The pause flag decides whether an ad that has arrived is shown or
 * put aside.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.adapter.MyHotAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityAllLocalBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeSmallBinding
import com.evrovel.roar.movie.flick.actor.format.FormatUtils
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils

class RoarAllHotLocalActivity : RoarRootShowActivity<ActivityAllLocalBinding>() {
    /**
     * Assigned in initMovieAdapter during onCreate, before any click can reach it.
     */
    private lateinit var movieAdapter: MyHotAdapter
    override fun getLayoutView(): ActivityAllLocalBinding {
        return ActivityAllLocalBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvType.text = resources.getString(R.string.hot)
        initMovieAdapter()
        mBinding.ivBack.setOnClickListener {
            // Passes super.onBackPressed so that the final navigation skips this class's override,
            // which would otherwise run the ad gate a second time.
            loadBack { super.onBackPressed() }
        }
        mBinding.tvSearch.setOnClickListener {
            startActivity(Intent(this,RoarFoundActivity::class.java))
        }
        // Runs once per creation, after the grid is ready, so the list is already in place behind
        // any ad that is shown.
        loadEnter()
    }

    override fun onResume() {
        super.onResume()
        // A new native load is requested on every resume while the config exists and viewAllPage
        // is on.
        val revenModel = ConfigUtils.readRevenConfig()
        if (revenModel != null&&revenModel.native.viewAllPage) {
            NativeUtils.loadNative(object : NativeUtils.NativeCallback {
                override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                    // An ad that arrives while the screen is paused is dropped without being
                    // shown. The next resume requests another one.
                    if (!pause) {
                        // bigType selects the large native layout; otherwise the small one is
                        // used.
                        val root = if (revenModel.native.bigType) {
                            NativeBigBinding.inflate(layoutInflater).root
                        } else {
                            NativeSmallBinding.inflate(layoutInflater).root
                        }
                        NativeUtils.showNativeAd(ad, root)
                        // Clearing the holder first keeps only one ad view in it across repeated
                        // resumes.
                        mBinding.flNativeHolder.removeAllViews()
                        mBinding.flNativeHolder.addView(root)
                    }
                }

                override fun onNativeLightOff() {}
            }, this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        loadBack { super.onBackPressed() }
    }

    /**
     * The navigation runs immediately when cloudValue is true, when adjustUser is false, when the
     * config is missing, or when light or viewAllBack is off. Otherwise it waits on the
     * interstitial, so the user only leaves after the ad resolves.
     */
    private fun loadBack(method: () -> Unit) {
        if (!SpUtils.cloudValue) {
            if (SpUtils.adjustUser) {
                val model = ConfigUtils.readRevenConfig()
                if (model != null && model.inter.light && model.inter.viewAllBack) {
                    InterUtils.loadInter(object : InterUtils.InterCallback {
                        // A failed load still navigates, so back never gets stuck.
                        override fun onInterFailed() {
                            method.invoke()
                        }

                        // Navigation waits for the shown ad's own dismiss or show-failure callback,
                        // not this outer one.
                        override fun onInterDismissed() {}
                        override fun onInterLightOff() {
                            method.invoke()
                        }

                        // The isHighAd flag from the load is passed on unchanged to showInterAd.
                        override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                            InterUtils.showInterAd(
                                inter, this@RoarAllHotLocalActivity, object :
                                    InterUtils.InterCallback {
                                    // Both show failure and dismissal end in the same navigation,
                                    // so exactly one of them finishes the screen.
                                    override fun onInterFailed() {
                                        method.invoke()
                                    }

                                    override fun onInterDismissed() {
                                        method.invoke()
                                    }

                                    override fun onInterLoaded(
                                        inter: InterstitialAd,
                                        isHighAd: Boolean
                                    ) {
                                    }

                                    override fun onInterLightOff() {}
                                }, isHighAd, this@RoarAllHotLocalActivity
                            )
                        }
                    }, this)
                } else {
                    method.invoke()
                }
            } else {
                method.invoke()
            }
        } else {
            method.invoke()
        }
    }

    /**
     * Uses the same gate as loadBack, but checks viewAllEnter instead. Nothing waits on this ad,
     * so every failure and light-off callback is left empty and the screen stays usable.
     */
    private fun loadEnter() {
        if (!SpUtils.cloudValue) {
            if (SpUtils.adjustUser) {
                val model = ConfigUtils.readRevenConfig()
                if (model != null && model.inter.light && model.inter.viewAllEnter) {
                    InterUtils.loadInter(object : InterUtils.InterCallback {
                        override fun onInterFailed() {}

                        override fun onInterDismissed() {}

                        override fun onInterLightOff() {}

                        override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                            // While paused, keep the loaded ad for later instead of showing it
                            if (pause) {
                                // isHighAd picks which of the two InterUtils slots receives the
                                // ad.
                                if (isHighAd) {
                                    InterUtils.highInterAd = inter
                                } else {
                                    InterUtils.lowInterAd = inter
                                }
                            } else {
                                InterUtils.showInterAd(inter, this@RoarAllHotLocalActivity,
                                    object : InterUtils.InterCallback {
                                        override fun onInterFailed() {}
                                        override fun onInterDismissed() {}
                                        override fun onInterLoaded(
                                            inter: InterstitialAd,
                                            isHighAd: Boolean
                                        ) {
                                        }

                                        override fun onInterLightOff() {}
                                    }, isHighAd, this@RoarAllHotLocalActivity
                                )
                            }
                        }
                    }, this)
                }
            }
        }
    }

    private fun initMovieAdapter() {
        movieAdapter = MyHotAdapter()
        // The span count of 3 gives three cells per row.
        mBinding.rvList.layoutManager = QuickGridLayoutManager(this, 3)
        mBinding.rvList.adapter = movieAdapter
        // Taps that come within 500 ms of the previous one are ignored, so a double tap opens only
        // one detail screen.
        movieAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
            val item = adapter.getItem(position)
            val intent = Intent(this, RoarMovieActivity::class.java)
            // If getItem returns null for the position, the "id" extra is stored as null.
            intent.putExtra("id", item?.id)
            startActivity(intent)
        }
        val config = FormatUtils.readAppConfig()
        // Requires readAppConfig to return a config. shuffled returns a new list in random order,
        // so the grid's order changes each time the screen is created.
        movieAdapter.submitList(config!!.prom.shuffled())
    }
}
