/*
 * Shows one person's details and film credits, with optional interstitial ads on entering and
 * leaving. onCreate reads the person id from the launching intent and starts two separate requests
 * through UrlUtils, whose results come back through the four callback methods. If the details
 * fail, the screen closes; if the credits fail, it only shows a message. loadEnter and loadBack
 * read the same SpUtils flags and remote config before using InterUtils. loadBack wraps both the
 * title button and the system back, so leaving can wait for an ad to close.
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
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.adapter.PeopleMoviesAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityRoarPeopleDetailsBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.moshi.PeopleDetailsData
import com.evrovel.roar.movie.flick.actor.moshi.PeopleMoviesData
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.reven.ConfigUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils

class RoarPeopleDetailsActivity : RoarRootShowActivity<ActivityRoarPeopleDetailsBinding>(),
    UrlUtils.PeopleDetailsCallback, UrlUtils.PeopleMoviesCallback {

    /**
     * Created with the activity and attached in onCreate; onPeopleMoviesLoaded replaces its whole
     * list.
     */
    private val moviesAdapter = PeopleMoviesAdapter()

    override fun getLayoutView(): ActivityRoarPeopleDetailsBinding {
        return ActivityRoarPeopleDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.roarAppTitle.tvAppTitle.text = getString(R.string.str_info)
        mBinding.roarAppTitle.ivAppFinish.setOnClickListener {
            loadBack { finish() }
        }
        // Toggles the biography between its first lines and the whole text.
        mBinding.tvBiographyButton.setOnClickListener {
            mBinding.tvBiography.maxLines =
                if (mBinding.tvBiography.maxLines == Int.MAX_VALUE) 4 else Int.MAX_VALUE
        }
        // Three items per row, so ten credits make three full rows and one item on a fourth.
        mBinding.rvMovies.layoutManager = QuickGridLayoutManager(this, 3)
        mBinding.rvMovies.adapter = moviesAdapter
        // Taps within 500 ms of the last handled one are ignored, so a double tap opens one movie
        // screen, not two. The id comes from the tapped item and is null if getItem finds nothing
        // at that position.
        moviesAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            startActivity(Intent(this, RoarMovieActivity::class.java).apply {
                putExtra("id", adapter.getItem(position)?.id)
            })
        }
        // toString on a missing extra gives the text "null", and that text is sent to both
        // requests as the id.
        val peopleId = intent.getStringExtra("peopleId").toString()
        // Details and credits are requested separately, and each callback fills only its own
        // views, so neither depends on the other's result.
        UrlUtils.peopleDetails(this, peopleId, this)
        UrlUtils.peopleMovies(this, peopleId, this)
        loadEnter()
    }

    override fun onBackPressed() {
        // The system back also goes through loadBack, so the activity is only left once the action
        // runs.
        loadBack {
            super.onBackPressed()
        }
    }

    // Runs the given action after the back interstitial when the config asks for one.
    private fun loadBack(method: () -> Unit) {
        val revenConfig = ConfigUtils.readRevenConfig()
        // Any one of these skips the ad and runs the action at once: cloudValue set, adjustUser
        // unset, no config, or either inter flag off.
        if (SpUtils.cloudValue || !SpUtils.adjustUser || revenConfig == null
            || !revenConfig.inter.light || !revenConfig.inter.peopleBack) {
            method.invoke()
            return
        }
        // If loading fails or the light-off answer comes back, the action runs at once; a loaded
        // ad is shown, and the action waits for it to be dismissed or to fail to show.
        InterUtils.loadInter(object : InterUtils.InterCallback {
            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                InterUtils.showInterAd(inter, this@RoarPeopleDetailsActivity,
                    object : InterUtils.InterCallback {
                        override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                        override fun onInterDismissed() {
                            method.invoke()
                        }
                        override fun onInterFailed() {
                            method.invoke()
                        }
                        override fun onInterLightOff() {}
                    }, isHighAd, this@RoarPeopleDetailsActivity)
            }
            // Dismissal is handled by the show callback, so this one is empty.
            override fun onInterDismissed() {}
            override fun onInterFailed() {
                method.invoke()
            }
            override fun onInterLightOff() {
                method.invoke()
            }
        }, this)
    }

    private fun loadEnter() {
        // Uses the same gate as loadBack but checks the peopleEnter flag, and nothing runs after
        // the ad.
        if (SpUtils.cloudValue || !SpUtils.adjustUser) return
        val revenConfig = ConfigUtils.readRevenConfig()
        if (revenConfig == null || !revenConfig.inter.light || !revenConfig.inter.peopleEnter) return
        InterUtils.loadInter(object : InterUtils.InterCallback {
            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                // A paused page keeps the ad in its slot instead of showing it.
                if (pause) {
                    // isHighAd picks the InterUtils slot, e.g. true stores the ad in highInterAd.
                    if (isHighAd) InterUtils.highInterAd = inter else InterUtils.lowInterAd = inter
                } else {
                    // Shows the ad at once; the empty callback means nothing follows dismissal or
                    // failure.
                    InterUtils.showInterAd(inter, this@RoarPeopleDetailsActivity,
                        object : InterUtils.InterCallback {
                            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {}
                            override fun onInterDismissed() {}
                            override fun onInterFailed() {}
                            override fun onInterLightOff() {}
                        }, isHighAd, this@RoarPeopleDetailsActivity)
                }
            }
            override fun onInterDismissed() {}
            override fun onInterFailed() {}
            override fun onInterLightOff() {}
        }, this)
    }

    override fun onPeopleDetailsLoaded(peopleDetailsData: PeopleDetailsData) {
        with(peopleDetailsData) {
            // profilePath is appended to IMAGE_BASE_URL as it is; if the load fails, ic_no_cast is
            // shown.
            mBinding.ivActorImage.load(IMAGE_BASE_URL + profilePath) {
                error(R.mipmap.ic_no_cast)
            }
            mBinding.tvActorName.text = name
            mBinding.tvProfession.text = knownForDepartment
            mBinding.tvBirthday.text = birthday
            mBinding.tvPlaceOfBirth.text = placeOfBirth
            // A null deathday becomes "", which hides llDeathDay; any other value is shown through
            // its toString.
            val deathDay = deathday?.toString().orEmpty()
            mBinding.llDeathDay.visibility = if (deathDay.isEmpty()) View.GONE else View.VISIBLE
            mBinding.tvDeathDay.text = deathDay
            // A null or empty biography hides llBiography instead of showing a blank block.
            mBinding.llBiography.visibility = if (biography.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.tvBiography.text = biography
        }
    }

    override fun onPeopleDetailsFailed() {
        // Without details the page has nothing to show, so it closes right after the toast.
        Toast.makeText(this, "No People Info", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onPeopleMoviesLoaded(peopleMoviesData: PeopleMoviesData) {
        // A null cast is submitted as an empty list, so it still replaces whatever was shown
        // before.
        moviesAdapter.submitList(peopleMoviesData.cast.orEmpty())
    }

    override fun onPeopleMoviesFailed() {
        // Unlike the details failure, the screen stays open with the details it already has.
        Toast.makeText(this, "No Movie Info", Toast.LENGTH_SHORT).show()
    }
}
