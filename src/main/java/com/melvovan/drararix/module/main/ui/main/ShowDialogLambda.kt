/*
 * Wraps the display of a photo-wall bottom sheet in a no-argument function object, so it can be
 * passed around and run later.
 */
package com.melvovan.drararix.module.main.ui.main

import kotlin.jvm.internal.Lambda
import app.photo.picker.PhotoWallBottomSheet

class ShowDialogLambda(
    val cancelable: Boolean,
    val dialogStyle: Int,
    val showProgress: Boolean,
    val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A new sheet is built from the captured values on every invoke.
        val bottomSheet = PhotoWallBottomSheet.newInstance(cancelable, dialogStyle, showProgress)
        bottomSheet.show(activity.supportFragmentManager, "")
    }
}
