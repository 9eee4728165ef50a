package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Back from the logo manager, which may have deleted logos: the editor's logo list loads again.
 */
class MaterialsReloadCallback(private val activity: CutoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.cutoutViewModel.loadWatermarkMaterials()
    }
}
