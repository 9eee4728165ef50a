/*
 * Creates a loading overlay over the activity's loading frame, tied to the image view id, and
 * stores it in dialogRef, replacing any earlier one.
 */
package app.repair

import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import app.cutout.support.LoadingOverlay

class ImageLoadingSetup(val activity: NorneRenActivity) {
    
    operator fun invoke() {
        val binding = activity.binding
        activity.dialogRef = LoadingOverlay(
            binding.loadingFrame,
            R.id.imageView,
            activity
        )
    }
}
