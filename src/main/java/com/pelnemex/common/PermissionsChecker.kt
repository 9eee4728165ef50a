/*
 * Reports true when any given permission is not granted; with no permissions passed, the answer is
 * false.
 */
package com.pelnemex.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsChecker {
    @JvmStatic
    fun lacksPermissions(context: Context, vararg permissions: String) =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
