/*
 * Reloads the editor's results when a launched screen returns OK and reports that something was
 * deleted.
 */
package app.cutout.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class DeleteResultCallback(
    private val activity: CutoutActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A missing extra counts as false, and a null intent compares as not `true`, so both skip
        // the reload.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(
                "hasDeleteItem", false
            ) == true
        ) {
            activity.getResultHelper().reload()
        }
    }
}
