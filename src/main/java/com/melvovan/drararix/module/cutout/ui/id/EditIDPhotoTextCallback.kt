/*
 * Clears the activity's progressOverlay loading state and passes the text along; does nothing when
 * the overlay is null.
 */
package com.melvovan.drararix.module.cutout.ui.id

class EditIDPhotoTextCallback(private val activity: EditIDPhotoActivity): Function1<String?, Unit> {
    override fun invoke(it: String?) {
        activity.progressOverlay?.setLoadingState(false, it)
    }
}
