/*
 * Exercises InterUtils, SplashUtils and NativeUtils through their callbacks. Each test stores its
 * own revenue config, loads ads, and drives the main looper with idleUntil. Log lines under the
 * FirebaseAnalytics and SolarEngine tags serve as evidence that an ad was shown and its value
 * reported. SpUtils.adValue tracks the accumulated ad value between shows.
 */
package com.evrovel.roar.movie.flick.actor

import android.widget.TextView
import com.evrovel.roar.movie.flick.actor.activity.RoarSettingActivity
import com.evrovel.roar.movie.flick.actor.databinding.NativeBigBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.InterUtils
import com.evrovel.roar.movie.flick.actor.reven.NativeUtils
import com.evrovel.roar.movie.flick.actor.reven.SplashUtils
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 12: ad caching, loading, preloading after a show, and revenue reporting. */
class AdsTest : AppTestBase() {

    /**
     * Counts lines starting with "logEvent <name> ". The trailing space stops a name from matching
     * longer event names that share its prefix.
     */
    private fun events(name: String) = loggedEvents("FirebaseAnalytics").count { it.startsWith("logEvent $name ") }

    @Test
    fun interServesCachedHighFirstRefillsAfterEachShowAndReportsEvery001() {
        // preload lets the caches refill after each show, and fightMoreHigh is switched on for the
        // high/low choice this test checks.
        storeRevenConfig(preload = true, fightMoreHigh = true)
        val activity = launch(RoarSettingActivity::class.java)
        val served = mutableListOf<Boolean>()
        var dismissed = 0
        val callback = object : InterUtils.InterCallback {
            override fun onInterLightOff() {}
            override fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean) {
                served += isHighAd
                // The ad is shown straight from the loaded callback. The dismissal it later
                // triggers is what ends each round.
                InterUtils.showInterAd(inter, activity, this, isHighAd, activity)
            }
            override fun onInterFailed() {}
            override fun onInterDismissed() { dismissed++ }
        }
        for (shows in 1..4) {
            InterUtils.loadInter(callback, activity)
            // Waits for this round's dismissal and for both caches to be filled again, so the next
            // loadInter can be served from cache.
            idleUntil { dismissed == shows && InterUtils.highInterAd != null && InterUtils.lowInterAd != null }
            // The first show adds 0.003 to the stored total.
            if (shows == 1) assertEquals(0.003f, SpUtils.adValue, 1e-6f)
            assertEquals(shows, events("ValueEvery"))
        }
        // The first ad is a low one, taken before anything was cached. Every later round is served
        // the high ad.
        assertEquals(listOf(false, true, true, true), served)
        // At 0.003 per show, four shows total 0.012. That passes 0.01 once, so one Value001 event
        // is expected and the stored value returns to 0.
        assertEquals(1, events("Value001"))
        assertEquals(0f, SpUtils.adValue)
        // One SolarEngine report per show: four in total.
        assertEquals(4, loggedEvents("SolarEngine").size)
    }

    @Test
    fun splashRequestsAgainAfterAFailedLoad() {
        // A blank low unit id makes the first splash request fail, and the test waits for
        // onSplashFailed.
        storeRevenConfig(lowId = " ")
        val activity = launch(RoarSettingActivity::class.java)
        var failed = false
        var loaded: AppOpenAd? = null
        val callback = object : SplashUtils.SplashCallback {
            override fun onSplashLightOff() {}
            override fun onSplashLoaded(appOpenAd: AppOpenAd, isHighAd: Boolean) { loaded = appOpenAd }
            override fun onSplashFailed() { failed = true }
            override fun onSplashDismissed() {}
        }
        SplashUtils.loadSplash(callback, activity)
        idleUntil { failed }
        // Restoring valid ids shows that, after a failure, a new loadSplash still starts a request
        // that can succeed.
        storeRevenConfig()
        SplashUtils.loadSplash(callback, activity)
        idleUntil { loaded != null }
    }

    @Test
    fun nativeShownOnBigViewIsPaidAndThePreloadedOneToo() {
        // preload makes NativeUtils fetch a fresh low native ad after each show.
        storeRevenConfig(preload = true)
        val activity = launch(RoarSettingActivity::class.java)
        val served = mutableListOf<NativeAd>()
        val callback = object : NativeUtils.NativeCallback {
            override fun onNativeLoaded(nativeAd: NativeAd, isHighAd: Boolean) { served += nativeAd }
            override fun onNativeLightOff() {}
        }
        for (shows in 1..2) {
            NativeUtils.loadNative(callback, activity)
            idleUntil { served.size == shows }
            // A new big layout is inflated each round, so the headline check sees only this
            // round's binding.
            val view = NativeBigBinding.inflate(activity.layoutInflater).root
            NativeUtils.showNativeAd(served.last(), view)
            assertEquals(served.last().headline, view.findViewById<TextView>(R.id.ad_headline).text)
            assertEquals(shows, events("ValueEvery"))
            // Waits until the preloaded replacement differs from the ad just shown. That ensures
            // the next round is served a new ad.
            idleUntil { NativeUtils.lowNativeAd != null && NativeUtils.lowNativeAd != served.last() }
        }
        // Two paid native shows at 0.003 each give 0.006. This is below 0.01, so the total is
        // kept.
        assertEquals(0.006f, SpUtils.adValue, 1e-6f)
        assertEquals(2, loggedEvents("SolarEngine").size)
    }
}
