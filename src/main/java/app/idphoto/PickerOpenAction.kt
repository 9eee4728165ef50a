package app.idphoto

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity

/**
 * Opens the picture picker over the ID photo size list once the storage permission is granted.
 */
class PickerOpenAction(private val activity: IDPhotoSizeActivity) : () -> Unit {
    override fun invoke() {
        val photoWall = PhotoWallSheet.newInstance(false, 0)
        // The picker is shown at once, and the result is Unit, not the dialog.
        photoWall.show(activity.supportFragmentManager, "")
    }
}
