/*
 * Handles an activity result for AIRaldeRaActivity. Only on RESULT_OK, and only when the
 * activity's currentFunction is 15 or 205 to 208, it opens the photo wall sheet with an empty tag.
 * Other result codes and function values are ignored.
 */
package app.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import app.photowall.PhotoWallSheet

class RaldeRaResultCallback(
    private val activity: AIRaldeRaActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        when (activity.currentFunction) {
            15, 205, 206, 207, 208 -> {
                val photoWallDialog = PhotoWallSheet.Factory.create(false)
                photoWallDialog.show(activity.supportFragmentManager, "")
            }
        }
    }
}
