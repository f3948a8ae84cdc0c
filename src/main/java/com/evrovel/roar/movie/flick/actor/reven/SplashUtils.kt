/*
 * Hands out app-open ads from two in-memory slots, high-value and low-value, and shows them with
 * revenue reporting. loadSplash passes a cached ad to the caller, preferring the high slot. With
 * no cached ad, it reads the config and either reports that splash is off or requests a low-value
 * ad to show at once. showAppOpenAd attaches a full-screen callback before showing. That callback
 * reports paid-event revenue, clears the slot the ad came from, and after a dismiss refills the
 * slots as the config allows. The two slots, isLoading and mCallback are shared by every caller of
 * this singleton.
 */
package com.evrovel.roar.movie.flick.actor.reven

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel

object SplashUtils {
    /**
     * onSplashLoaded also reports which slot the ad came from, and the caller passes that flag
     * back as isHighAd so showAppOpenAd clears the matching slot.
     */
    interface SplashCallback {
        fun onSplashLightOff()
        fun onSplashLoaded(appOpenAd: AppOpenAd, isHighAd: Boolean)
        fun onSplashFailed()
        fun onSplashDismissed()
    }

    //中价值广告
    var highAppOpenAd: AppOpenAd? = null

    //低价值广告
    var lowAppOpenAd: AppOpenAd? = null

    /**
     * Set only in loadSplash before a show-now request, and reset when any low-value load finishes
     * or fails, so a second loadSplash call returns early while a request is in flight.
     */
    private var isLoading = false

    /**
     * Load callbacks report to whatever callback is stored when they finish, not the one that
     * started the request.
     */
    private var mCallback: SplashCallback? = null

    fun loadSplash(callback: SplashCallback, context: Context) {
        // Stored before the isLoading check, so a caller arriving during a pending load still
        // receives that load's result.
        mCallback = callback
        //是否正在加载
        if (isLoading) return

        // A cached ad from the high-value slot wins over the low-value slot. Neither is cleared
        // here; the shown slot is only cleared on dismiss or a failed show.
        if (null != highAppOpenAd) {
            Log.i("SplashUtils", "使用预加载的中价值广告")
            mCallback?.onSplashLoaded(highAppOpenAd!!, true)
            return
        }

        if (null != lowAppOpenAd) {
            Log.i("SplashUtils", "使用预加载的低价值广告")
            mCallback?.onSplashLoaded(lowAppOpenAd!!, false)
            return
        }

        // The config is read only when both slots are empty, so a cached ad is still handed out
        // when splash is switched off.
        val config = ConfigUtils.readRevenConfig()
        if (null == config || !config.splash.light) {
            callback.onSplashLightOff()
            return
        }
        isLoading = true

        Log.i("SplashUtils", "加载低价值广告")
        // With show set to true, the loaded ad goes straight to the callback as a low-value ad and
        // is not stored in lowAppOpenAd.
        loadLowValueId(context, config.splash.lowValueId, true)
    }

    /**
     * Preload only: a successful load fills the high slot, and a failed load leaves it empty
     * without notifying anyone.
     */
    private fun loadHighValueId(context: Context, id: String) {
        if (null != highAppOpenAd) {
            Log.i("SplashUtils", "中价值广告位在内存里，不请求")
            return
        }
        AppOpenAd.load(
            context,
            id,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    Log.i("SplashUtils", "中价值加载成功，放入内存")
                    highAppOpenAd = ad
                }
            }
        )
    }

    /**
     * The show flag decides whether a loaded ad is passed to mCallback or kept in the low slot.
     */
    private fun loadLowValueId(context: Context, id: String, show: Boolean) {
        if (null != lowAppOpenAd) {
            Log.i("SplashUtils", "低价值广告位在内存里，不请求")
            return
        }
        AppOpenAd.load(
            context,
            id,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    isLoading = false
                    if (show) {
                        Log.i("SplashUtils", "低价值加载成功，回调展示")
                        mCallback?.onSplashLoaded(ad, false)
                    } else {
                        Log.i("SplashUtils", "低价值加载成功，放入内存")
                        lowAppOpenAd = ad
                    }
                }

                // A failed preload, where show is false, only clears isLoading, and the slot stays
                // empty.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    isLoading = false
                    if (show) {
                        Log.i("SplashUtils", "低价值失败，回调失败")
                        mCallback?.onSplashFailed()
                    }
                }
            }
        )
    }

    /**
     * 展示开屏广告
     */
    fun showAppOpenAd(
        appOpenAd: AppOpenAd,
        context: Context,
        callback: SplashCallback,
        isHighAd: Boolean,
        activity: Activity,
    ) {
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                super.onAdImpression()
                // The paid-event listener is attached when the impression fires, so revenue is
                // reported only for ads that were actually seen.
                appOpenAd.setOnPaidEventListener {
                    val adImpressionRevenue = Bundle()
                    // Micros are converted to currency units, for example 25000 micros becomes
                    // 0.025.
                    val value = it.valueMicros / 1000000.0
                    adImpressionRevenue.putDouble(FirebaseAnalytics.Param.VALUE, value)
                    adImpressionRevenue.putString(
                        FirebaseAnalytics.Param.CURRENCY,
                        "USD"
                    )
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.logEvent("ValueEvery", adImpressionRevenue)

                    // Revenue builds up in SpUtils.adValue until it reaches 0.01. For example,
                    // 4000 micros plus a stored 0.007 gives 0.011, which is logged as Value001 and
                    // resets the store to 0. With a stored 0, the 0.004 is kept for the next
                    // event.
                    val sum = it.valueMicros / 1000000f + SpUtils.adValue
                    val total = sum.toDouble()
                    if (total >= 0.01) {
                        val adImpressionRevenue = Bundle()
                        adImpressionRevenue.putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            total
                        )
                        adImpressionRevenue.putString(
                            FirebaseAnalytics.Param.CURRENCY,
                            "USD"
                        )
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                        firebaseAnalytics.logEvent("Value001", adImpressionRevenue)
                        SpUtils.adValue = 0f
                    } else {
                        SpUtils.adValue = sum
                    }

                    val responseInfo: AdapterResponseInfo? =
                        appOpenAd.responseInfo.loadedAdapterResponseInfo
                    val adNetworkName = responseInfo?.adSourceName
                    val appId = responseInfo?.adSourceId
                    val adUnitId = appOpenAd.adUnitId
                    val currencyCode = it.currencyCode
                    val seAdImpEventModel = SEAdImpEventModel()
                    seAdImpEventModel.adNetworkPlatform = adNetworkName
                    seAdImpEventModel.mediationPlatform = "admob"
                    // Same valueMicros divided by 1000, so 25000 micros gives an ecpm of 25.0,
                    // which is the per-impression value times 1000.
                    seAdImpEventModel.adType = 2
                    seAdImpEventModel.adNetworkAppID = appId
                    seAdImpEventModel.adNetworkADID = adUnitId
                    seAdImpEventModel.ecpm = it.valueMicros / 1000.0
                    seAdImpEventModel.currencyType = currencyCode
                    seAdImpEventModel.renderSuccess = true
                    SolarEngineManager.getInstance()
                        .trackAdImpression(seAdImpEventModel)
                }
            }

            // A show that fails reports onSplashFailed and frees the slot, so the ad is not handed
            // out again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onSplashFailed()
                if (isHighAd) highAppOpenAd = null else lowAppOpenAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("SplashUtils", "关闭广告")
                callback.onSplashDismissed()

                if (isHighAd) {//如果是中价值，则将内存释放
                    highAppOpenAd = null
                } else {//如果是低价值，则将内存释放
                    lowAppOpenAd = null
                }

                // Refilling happens only after a dismiss, and only when both light and preload are
                // on. The low slot is refilled first, and the high slot only when fightMoreHigh is
                // also on.
                val config = ConfigUtils.readRevenConfig()
                if (null == config || !config.splash.light || !config.splash.preload) return
                Log.i("SplashUtils", "展示成功，开始缓存低价值广告")
                // Each loader skips its request if its slot is already filled.
                loadLowValueId(context, config.splash.lowValueId, false)

                if (!config.splash.fightMoreHigh) return
                Log.i("SplashUtils", "展示成功，开始缓存中价值广告")
                loadHighValueId(context, config.splash.highValueId)
            }
        }
        // The full-screen callback must be assigned before show so that impression, failure and
        // dismiss events reach it.
        appOpenAd.show(activity)
    }
}
