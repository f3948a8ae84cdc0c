/*
 * Settings screen offering sharing, email feedback and the app version. Each action is wired once
 * in onCreate, and the back icon only finishes.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evrovel.roar.movie.flick.actor.BuildConfig
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.databinding.ActivityRoarSettingBinding

class RoarSettingActivity : RoarRootShowActivity<ActivityRoarSettingBinding>() {

    override fun getLayoutView(): ActivityRoarSettingBinding {
        return ActivityRoarSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.clShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The shared text is the app name followed by the store page for this build's
                // package name.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) +
                        " https://play.google.com/store/apps/details?id=" + packageName)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
        mBinding.clFeed.setOnClickListener {
            // mailto: with no address limits the handlers to mail apps and leaves the recipient
            // blank; only the subject is filled.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            }
            // If no app can send mail, the exception is dropped, so the tap does nothing.
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        }
        mBinding.tvVer.text = BuildConfig.VERSION_NAME
    }
}
