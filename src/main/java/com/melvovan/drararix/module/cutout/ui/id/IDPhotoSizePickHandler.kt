/*
 * Stores the picked CutSize on the activity, then passes a WRITE_EXTERNAL_STORAGE permission list
 * and an IDPhotoSizeSelectListener built for the activity to g_2.f.
 */
package com.melvovan.drararix.module.cutout.ui.id

import android.Manifest
import com.bumptech.glide.g_2
import com.melvovan.drararix.module.cutout.data.CutSize
import listener.IDPhotoSizeSelectListener
import util.AccountUtils

class IDPhotoSizePickHandler(private val activity: IDPhotoSizeActivity) : Function1<CutSize, Unit> {
    override fun invoke(size: CutSize) {
        // Assigned first, so selectedSize already holds this size when g_2.f runs.
        activity.selectedSize = size
        g_2.f(
            activity, AccountUtils.permissionList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            IDPhotoSizeSelectListener(activity)
        )
    }
}
