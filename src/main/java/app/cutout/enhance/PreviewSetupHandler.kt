/*
 * Runs on the preview screen once a path arrives. Unless the activity is destroyed, it dismisses
 * the loading overlay and installs a new ErrorLayoutHolder over the content layout. The holder
 * gets the bottom inset, the uri, the lifecycle scope, a retry action built from PreviewUriAction
 * for the same uri, and a provider from ColorWheelProvider.
 */
package app.cutout.enhance

import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.cutout.support.ColorWheelProvider
import app.cutout.support.ErrorLayoutHolder
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity

class PreviewSetupHandler(
    private val activity: PhotoEnhancePreviewActivity,
    private val uri: Uri
) : (String) -> Unit {

    override fun invoke(path: String) {
        // A destroyed activity is left untouched, because its views and overlay may already be
        // torn down.
        if (activity.isDestroyed) return
        activity.loadingOverlay?.dismiss()
        val contentLayout: ConstraintLayout = activity.binding.contentLayout
        // The inset is read once here and passed by value, so the error layout does not see later
        // changes to bottomBarInset.
        val currentInsetBottom: Int = activity.bottomBarInset

        val tryAgainClick: () -> Unit = PreviewUriAction(activity, uri)
        val userAppInfoProvider: () -> String? = ColorWheelProvider(activity, 1)
        // Assigning here replaces any holder set earlier on the activity.
        activity.errorHolder = ErrorLayoutHolder(
            contentLayout,
            currentInsetBottom,
            uri,
            activity.lifecycleScope,
            tryAgainClick,
            userAppInfoProvider
        )
    }
}
