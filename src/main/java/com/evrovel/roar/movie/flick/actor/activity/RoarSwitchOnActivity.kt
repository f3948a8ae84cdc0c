/*
 * Splash screen that clears all notifications, resets day-scoped stored values when the date
 * changes, asks for ad consent and then shows an app-open ad through SplashUtils before opening
 * RoarHomeActivity. Control runs from ump to loadAO to SplashUtils.loadSplash, whose callbacks
 * either show the ad or call homeActivity. Three flags track whether navigation happened, whether
 * an ad is on screen and whether a load was already started.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovel.roar.movie.flick.actor.databinding.ActivityRoarSwitchOnBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils
import com.evrovel.roar.movie.flick.actor.reven.SplashUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoarSwitchOnActivity : RoarRootShowActivity<ActivityRoarSwitchOnBinding>(), SplashUtils.SplashCallback {

	private var goHome = false
	private var isShowing = false
	private var requesting = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		notificationManager.cancelAll()

		ump()
		setTodayDate()
		// Fall back to the home screen if no splash ad is showing after 10 seconds; leaving the
		// splash first cancels it.
		lifecycleScope.launch {
			delay(10000)
			if (!isShowing) {
				homeActivity()
			}
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Replacing the stored intent lets homeActivity read movie_id from the newest launch, not
		// the first one.
		setIntent(intent)
	}

	override fun onResume() {
		super.onResume()
		// A non-null stored ad means one arrived while pause was true; loading again here gives it
		// another chance to show.
		if (SplashUtils.highAppOpenAd != null || SplashUtils.lowAppOpenAd != null) {
			SplashUtils.loadSplash(this@RoarSwitchOnActivity, this@RoarSwitchOnActivity)
		}
	}

	private fun setTodayDate() {
		val currentTimestamp = System.currentTimeMillis()
		val date = Date(currentTimestamp)
		val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
		val currentDate = dateFormat.format(date)
		// The strings differ only on the first launch of a new day in the default time zone, so
		// removeValueOnNewDay runs at most once per day.
		if (SpUtils.todayDate != currentDate) {
			SpUtils.todayDate = currentDate
			SpUtils.removeValueOnNewDay()
		}
	}

	override fun getLayoutView(): ActivityRoarSwitchOnBinding {
		return ActivityRoarSwitchOnBinding.inflate(layoutInflater)
	}


	private fun homeActivity() {
		// Reached from the timeout, the splash failure, light-off and dismissal callbacks, so this
		// flag makes sure the home screen starts and this activity finishes only once, and not at
		// all once the user has left the splash.
		if (!goHome && !isFinishing) {
			// -1 marks a launch without a movie id; any other value logs the event, and either
			// value is passed on to the home screen.
			val id = intent.getIntExtra("movie_id", -1)
			if (id != -1) {
				FirebaseAnalytics.getInstance(this).logEvent("NotifyEvent", Bundle().apply {
					putString("NotifyEvent", "OccurSplash")
				})
			}
			val intent = Intent(this@RoarSwitchOnActivity, RoarHomeActivity::class.java)
			intent.putExtra("movie_id", id)
			startActivity(intent)
			finish()
			goHome = true
		}
	}

	private fun ump() {
		val request = ConsentRequestParameters.Builder().build()
		val consentInformation = UserMessagingPlatform.getConsentInformation(this)
		consentInformation.requestConsentInfoUpdate(
			this, request, {
				UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
					loadAO()
				}
			}, {
				loadAO()
			})

		// canRequestAds may already be true from earlier consent, so loading can start before the
		// update callback; the requesting guard keeps this to one load.
		if (consentInformation.canRequestAds()) {
			loadAO()
		}
	}

	private fun loadAO() {
		if (requesting) {
			return
		}
		requesting = true
		SplashUtils.loadSplash(this@RoarSwitchOnActivity, this@RoarSwitchOnActivity)
	}

	override fun onSplashLightOff() {
		homeActivity()
	}

	override fun onSplashLoaded(appOpenAd: AppOpenAd, isHighAd: Boolean) {
		// While pause is true the ad is kept for onResume instead of shown.
		if (pause) {
			if (isHighAd) {
				SplashUtils.highAppOpenAd = appOpenAd
			} else {
				SplashUtils.lowAppOpenAd = appOpenAd
			}
		} else {
			// Setting this stops the 10-second fallback from leaving while the ad is on screen.
			isShowing = true
			SplashUtils.showAppOpenAd(
				appOpenAd,
				this@RoarSwitchOnActivity,
				this@RoarSwitchOnActivity,
				isHighAd,
				this@RoarSwitchOnActivity
			)
		}
	}

	override fun onSplashFailed() {
		homeActivity()
	}

	override fun onSplashDismissed() {
		homeActivity()
	}

}
