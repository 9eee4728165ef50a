/*
 * Requests storage permissions from an activity through PermissionsUtils, passing the callback on
 * unchanged.
 */
package com.melvovan.drararix.lib.common.ext

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity

internal fun ComponentActivity.requestPermissions(onAllGranted: () -> Unit = {}) {
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ).let {
        // Below API 33 the two storage permissions go alone; from 33 on READ_MEDIA_IMAGES is
        // appended.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return@let it
        it + Manifest.permission.READ_MEDIA_IMAGES
    }

    PermissionsUtils.requestForResult(this, permissions, onAllGranted)
}
