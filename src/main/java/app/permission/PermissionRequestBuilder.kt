/*
 * Builds a PermissionRequest from a list of permission names, using activity as the host or, when
 * that is null, fragment. Each name is sorted into the special or normal set by
 * PermissionSets.SPECIAL. Background location and notifications are then moved to the normal set
 * on the device and target API levels checked below. The request starts with every result set
 * empty and request code -1.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.PermissionRequest
import ui.dialog.PermissionSets

class PermissionRequestBuilder {
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null

    fun buildRequest(requestedList: List<String>): PermissionRequest {
        val safeFragment = fragment
        // Sets drop duplicates, so a permission listed twice is requested once.
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()

        val deviceApi = Build.VERSION.SDK_INT
        val safeActivity = activity
        // The target SDK comes from the activity if one is set, otherwise from the fragment's
        // context; with neither set, the !! throws NullPointerException.
        val targetApi = safeActivity?.applicationInfo?.targetSdkVersion ?: safeFragment!!.requireContext().applicationInfo.targetSdkVersion

        requestedList.forEach {
            if (PermissionSets.SPECIAL.contains(it)) {
                specialPermissions.add(it)
            } else {
                normalPermissions.add(it)
            }
        }

        // removeSpecialWrongPermissions
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // On API 29, and on API 30 with a target below 30, background location is requested as a normal permission.
            if (deviceApi == 29 || (deviceApi == 30 && targetApi < 30)) {
                // For example, device 30 with target 29 moves it, while device 30 with target 30,
                // or device 31, keeps it special.
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // With device and target both at API 33 or higher, notifications are requested as a normal permission.
            if (deviceApi >= 33 && targetApi >= 33) {
                // For example, device 33 with target 32 leaves it special.
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        return PermissionRequest().apply {
            // Every result set starts empty and the request code is -1, so the request begins with
            // nothing granted, denied or pending.
            requestCode = -1
            grantedSet = mutableSetOf()
            deniedSet = mutableSetOf()
            rationaleSet = mutableSetOf()
            permanentlyDenied = mutableSetOf()
            declined = mutableSetOf()
            pending = mutableSetOf()
            skipped = mutableSetOf()

            safeActivity?.let {
                this.activity = it
            }
            // The fragment supplies the activity only when no activity was given; requireActivity
            // throws if the fragment is not attached.
            if (safeActivity == null && safeFragment != null) {
                this.activity = safeFragment.requireActivity()
            }
            this.fragment = safeFragment

            this.normalPermissions = normalPermissions
            this.specialPermissions = specialPermissions
        }
    }
}
