/*
 * Produces a RevenModel by taking the Base64 text held in SpUtils.revenConfig, or a bundled Base64
 * constant when that value is empty, decoding it to UTF-8 JSON and parsing it with Moshi. The
 * stored value is read again on every call and nothing is cached, so a newer value written to
 * SpUtils takes effect on the next read. Any decoding or parsing failure is swallowed and reported
 * as null, so callers must handle a missing configuration.
 */
package com.evrovel.roar.movie.flick.actor.reven

import android.text.TextUtils
import android.util.Base64
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.squareup.moshi.Moshi

object ConfigUtils {
    private const val REVEN_CONFIG = "ewogICAgIlNwbGFzaCI6IHsKICAgICAgICAibGlnaHQiOiB0cnVlLAogICAgICAgICJwcmVsb2FkIjogdHJ1ZSwKICAgICAgICAiZmlnaHRfbW9yZV9oaWdoIjogdHJ1ZSwKICAgICAgICAiaGlnaF92YWx1ZV9pZCI6ICJjYS1hcHAtcHViLTM5NDAyNTYwOTk5NDI1NDQvOTI1NzM5NTkyMSIsCiAgICAgICAgImxvd192YWx1ZV9pZCI6ICJjYS1hcHAtcHViLTM5NDAyNTYwOTk5NDI1NDQvOTI1NzM5NTkyMSIKICAgIH0sCiAgICAiSW50ZXIiOiB7CiAgICAgICAgImxpZ2h0IjogdHJ1ZSwKICAgICAgICAicHJlbG9hZCI6IHRydWUsCiAgICAgICAgImZpZ2h0X21vcmVfaGlnaCI6IHRydWUsCiAgICAgICAgIm1vdmllX2VudGVyIjogdHJ1ZSwKICAgICAgICAibW92aWVfYmFjayI6IHRydWUsCiAgICAgICAgInBlb3BsZV9lbnRlciI6IHRydWUsCiAgICAgICAgInBlb3BsZV9iYWNrIjogdHJ1ZSwKICAgICAgICAidmlld19hbGxfZW50ZXIiOiB0cnVlLAogICAgICAgICJ2aWV3X2FsbF9iYWNrIjogdHJ1ZSwKICAgICAgICAiaGlnaF92YWx1ZV9pZCI6ICJjYS1hcHAtcHViLTM5NDAyNTYwOTk5NDI1NDQvMTAzMzE3MzcxMiIsCiAgICAgICAgImxvd192YWx1ZV9pZCI6ICJjYS1hcHAtcHViLTM5NDAyNTYwOTk5NDI1NDQvMTAzMzE3MzcxMiIKICAgIH0sCiAgICAiTmF0aXZlIjogewogICAgICAgICJsaWdodCI6IHRydWUsCiAgICAgICAgInByZWxvYWQiOiB0cnVlLAogICAgICAgICJmaWdodF9tb3JlX2hpZ2giOiB0cnVlLAogICAgICAgICJiaWdfdHlwZSI6IGZhbHNlLAogICAgICAgICJob21lX3BhZ2UiOiB0cnVlLAogICAgICAgICJtb3ZpZV9wYWdlIjogdHJ1ZSwKICAgICAgICAidmlld19hbGxfcGFnZSI6IHRydWUsCiAgICAgICAgInRoZWF0cmVfcGFnZSI6IHRydWUsCiAgICAgICAgImhpZ2hfdmFsdWVfaWQiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzIyNDc2OTYxMTAiLAogICAgICAgICJsb3dfdmFsdWVfaWQiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzIyNDc2OTYxMTAiCiAgICB9Cn0="

    /**
     * Fallback Base64-encoded JSON, used whenever the stored config is null or empty.
     */
    private const val REVEN_CONFIG_RELEASE =
        "ewogICAgIlNwbGFzaCI6IHsKICAgICAgICAibGlnaHQiOiB0cnVlLAogICAgICAgICJwcmVsb2FkIjogZmFsc2UsCiAgICAgICAgImZpZ2h0X21vcmVfaGlnaCI6IGZhbHNlLAogICAgICAgICJoaWdoX3ZhbHVlX2lkIjogImNhLWFwcC1wdWItMjEyNDg0MTg4OTM3MTk5Ny84OTI4NDA3NjA3IiwKICAgICAgICAibG93X3ZhbHVlX2lkIjogImNhLWFwcC1wdWItMjEyNDg0MTg4OTM3MTk5Ny83NjE1MzI1OTMyIgogICAgfSwKICAgICJJbnRlciI6IHsKICAgICAgICAibGlnaHQiOiB0cnVlLAogICAgICAgICJwcmVsb2FkIjogZmFsc2UsCiAgICAgICAgImZpZ2h0X21vcmVfaGlnaCI6IGZhbHNlLAogICAgICAgICJtb3ZpZV9lbnRlciI6IGZhbHNlLAogICAgICAgICJtb3ZpZV9iYWNrIjogZmFsc2UsCiAgICAgICAgInBlb3BsZV9lbnRlciI6IGZhbHNlLAogICAgICAgICJwZW9wbGVfYmFjayI6IGZhbHNlLAogICAgICAgICJ2aWV3X2FsbF9lbnRlciI6IGZhbHNlLAogICAgICAgICJ2aWV3X2FsbF9iYWNrIjogZmFsc2UsCiAgICAgICAgImhpZ2hfdmFsdWVfaWQiOiAiY2EtYXBwLXB1Yi0yMTI0ODQxODg5MzcxOTk3LzY1NjQ0OTk1MzAiLAogICAgICAgICJsb3dfdmFsdWVfaWQiOiAiY2EtYXBwLXB1Yi0yMTI0ODQxODg5MzcxOTk3Lzk5ODU1MDQyNTAiCiAgICB9LAogICAgIk5hdGl2ZSI6IHsKICAgICAgICAibGlnaHQiOiB0cnVlLAogICAgICAgICJwcmVsb2FkIjogZmFsc2UsCiAgICAgICAgImZpZ2h0X21vcmVfaGlnaCI6IGZhbHNlLAogICAgICAgICJiaWdfdHlwZSI6IGZhbHNlLAogICAgICAgICJob21lX3BhZ2UiOiBmYWxzZSwKICAgICAgICAibW92aWVfcGFnZSI6IGZhbHNlLAogICAgICAgICJ2aWV3X2FsbF9wYWdlIjogZmFsc2UsCiAgICAgICAgInRoZWF0cmVfcGFnZSI6IGZhbHNlLAogICAgICAgICJoaWdoX3ZhbHVlX2lkIjogImNhLWFwcC1wdWItMjEyNDg0MTg4OTM3MTk5Ny8yMjk4NTg1OTIxIiwKICAgICAgICAibG93X3ZhbHVlX2lkIjogImNhLWFwcC1wdWItMjEyNDg0MTg4OTM3MTk5Ny8xNjQ0ODEzOTUwIgogICAgfQp9"

    /**
     * A new Moshi instance and adapter are built on each call; the result is null either on
     * failure or when the JSON is a literal null.
     */
    fun readRevenConfig(): RevenModel? {
        try {
            // TextUtils.isEmpty treats both null and an empty string as empty, so either case
            // falls back to the bundled release string.
            val revenConfig = SpUtils.revenConfig
            return Moshi.Builder()
                .build()
                .adapter(
                    RevenModel::class.java
                ).fromJson(
                    String(
                        Base64.decode(
                            if (TextUtils.isEmpty(revenConfig)) {
                                REVEN_CONFIG_RELEASE
                            } else {
                                // A stored value is used as is, with no check against the bundled
                                // one, so a malformed stored string never falls back to the
                                // bundled config and yields null instead.
                                revenConfig
                            }, Base64.DEFAULT
                        ), charset("UTF-8")
                    )
                )
        } catch (_: Exception) {
            // Covers IllegalArgumentException from invalid Base64 as well as Moshi's
            // JsonDataException or IOException for malformed or mismatched JSON.
            return null
        }
    }

}
