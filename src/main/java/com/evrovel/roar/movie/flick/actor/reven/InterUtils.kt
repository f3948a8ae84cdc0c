/*
 * Keeps two AdMob interstitial slots, high and low, in one process-wide object whose state is
 * shared by every caller: the slots, the isLoading flag and the most recent callback. A caller
 * runs loadInter, which does one of three things: hands back a cached ad, reports that the config
 * has switched the feature off, or requests a low-value ad and delivers it through onInterLoaded.
 * The caller then passes that ad and its isHighAd flag to showInterAd. Showing an ad reports paid
 * revenue to Firebase Analytics and Solar Engine and frees the used slot. If the config enables
 * preloading, it also refills the low slot and, optionally, the high slot.
 */
package com.evrovel.roar.movie.flick.actor.reven

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel

object InterUtils {
    /**
     * The isHighAd flag given to onInterLoaded must be passed back to showInterAd, because it
     * decides which slot is cleared afterwards.
     */
    interface InterCallback {
        fun onInterLightOff()
        fun onInterLoaded(inter: InterstitialAd, isHighAd: Boolean)
        fun onInterFailed()
        fun onInterDismissed()
    }
    /**
     * Set only when loadInter starts a request and cleared when any low request finishes. While it
     * is true, loadInter only records the new callback.
     */
    private var isLoading = false
    private const val TAG = "InterUtils"
    var highInterAd: InterstitialAd? = null
    var lowInterAd: InterstitialAd? = null
    private var mCallback : InterCallback?= null
    fun loadInter(callback: InterCallback, context: Context) {
        // The callback is stored before the isLoading check. A second call made while a request is
        // pending therefore becomes the receiver of that request's result.
        mCallback = callback
        if (isLoading) {
            return
        }
        //如果中价值广告已经预加载，直接回调
        if (highInterAd != null) {
            // The high slot takes priority over the low slot, and the config is read only when
            // both slots are empty.
            Log.i(TAG, "使用预加载的中价值广告")
            // The cached ad is handed over but stays in its slot. It is cleared only on dismissal
            // or a failed show in showInterAd, keyed by isHighAd.
            mCallback?.onInterLoaded(highInterAd!!, true)
            return
        }
        //如果低价值广告已经预加载，直接回调
        if (lowInterAd != null) {
            Log.i(TAG, "使用预加载的低价值广告")
            mCallback?.onInterLoaded(lowInterAd!!, false)
            return
        }
        val readRevenConfig = ConfigUtils.readRevenConfig()
        // A missing config counts as switched off.
        if(readRevenConfig == null || !readRevenConfig.inter.light){
            callback.onInterLightOff()
            return
        }
        //否则,请求"低价值"广告.
        Log.i(TAG, "加载低价值广告")
        isLoading = true
        // From here the low slot is always empty, because loadInter would have returned earlier
        // otherwise. With showAfterLoad true, the loaded ad goes straight to the callback and is
        // never stored in lowInterAd.
        loadLowValueId(context, readRevenConfig.inter.lowValueId, true)
    }

    /**
     * Fills the high slot without a failure handler or callback and without touching isLoading. A
     * failed request simply leaves the slot empty.
     */
    fun loadHighValueId(context: Context, id: String) {
        if (highInterAd != null) {
            Log.i(TAG, "中价值广告位在内存里，不请求")
            return
        }
        InterstitialAd.load(context, id, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    Log.i(TAG, "中价值加载成功，放入内存")
                    //放入缓存
                    highInterAd = ad
                }
            })
    }

    private fun loadLowValueId(context: Context, id: String, showAfterLoad: Boolean) {
        if (lowInterAd != null) {
            Log.i(TAG, "低价值广告位在内存里，不请求")
            return
        }
        InterstitialAd.load(context, id, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    isLoading = false
                    if (showAfterLoad) {
                        Log.i(TAG, "低价值加载成功，回调展示")
                        mCallback?.onInterLoaded(ad, false)
                    } else {
                        Log.i(TAG, "低价值加载成功，放入内存")
                        lowInterAd = ad
                    }
                }

                // When a preload request fails (showAfterLoad false), nothing is reported, but
                // isLoading is still cleared.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    isLoading = false
                    if (showAfterLoad) {
                        Log.i(TAG, "低价值失败，回调失败")
                        mCallback?.onInterFailed()
                    }
                }
            })
    }

    fun showInterAd(
        inter: InterstitialAd,
        context: Context,
        callback: InterCallback,
        isHighAd: Boolean,
        activity: Activity
    ) {
        inter.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdImpression() {
                super.onAdImpression()
                // The paid-event listener is attached when the impression happens, not before the
                // show.
                inter.onPaidEventListener =
                    OnPaidEventListener { adValue: AdValue ->
                        val valueEveryBundle = Bundle()
                        // valueMicros is divided by one million, so 25000 micros is logged as
                        // 0.025. Both Firebase events carry the literal "USD", while the Solar
                        // Engine model below uses adValue.currencyCode.
                        valueEveryBundle.putDouble("value", adValue.valueMicros / 1000000.0)
                        valueEveryBundle.putString("currency", "USD")
                        FirebaseAnalytics
                            .getInstance(activity)
                            .logEvent("ValueEvery", valueEveryBundle)

                        // Sums below 0.01 are kept in SpUtils.adValue between ads. For example, a
                        // stored 0.004 plus 0.003 gives 0.007, which is stored. A further 0.004
                        // gives 0.011, which is logged as Value001 and resets the total to 0.
                        val currentAdValue = SpUtils.adValue + adValue.valueMicros / 1000000f
                        if (currentAdValue.toDouble() >= 0.01) {
                            val bundle = Bundle()
                            bundle.putDouble("value", currentAdValue.toDouble())
                            bundle.putString("currency", "USD")
                            FirebaseAnalytics
                                .getInstance(activity)
                                .logEvent("Value001", bundle)
                            SpUtils.adValue = 0f
                        } else {
                            SpUtils.adValue = currentAdValue
                        }
                        val adapterResponseInfo = inter.responseInfo.loadedAdapterResponseInfo
                        val adSourceName = adapterResponseInfo?.adSourceName
                        val adSourceId = adapterResponseInfo?.adSourceId
                        val adPlacementId = inter.adUnitId
                        val model = SEAdImpEventModel()

                        val adRevenue = adValue.valueMicros.toDouble()  // 广告变现值
                        val currencyUnit = adValue.currencyCode  // 币种

                        model.adNetworkPlatform = adSourceName
                        model.mediationPlatform = "admob"
                        model.adType = 3
                        model.adNetworkAppID = adSourceId
                        model.adNetworkADID = adPlacementId
                        // For example, 25000 micros gives an ecpm of 25.
                        model.ecpm = adRevenue / 1000
                        model.currencyType = currencyUnit
                        model.renderSuccess = true

                        SolarEngineManager.getInstance().trackAdImpression(model)
                    }
            }

            // A show that fails reports onInterFailed and frees the slot, so the ad is not handed
            // out again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onInterFailed()
                if (isHighAd) highInterAd = null else lowInterAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i(TAG, "关闭广告")
                // The slot must be cleared before the preload below runs. Otherwise loadLowValueId
                // or loadHighValueId would find it occupied and return without making a request.
                callback.onInterDismissed()
                if (isHighAd){
                    highInterAd = null
                } else {
                    lowInterAd = null
                }
                //广告关闭时，如果开启预加载，缓存低价值广告，按配置缓存中价值广告
                val readRevenConfig = ConfigUtils.readRevenConfig()
                // Preloading needs both light and preload to be on, and fightMoreHigh only adds
                // the high request. The low preload stores its ad without showing it.
                if(readRevenConfig != null && readRevenConfig.inter.light && readRevenConfig.inter.preload){
                    Log.i(TAG, "展示成功，开始缓存低价值广告")
                    loadLowValueId(context,readRevenConfig.inter.lowValueId,false)
                    if (readRevenConfig.inter.fightMoreHigh){
                        Log.i(TAG, "展示成功，开始缓存中价值广告")
                        loadHighValueId(context,readRevenConfig.inter.highValueId)
                    }
                }
            }
        }
        // Callbacks are attached before show, so impression, failure and dismissal events from
        // this show reach them.
        inter.show(activity)
    }
}
