/*
 * Shows one movie's detail page. onCreate reads the "id" extra, logs it, and starts three UrlUtils
 * requests whose results come back through the detail, video and credit callbacks this class
 * implements. onDetailLoaded stores detailsData and onVideoLoaded stores videoUrl; goTheatrePage
 * later packs both into a TheatresData for RoarTheatresActivity. Play taps, back navigation and
 * page entry each go through InterUtils interstitial loads, and loadBack and loadEnter are gated
 * by SpUtils flags and the reven config. onResume loads a native ad into flMovie, and the ad kept
 * in mNative is destroyed when the page is destroyed.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import coil.load
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovel.roar.movie.flick.actor.adapter.CastAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityMovieBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.databinding.NativeSmallBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.other.LoadFragment
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.utils.TheatresData
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.credit.Credits
import com.evrovel.roar.movie.flick.actor.utils.movie.MovieDetailsData
import com.evrovel.roar.movie.flick.actor.utils.videos.VideoData
import java.util.Locale

class RoarMovieActivity : RoarRootShowActivity<ActivityMovieBinding>(), UrlUtils.DetailCallback,
    UrlUtils.VideoCallback, UrlUtils.CreditsCallback {

    /**
     * Empty until onVideoLoaded sets it to the first YouTube key or "NotFound". It stays empty if
     * the video request fails, or if goTheatrePage runs before the request returns.
     */
    private var videoUrl = ""
    /**
     * Null until onDetailLoaded runs. goTheatrePage checks it, so the theatre page cannot open
     * before details arrive.
     */
    private var detailsData: MovieDetailsData? = null
    /**
     * Holds the ad currently shown in flMovie. Each new load destroys and replaces it, and
     * onDestroy releases the last one.
     */
    private var mNative: NativeAd? = null
    /**
     * Stays -1 when the intent has no "id" extra. That -1 is still logged and passed to all three
     * requests.
     */
    private var movieId = -1

    override fun getLayoutView(): ActivityMovieBinding {
        return ActivityMovieBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow and the system back key both go through loadBack, so the same
        // interstitial rules apply before the page closes.
        mBinding.ivBack.setOnClickListener {
            loadBack {
                finish()
            }
        }
        // The loading dialog stays up until the ad is dismissed or fails to load or show. Only then
        // does it close and goTheatrePage run, so the user cannot tap again mid-ad.
        mBinding.ivPlay.setOnClickListener {
            val loadFragment = LoadFragment().newInstance()
            loadFragment.show(
                supportFragmentManager.beginTransaction(), "loadFragment"
            )
            // Only onInterLoaded leads to a show, through a second callback. If the load fails or
            // onInterLightOff fires, the dialog closes and the theatre page opens at once.
            InterUtils.loadInter(object : InterUtils.InterCallback {
                override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                    InterUtils.showInterAd(inter, this@RoarMovieActivity,
                        object : InterUtils.InterCallback {
                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                            override fun onInterDismissed() {
                                loadFragment.dismissAllowingStateLoss()
                                goTheatrePage()
                            }
                            override fun onInterFailed() {
                                loadFragment.dismissAllowingStateLoss()
                                goTheatrePage()
                            }
                            override fun onInterLightOff() {}
                        }, isHighAd, this@RoarMovieActivity)
                }
                override fun onInterDismissed() {
                }
                override fun onInterFailed() {
                    loadFragment.dismissAllowingStateLoss()
                    goTheatrePage()
                }
                override fun onInterLightOff() {
                    loadFragment.dismissAllowingStateLoss()
                    goTheatrePage()
                }
            }, this)
        }
        // Same flow as the ivPlay listener, so a change to one listener must be copied to the
        // other.
        mBinding.viewPlay.setOnClickListener {
            val loadFragment = LoadFragment().newInstance()
            loadFragment.show(
                supportFragmentManager.beginTransaction(), "loadFragment"
            )
            InterUtils.loadInter(object : InterUtils.InterCallback {
                override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                    InterUtils.showInterAd(inter, this@RoarMovieActivity,
                        object : InterUtils.InterCallback {
                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                            override fun onInterDismissed() {
                                loadFragment.dismissAllowingStateLoss()
                                goTheatrePage()
                            }
                            override fun onInterFailed() {
                                loadFragment.dismissAllowingStateLoss()
                                goTheatrePage()
                            }
                            override fun onInterLightOff() {}
                        }, isHighAd, this@RoarMovieActivity)
                }
                override fun onInterDismissed() {
                }
                override fun onInterFailed() {
                    loadFragment.dismissAllowingStateLoss()
                    goTheatrePage()
                }
                override fun onInterLightOff() {
                    loadFragment.dismissAllowingStateLoss()
                    goTheatrePage()
                }
            }, this)
        }
        // The three requests are independent and may finish in any order. Each callback updates
        // its own views, and only goTheatrePage depends on the detail result being in.
        movieId = intent.getIntExtra("id", -1)
        FirebaseAnalytics.getInstance(this).logEvent("MovieEvent", Bundle().apply {
            putString("MovieEvent", "Movie_Id_$movieId")
        })
        UrlUtils.details(this, movieId, this)
        UrlUtils.videos(this, movieId, this)
        UrlUtils.credits(this, movieId, this)
        // Called after the requests start, so the entry interstitial loads while the data is still
        // being fetched.
        loadEnter()
        // Only ivPlay's visibility is switched here. The viewPlay listener above is set up
        // whatever these flags hold.
        if (SpUtils.adjustUser && !SpUtils.cloudValue) {
            mBinding.ivPlay.visibility = View.VISIBLE
        } else {
            mBinding.ivPlay.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The config is read on every resume. If it is null or moviePage is false, no load happens
        // and any earlier ad stays in flMovie.
        val revenConfig = ConfigUtils.readRevenConfig()
        if (revenConfig != null) {
            if (revenConfig.native.moviePage) {
                NativeUtils.loadNative(object : NativeUtils.NativeCallback {
                    override fun onNativeLoaded(ad: NativeAd, isHighAd: Boolean) {
                        // The load can finish after the page has paused. In that case the ad is
                        // neither added to flMovie nor stored in mNative.
                        if (!pause) {
                            val adView: NativeAdView = if (revenConfig.native.bigType) {
                                NativeBigBinding.inflate(layoutInflater).root
                            } else {
                                NativeSmallBinding.inflate(layoutInflater).root
                            }
                            NativeUtils.showNativeAd(ad, adView)
                            // Cleared first so each onResume leaves one ad in the container, not a
                            // stack; the replaced ad is destroyed and the new one kept for onDestroy.
                            mBinding.flMovie.removeAllViews()
                            mBinding.flMovie.addView(adView)
                            mNative?.destroy()
                            mNative = ad
                        }
                    }

                    override fun onNativeLightOff() {}
                }, this)
            }
        }
    }

    /**
     * super.onBackPressed is deferred until loadBack calls it, after the interstitial closes or
     * fails, or at once when no ad applies.
     */
    override fun onBackPressed() {
        loadBack {
            super.onBackPressed()
        }
    }


    // Shows an interstitial before running the given action when the config allows it
    private fun loadBack(method: () -> Unit) {
        // If any gate fails, the action runs right away with no ad. For example, with cloudValue
        // false, adjustUser true, light true and movieBack false, the else branch invokes method
        // immediately.
        if (!SpUtils.cloudValue) {
            if (SpUtils.adjustUser) {
                val revenConfig = ConfigUtils.readRevenConfig()
                if (revenConfig != null && revenConfig.inter.light) {
                    if (revenConfig.inter.movieBack) {
                        InterUtils.loadInter(object : InterUtils.InterCallback {
                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                                InterUtils.showInterAd(inter, this@RoarMovieActivity,
                                    object : InterUtils.InterCallback {
                                        override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                                        override fun onInterDismissed() {
                                            method.invoke()
                                        }
                                        override fun onInterFailed() {
                                            method.invoke()
                                        }
                                        override fun onInterLightOff() {}
                                    }, isHighAd, this@RoarMovieActivity)
                            }
                            // Empty because, once an ad is shown, the action runs from the inner
                            // callback's onInterDismissed, or its onInterFailed if the show fails.
                            override fun onInterDismissed() {
                            }
                            override fun onInterFailed() {
                                method.invoke()
                            }
                            // Also invokes method here, so back navigation still completes when
                            // this path is taken.
                            override fun onInterLightOff() {
                                method.invoke()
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
        } else {
            method.invoke()
        }
    }
    /**
     * Same gates as loadBack, but checks movieEnter and has no follow-up action. Its failure
     * callbacks are empty because nothing waits on them.
     */
    private fun loadEnter() {
        if (!SpUtils.cloudValue) {
            if (SpUtils.adjustUser) {
                val revenConfig = ConfigUtils.readRevenConfig()
                if (revenConfig != null && revenConfig.inter.light) {
                    if (revenConfig.inter.movieEnter) {
                        InterUtils.loadInter(object : InterUtils.InterCallback {
                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                                if (pause) {
                                    // Keep the loaded ad for later use while the page is paused
                                    if (isHighAd) {
                                        InterUtils.highInterAd = inter
                                    } else {
                                        InterUtils.lowInterAd = inter
                                    }
                                } else {
                                    // Shown only while the page is not paused. The inner callbacks
                                    // are empty because the entry ad has nothing to run
                                    // afterwards.
                                    InterUtils.showInterAd(inter, this@RoarMovieActivity,
                                        object : InterUtils.InterCallback {
                                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                                            override fun onInterDismissed() {}
                                            override fun onInterFailed() {}
                                            override fun onInterLightOff() {}
                                        }, isHighAd, this@RoarMovieActivity)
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
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and releases only the ad held in mNative.
        mNative?.destroy()
    }

    override fun onDetailLoaded(detailsData: MovieDetailsData) {
        this.detailsData = detailsData
        // backdropPath is appended directly to IMAGE_BASE_URL.
        mBinding.ivBackdrop.load(IMAGE_BASE_URL + detailsData.backdropPath)
        mBinding.tvTitle.text = detailsData.title
        mBinding.tvRelease.text = detailsData.releaseDate
        // Rounds to one decimal in the device locale: 7.456 becomes "7.5", or "7,5" in a locale
        // that uses a comma.
        mBinding.tvRate.text = String.format(Locale.getDefault(), "%.1f", detailsData.voteAverage)
        // No space before the unit, so a runtime of 120 shows as "120Min".
        mBinding.tvDuration.text = detailsData.runtime.toString() + "Min"
        mBinding.tvContent.text = detailsData.overview
    }

    /**
     * Only a detail failure closes the page. Cast or video failures leave it open.
     */
    override fun onDetailFailed() {
        Toast.makeText(this, "No Detail Info", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * A new adapter and a four-column grid layout manager are created each time this callback
     * runs.
     */
    override fun onCreditLoaded(credits: Credits) {
        val peopleAdapter = CastAdapter()
        mBinding.cvCast.layoutManager = QuickGridLayoutManager(this, 4)
        mBinding.cvCast.adapter = peopleAdapter
        peopleAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            val intent = Intent(this, RoarPeopleDetailsActivity::class.java)
            // The id is sent as a String under "peopleId". A null item gives the string "null".
            intent.putExtra("peopleId", adapter.getItem(position)?.id.toString())
            startActivity(intent)
        }
        // At most eight cast members are shown. A list of 12 shows entries 0 to 7, and a list of 5
        // shows all five.
        if (credits.cast.size > 8) {
            peopleAdapter.submitList(credits.cast.subList(0, 8))
        } else {
            peopleAdapter.submitList(credits.cast)
        }
    }

    override fun onCreditFailed() {
        Toast.makeText(this, "No Cast Info", Toast.LENGTH_SHORT).show()
    }

    override fun onVideoLoaded(videoData: VideoData) {
        // Keeps YouTube entries with a non-empty key and uses the first match. If there are no
        // matches, videoUrl becomes "NotFound".
        val list = videoData.results.filter { it.site == "YouTube" && it.key != "" }
        if (list.isNotEmpty()) {
            videoUrl = list[0].key
        } else {
            videoUrl = "NotFound"
        }
    }

    /**
     * On failure videoUrl stays "", which differs from the "NotFound" set when the list has no
     * match.
     */
    override fun onVideoFailed() {
    }

    /**
     * Does nothing when details have not loaded. It sends whatever videoUrl holds at call time,
     * which may still be "".
     */
    fun goTheatrePage() {
        if (detailsData != null) {
            val intent = Intent(this, RoarTheatresActivity::class.java)
            // Inside with, plain names resolve to detailsData's members first, so the activity's
            // field is named through this@RoarMovieActivity.
            with(detailsData!!) {
                val theatresData =
                    TheatresData(id, title, releaseDate, voteAverage, runtime, imdbId, this@RoarMovieActivity.videoUrl)
                intent.putExtra("theatres", theatresData)
            }
            startActivity(intent)
        }
    }




}
