/*
 * Persists app state in the process-wide default MMKV key-value store: first-install time, the
 * current day string, three config strings, an ad value, one-way readiness flags, and per-format
 * ad bookkeeping for open, native, interstitial and reward ads. Each accessor is a thin encode or
 * decode on a fixed string key, so values survive restarts and every caller reads the same store.
 * Daily counters live under their own keys, so removeValueOnNewDay can reset only the counts while
 * load and show timestamps persist.
 */
package com.evrovel.roar.movie.flick.actor.mmkv

import com.tencent.mmkv.MMKV

object SpUtils {

    /**
     * The store is fetched once, when SpUtils is first accessed, and every accessor goes through
     * it with !!, so a null store fails at the first read or write.
     */
    private val mmkv = MMKV.defaultMMKV()

    fun setFirstInstallTime(value: Long) {
        mmkv!!.encode("FirstInstallTime", value)
    }
    /**
     * Returns 0 when no install time was ever stored, which lets callers treat 0 as unset.
     */
    fun getFirstInstallTime() = mmkv!!.decodeLong("FirstInstallTime", 0)

    /**
     * decodeString may return null, so the Elvis keeps the getter non-null; a never-written key
     * reads as an empty string.
     */
    var todayDate: String
        get() = mmkv!!.decodeString("TodayDate", "") ?: ""
        set(today) {
            mmkv!!.encode("TodayDate", today)
        }

    fun setAdConfig(config: String) {
        mmkv!!.encode("AdConfig", config)
    }

    fun getAdConfig(): String {
        return mmkv!!.decodeString("AdConfig", "") ?: ""
    }

    fun setAppConfig(config: String) {
        mmkv!!.encode("AppConfig", config)
    }

    fun getAppConfig(): String {
        return mmkv!!.decodeString("AppConfig", "") ?: ""
    }

    var revenConfig: String
        get() = mmkv!!.decodeString("RevenConfig", "") ?: ""
        set(config) {
            mmkv!!.encode("RevenConfig", config)
        }

    fun setAOpenLoadTime(time: Long) {
        mmkv!!.encode("AOpenLoadTime", time)
    }
    fun getAOpenLoadTime() = mmkv!!.decodeLong("AOpenLoadTime", 0)

    fun setAOpenShowTime(time: Long) {
        mmkv!!.encode("AOpenShowTime", time)
    }
    fun getAOpenShowTime() = mmkv!!.decodeLong("AOpenShowTime", 0)

    fun setAOpenLoadCount(count: Int) {
        mmkv!!.encode("AOpenLoadCount", count)
    }
    /**
     * decodeInt without a default yields 0 for a missing key, so the count reads 0 again after
     * removeValueOnNewDay.
     */
    fun getAOpenLoadCount() = mmkv!!.decodeInt("AOpenLoadCount")

    fun setAOpenShowCount(count: Int) {
        mmkv!!.encode("AOpenShowCount", count)
    }
    fun getAOpenShowCount() = mmkv!!.decodeInt("AOpenShowCount")

    fun setAOpenFailedContinue(count: Int) {
        mmkv!!.encode("AOpenFailedContinue", count)
    }
    /**
     * Unlike the counts, this reads 1 when absent, so after a new-day reset it returns 1, not 0;
     * the native, interstitial and reward failed-continue getters follow the same rule.
     */
    fun getAOpenFailedContinue() = mmkv!!.decodeInt("AOpenFailedContinue", 1)

    /**
     * Reads 0f until a value is encoded, and removeValueOnNewDay leaves it untouched.
     */
    var adValue: Float
        get() = mmkv!!.decodeFloat("AdValue")
        set(value) {
            mmkv!!.encode("AdValue", value)
        }

    /**
     * Native ads store a load time but, unlike the other formats, no show time.
     */
    fun setNatLoadTime(time: Long) {
        mmkv!!.encode("NatLoadTime", time)
    }
    fun getNatLoadTime() = mmkv!!.decodeLong("NatLoadTime", 0)

    fun setNatLoadCount(count: Int) {
        mmkv!!.encode("NatLoadCount", count)
    }
    fun getNatLoadCount() = mmkv!!.decodeInt("NatLoadCount")

    fun setNatShowCount(count: Int) {
        mmkv!!.encode("NatShowCount", count)
    }
    fun getNatShowCount() = mmkv!!.decodeInt("NatShowCount")

    fun setNatFailedContinue(count: Int) {
        mmkv!!.encode("NatFailedContinue", count)
    }
    fun getNatFailedContinue() = mmkv!!.decodeInt("NatFailedContinue", 1)


    fun setInterLoadTime(time: Long) {
        mmkv!!.encode("InterLoadTime", time)
    }
    fun getInterLoadTime() = mmkv!!.decodeLong("InterLoadTime", 0)

    fun setInterShowTime(time: Long) {
        mmkv!!.encode("InterShowTime", time)
    }
    fun getInterShowTime() = mmkv!!.decodeLong("InterShowTime", 0)

    fun setInterLoadCount(count: Int) {
        mmkv!!.encode("InterLoadCount", count)
    }
    fun getInterLoadCount() = mmkv!!.decodeInt("InterLoadCount")

    fun setInterShowCount(count: Int) {
        mmkv!!.encode("InterShowCount", count)
    }
    fun getInterShowCount() = mmkv!!.decodeInt("InterShowCount")

    fun setInterFailedContinue(count: Int) {
        mmkv!!.encode("InterFailedContinue", count)
    }
    fun getInterFailedContinue() = mmkv!!.decodeInt("InterFailedContinue", 1)


    fun setRewardLoadTime(time: Long) {
        mmkv!!.encode("RewardLoadTime", time)
    }
    fun getRewardLoadTime() = mmkv!!.decodeLong("RewardLoadTime", 0)

    fun setRewardShowTime(time: Long) {
        mmkv!!.encode("RewardShowTime", time)
    }
    fun getRewardShowTime() = mmkv!!.decodeLong("RewardShowTime", 0)

    fun setRewardLoadCount(count: Int) {
        mmkv!!.encode("RewardLoadCount", count)
    }
    fun getRewardLoadCount() = mmkv!!.decodeInt("RewardLoadCount")

    fun setRewardShowCount(count: Int) {
        mmkv!!.encode("RewardShowCount", count)
    }
    fun getRewardShowCount() = mmkv!!.decodeInt("RewardShowCount")

    fun setRewardFailedContinue(count: Int) {
        mmkv!!.encode("RewardFailedContinue", count)
    }
    fun getRewardFailedContinue() = mmkv!!.decodeInt("RewardFailedContinue", 1)


    /**
     * Like the other set-only flags below it, this only ever writes true and nothing in this
     * object removes the key, so once set it keeps reading true.
     */
    fun setConnectReady() {
        mmkv!!.encode("ConnectReady", true)
    }
    fun getConnectReady() = mmkv!!.decodeBool("ConnectReady", false)

    fun setAdjustUser() {
        mmkv!!.encode("AdjustUser", true)
    }
    val adjustUser get() = mmkv!!.decodeBool("AdjustUser", false)

    fun setTimReady() {
        mmkv!!.encode("TimReady", true)
    }
    fun getTimReady() = mmkv!!.decodeBool("TimReady", false)

    fun setUploadLC() {
        mmkv!!.encode("UploadLC", true)
    }
    fun getUploadLC() = mmkv!!.decodeBool("UploadLC", false)

    fun setCloudReady() {
        mmkv!!.encode("CloudReady", true)
    }
    fun getCloudReady() = mmkv!!.decodeBool("CloudReady", false)

    var cloudValue: Boolean
        get() = mmkv!!.decodeBool("CloudValue", false)
        set(value) {
            mmkv!!.encode("CloudValue", value)
        }

    /**
     * Defaults to true when never written, so the app counts as foreground before the first
     * update.
     */
    var appForeGround: Boolean
        get() = mmkv!!.decodeBool("AppGround", true)
        set(value) {
            // The stored key is "AppGround", not the property name. Renaming it would drop the
            // saved value.
            mmkv!!.encode("AppGround", value)
        }

    var notifyLastTime: Long
        get() = mmkv!!.decodeLong("NotifyLastTime", 0)
        set(value) {
            mmkv!!.encode("NotifyLastTime", value)
        }

    /**
     * Clears exactly twelve keys: the load count, show count and failed-continue value for each of
     * the four formats; timestamps, configs and flags stay. Deciding when a new day has begun is
     * left to the caller.
     */
    fun removeValueOnNewDay() {
        mmkv!!.remove("AOpenLoadCount")
        // The first !! smart-casts the private val to non-null, so the remaining calls need no !!.
        mmkv.remove("AOpenShowCount")
        mmkv.remove("AOpenFailedContinue")
        mmkv.remove("NatLoadCount")
        mmkv.remove("NatShowCount")
        mmkv.remove("NatFailedContinue")
        mmkv.remove("InterLoadCount")
        mmkv.remove("InterShowCount")
        mmkv.remove("InterFailedContinue")
        mmkv.remove("RewardLoadCount")
        mmkv.remove("RewardShowCount")
        mmkv.remove("RewardFailedContinue")
    }

}
