/*
 * Fragment counterpart of the activity extension: the same permission list goes to
 * PermissionsUtils with the fragment as host.
 */
package com.melvovan.drararix.lib.common.ext

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment

internal fun Fragment.requestPermissions(
    onAllGranted: () -> Unit = {}
) {
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ).let {
        // On API 33 and later the array grows to three entries.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return@let it
        it + Manifest.permission.READ_MEDIA_IMAGES
    }

    PermissionsUtils.requestForResult(this, permissions, onAllGranted)
}
