package com.evrovel.roar.movie.flick.actor.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.evrovel.roar.movie.flick.actor.mmkv.SpUtils

/**
 * Base of every screen: shows the binding from getLayoutView, tracks whether the screen is paused
 * and writes the app's foreground flag that RoarService reads.
 */
abstract class RoarRootShowActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var mBinding: VB

    /** True from onPause until the next onResume. */
    var pause = false

    abstract fun getLayoutView(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getLayoutView()
        setContentView(mBinding.root)
    }

    override fun onResume() {
        super.onResume()
        pause = false
        SpUtils.appForeGround = true
    }

    override fun onPause() {
        super.onPause()
        pause = true
        SpUtils.appForeGround = false
    }
}
