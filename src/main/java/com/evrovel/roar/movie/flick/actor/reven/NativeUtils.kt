/*
 * Loads AdMob native ads from two ad unit ids, keeps at most one cached ad per tier in this
 * object's shared fields, and binds an ad into a NativeAdView. loadNative hands out a cached ad
 * first, high tier before low tier, and otherwise starts a low-tier load whose ad goes straight to
 * the stored callback. The high tier is only ever loaded into the cache by loadHighValueId. On
 * each impression a paid-event listener reports revenue to Firebase Analytics and SolarEngine, and
 * the shown tier's slot is cleared and refilled. isLoading makes loadNative return early while a
 * low-tier load started by it is still pending.
 */
package com.evrovel.roar.movie.flick.actor.reven

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.utils.AppUtils
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel

object NativeUtils {

    private const val TAG = "NativeUtils"

    /**
     * Only the latest callback is kept; a pending first low-tier load delivers to whichever
     * callback is stored when it completes.
     */
    private var mCallback: NativeCallback? = null
    internal var isLoading = false
    internal var highNativeAd: NativeAd? = null
    internal var lowNativeAd: NativeAd? = null

    fun loadNative(callback: NativeCallback, context: Context) {
        // Stored before the isLoading check, so a caller arriving during an in-flight load
        // replaces the earlier one and receives that load's ad.
        mCallback = callback
        if (isLoading) {
            return
        }
        if (highNativeAd != null) {
            Log.i(TAG, "使用预加载的中价值广告")
            // The slot is not cleared here but in the impression listener, so repeated calls
            // before the ad is shown return the same ad.
            mCallback?.onNativeLoaded(highNativeAd!!, true)
            return
        }
        if (lowNativeAd != null) {
            Log.i(TAG, "使用预加载的低价值广告")
            mCallback?.onNativeLoaded(lowNativeAd!!, false)
            return
        }
        val config = ConfigUtils.readRevenConfig()
        // Uses the parameter rather than mCallback, though both refer to the same object at this
        // point.
        if (config == null || !config.native.light) {
            callback.onNativeLightOff()
            return
        }
        Log.i(TAG, "加载低价值广告")
        isLoading = true
        // isFirst = true routes the loaded ad to the callback instead of into lowNativeAd.
        loadLowValueId(context, config.native.lowValueId, true)
    }

    interface NativeCallback {

        fun onNativeLoaded(nativeAd: NativeAd, isHighAd: Boolean)

        fun onNativeLightOff()

    }

    /**
     * Preload-only path: it fills highNativeAd and never calls the callback, so loadNative can
     * pick the ad up later.
     */
    fun loadHighValueId(context: Context, id: String) {
        val config = ConfigUtils.readRevenConfig()
        // All four conditions must hold; a missing config or any flag being false skips the
        // request.
        if (config == null || !config.native.light || !config.native.fightMoreHigh || !config.native.preload) {
            return
        }
        if (highNativeAd != null) {
            Log.i(TAG, "中价值广告位在内存里，不请求")
            return
        }
        // Captured by both lambdas: set when the ad arrives and read later in the impression
        // listener to attach revenue tracking.
        var nativeAd: NativeAd? = null
        val adLoader = AdLoader.Builder(context, id).forNativeAd { nativeAdItem ->
            Log.i(TAG, "中价值加载成功，放入内存")
            nativeAd = nativeAdItem
            highNativeAd = nativeAdItem
        }
            .withAdListener(object : AdListener() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    nativeAd?.setOnPaidEventListener {
                        FirebaseAnalytics.getInstance(context).logEvent("ValueEvery",
                            Bundle().apply {
                                // valueMicros is in millionths of a currency unit, e.g. 25000
                                // micros becomes 0.025.
                                putDouble("value", it.valueMicros / 1000000.0)
                                putString("currency", "USD")
                            })
                        // Small revenues accumulate in SpUtils.adValue until they reach 0.01. A
                        // stored 0.004 plus a 7000-micro event gives 0.011, which is logged as
                        // Value001 and reset to 0. A stored 0.004 plus 3000 micros gives 0.007,
                        // which is only stored.
                        val ad = SpUtils.adValue + it.valueMicros / 1000000.0f
                        if (ad.toDouble() >= 0.01) {
                            FirebaseAnalytics.getInstance(context).logEvent("Value001",
                                Bundle().apply {
                                    putDouble("value", ad.toDouble())
                                    putString("currency", "USD")
                                })
                            SpUtils.adValue = 0f
                        } else {
                            SpUtils.adValue = ad
                        }

                        val adSourceName = if (nativeAd != null) {
                            nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                        } else {
                            null
                        }
                        val adSourceId = if (nativeAd != null) {
                            nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceId
                        } else {
                            null
                        }

                        val seAdImpEventModel = SEAdImpEventModel().apply {
                            this.adNetworkPlatform = adSourceName
                            this.mediationPlatform = "admob"
                            this.adType = 6
                            this.adNetworkAppID = adSourceId
                            this.adNetworkADID = id
                            // Value per thousand impressions: 25000 micros gives 25.0, which is
                            // 0.025 × 1000.
                            this.ecpm = it.valueMicros / 1000.0
                            this.currencyType = it.currencyCode
                            this.renderSuccess = true
                        }
                        SolarEngineManager.getInstance().trackAdImpression(seAdImpEventModel)
                    }
                    Log.i(TAG, "中价值展示成功，再请求一个")
                    // Clearing first is required, otherwise the highNativeAd check in the
                    // recursive call would stop the refill.
                    highNativeAd = null
                    loadHighValueId(context, id)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            ).build()
        // Asynchronous; success arrives in the forNativeAd block, and nothing here handles a
        // failure for the high tier.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * isFirst = false caches the result in lowNativeAd for a later loadNative call.
     */
    internal fun loadLowValueId(context: Context, nativeId: String, isFirst: Boolean) {
        val config = ConfigUtils.readRevenConfig() ?: return
        if (!config.native.light) return
        if (lowNativeAd != null) {
            Log.i(TAG, "低价值广告位在内存里，不请求")
            return
        }
        var nativeAd: NativeAd? = null
        val adLoader = AdLoader.Builder(context, nativeId).forNativeAd { nativeAdItem ->
            isLoading = false
            nativeAd = nativeAdItem
            if (isFirst) {
                Log.i(TAG, "低价值加载成功，回调展示")
                mCallback?.onNativeLoaded(nativeAdItem, false)
                // A first-load ad is never cached, so it is not handed to a later loadNative call.
                return@forNativeAd
            } else {
                Log.i(TAG, "低价值加载成功，放入内存")
                lowNativeAd = nativeAdItem
            }
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isLoading = false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    nativeAd?.setOnPaidEventListener {
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("ValueEvery", Bundle().apply {
                                putDouble("value", it.valueMicros / 1000000.0)
                                putString("currency", "USD")
                            })
                        val ad = SpUtils.adValue + it.valueMicros / 1000000.0f
                        if (ad.toDouble() >= 0.01) {
                            FirebaseAnalytics.getInstance(context).logEvent("Value001",
                                Bundle().apply {
                                    putDouble("value", ad.toDouble())
                                    putString("currency", "USD")
                                })
                            SpUtils.adValue = 0f
                        } else {
                            SpUtils.adValue = ad
                        }

                        val adSourceName = if (nativeAd != null) {
                            nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                        } else {
                            null
                        }
                        val adSourceId = if (nativeAd != null) {
                            nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceId
                        } else {
                            null
                        }

                        val seAdImpEventModel = SEAdImpEventModel().apply {
                            this.adNetworkPlatform = adSourceName
                            this.mediationPlatform = "admob"
                            this.adType = 6
                            this.adNetworkAppID = adSourceId
                            this.adNetworkADID = nativeId
                            this.ecpm = it.valueMicros / 1000.0
                            this.currencyType = it.currencyCode
                            this.renderSuccess = true
                        }
                        SolarEngineManager.getInstance().trackAdImpression(seAdImpEventModel)
                    }

                    // Refill happens only with preload enabled and always uses
                    // config.native.lowValueId from the config read when this load started.
                    if (config.native.preload) {
                        Log.i(TAG, "低价值展示成功，再请求一个")
                        lowNativeAd = null
                        loadLowValueId(context, config.native.lowValueId, false)
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Wires the layout's asset views, fills text and icon, then registers the ad with the view so
     * clicks and impressions are attributed.
     */
    fun showNativeAd(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // 获取广告资源视图
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // The layout must contain a TextView with id ad_headline, because the headline fill casts
        // without a null check.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call)
        adView.iconView = adView.findViewById(R.id.ad_icon)

        // 填充广告内容
        (adView.headlineView as TextView).text = nativeAd.headline

        if (adView.bodyView != null) {
            if (nativeAd.body == null) {
                // INVISIBLE keeps the body's space in the layout, while a missing icon uses GONE
                // and collapses it.
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }

        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }

        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                adView.iconView!!.visibility = View.VISIBLE
                val iconImageView = adView.iconView as ImageView
                val iconDrawable = nativeAd.icon!!.drawable
                // The icon goes through Coil so a RoundedCornersTransformation with an 8dp radius,
                // converted to pixels by AppUtils.dipXPx, can be applied.
                val imageLoader = Coil.imageLoader(iconImageView.context)
                val request = ImageRequest.Builder(iconImageView.context)
                    .data(iconDrawable)
                    .target(iconImageView)
                    .transformations(RoundedCornersTransformation(AppUtils.dipXPx(8f)))
                    .scale(Scale.FILL)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        // 将广告与NativeAdView关联
        adView.setNativeAd(nativeAd)

        if (nativeAd.mediaContent != null) {
            // 处理视频
            val vc = nativeAd.mediaContent!!.videoController
            if (vc.hasVideoContent()) {
                // The registered callback object overrides nothing, so video lifecycle events
                // trigger no action here.
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
            }
        }
    }

}
