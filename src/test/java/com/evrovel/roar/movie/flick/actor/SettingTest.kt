/*
 * Opens the settings page and taps share, feedback and back, reading the intents each tap starts
 * through the activity's shadow. Share gives a chooser wrapping an ACTION_SEND whose text holds
 * the package name, feedback gives a mailto ACTION_SENDTO with the app name as subject, and back
 * finishes the page.
 */
package com.evrovel.roar.movie.flick.actor

import android.content.Intent
import com.evrovel.roar.movie.flick.actor.activity.RoarSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 10: the settings page. */
class SettingTest : AppTestBase() {

    @Test
    fun showsVersionSharesAppAndSendsFeedback() {
        val page = launch(RoarSettingActivity::class.java)
        assertEquals(BuildConfig.VERSION_NAME, page.mBinding.tvVer.text.toString())
        page.mBinding.clShare.performClick()
        // Each nextStartedActivity call takes the oldest unread intent, so the reads must follow
        // the order of the taps.
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(page.packageName))
        page.mBinding.clFeed.performClick()
        val mail = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(page.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        page.mBinding.ivBack.performClick()
        assertTrue(page.isFinishing)
    }
}
