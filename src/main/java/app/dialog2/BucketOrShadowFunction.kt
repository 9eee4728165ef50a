/*
 * Routes one callback value to one of two screens, chosen by kind. One branch shows a chosen photo
 * bucket in the picker sheet. The other applies shadow settings to the cutout editor's selected
 * item. Both branches cast target and input without checks, so a value of the wrong type throws
 * ClassCastException when the callback runs. Each branch writes through the target's view binding
 * and then asks the target to refresh or redraw.
 */
package app.dialog2

import photo.picker.data.PhotoItem
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import app.photowall.PhotoWallSheet

/**
 * Kind 0 expects a PhotoWallSheet target and a PhotoItem input. Any other kind expects a
 * CutoutActivity target and ShadowParams input.
 */
class BucketOrShadowFunction(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val picker = target as PhotoWallSheet
                val photoItem = input as PhotoItem
                val adapter = picker.photoAdapter()
                adapter.setBucket(photoItem.bucketId, photoItem.photos)
                val bottomSheetPhotoWallBinding = picker.binding as BottomSheetPhotoWallBinding
                bottomSheetPhotoWallBinding.bucketNameTv.text = photoItem.bucketName
                picker.refreshPhotos()
            }
            else -> {
                val activity = target as CutoutActivity
                val params = input as ShadowParams
                val cutoutActivityBinding = activity.binding as CutoutActivityBinding
                val transformView = cutoutActivityBinding.transformView
                val selectedItem = transformView.selectedItem
                // With no selected item, the shadow params are dropped.
                if (selectedItem != null) {
                    selectedItem.layer.setShadowParams(params)
                    selectedItem.updateShadow()
                    selectedItem.parentView.invalidate()
                }
                // The layer record is synced even when nothing was selected.
                transformView.syncLayerRecord()
            }
        }
    }
}
