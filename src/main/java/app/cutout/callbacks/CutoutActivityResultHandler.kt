/*
 * Registered as an activity result callback, it asks the cutout view model to reload watermark
 * materials after the launched page deleted something.
 */
package app.cutout.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/** Reloads the watermark materials when the launched page reports deleted items. */
class CutoutActivityResultHandler(
    val activity: CutoutActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val intent = result.data ?: return
        // A missing extra defaults to false, so only an explicit true triggers the reload.
        if (intent.getBooleanExtra("hasDeleteItem", false)) {
            activity.cutoutViewModel.loadWatermarkMaterials()
        }
    }
}
