// Stand-in for the MMKV key-value store: the calls SpUtils makes, kept in Android SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor() {

    private val prefs: SharedPreferences get() = store!!

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Float) = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    /**
     * Reading a key that was written as another type throws ClassCastException here, from
     * SharedPreferences, where MMKV does not.
     */
    fun decodeLong(key: String, defaultValue: Long = 0L) = prefs.getLong(key, defaultValue)
    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int = 0) = prefs.getInt(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float = 0f) = prefs.getFloat(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean = false) = prefs.getBoolean(key, defaultValue)

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var store: SharedPreferences? = null
        private val default = MMKV()

        /** Opens the store for this application; a later call switches to the new context's store. */
        fun initialize(context: Context) {
            // This returns nothing, unlike MMKV, whose initialize returns its root folder path.
            store = context.applicationContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        }

        fun defaultMMKV(): MMKV? {
            check(store != null) { "MMKV.initialize(context) has not been called" }
            return default
        }
    }
}
