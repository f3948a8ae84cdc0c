// Stand-in for the XXPermissions runtime-permission helper: the framework's check, and a request through a headless fragment that reports the result.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { isGranted(activity, it) }) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions.toTypedArray()
        fragment.callback = callback
        // Every permission goes through the plain runtime request here, unlike XXPermissions,
        // which sends special permissions such as overlay or all-files access to their settings
        // screens.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /** Asks the framework once it is attached, reports the answer, then removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: OnPermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after the process died, the callback is gone, so there is no one to answer.
            if (callback == null) remove() else @Suppress("DEPRECATION") requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val denied = this.permissions.filterNot { it in granted }
            callback?.let { cb ->
                if (granted.isNotEmpty()) cb.onGranted(granted.toMutableList(), denied.isEmpty())
                if (denied.isNotEmpty()) {
                    @Suppress("DEPRECATION")
                    cb.onDenied(denied.toMutableList(), denied.any { !shouldShowRequestPermissionRationale(it) })
                }
            }
            remove()
        }

        private fun remove() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        fun with(activity: FragmentActivity) = XXPermissions(activity)
    }
}
