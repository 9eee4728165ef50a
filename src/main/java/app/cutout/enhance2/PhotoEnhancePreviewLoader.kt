/*
 * Handles a string result whose value is not used. If the activity still exists, it fades out any
 * toast helper and installs a PhotoEnhanceErrorOverlay on the content layout.
 */
package app.cutout.enhance2

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.cutout.support.PhotoEnhanceErrorOverlay
import app.cutout.support.SwitchingSupplier
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity

class PhotoEnhancePreviewLoader(
    private val activity: PhotoEnhancePreviewActivity,
    private val uri: Uri
) : (String) -> Unit {
    override fun invoke(result: String) {
        // The check keeps a destroyed activity's views and scope from being touched.
        if (!activity.isDestroyed) {
            activity.toastHelper?.fadeOut()
            activity.photoTaskHelper = PhotoEnhanceErrorOverlay(
                activity.binding.contentLayout,
                activity.index,
                uri,
                activity.lifecycleScope,
                PreviewUriAction(activity, uri),
                SwitchingSupplier(activity, 4)
            )
        }
    }
}
