/*
 * Connects cutout events to the preview screen: error messages go to the view model's error log
 * upload, and a reset or hide-loading call closes the screen. An updated layer takes the place of
 * the image loader view and updates the margin text, and a removed layer makes the screen load the
 * image at the stored uri again.
 */
package app.cutout.callbacks

import android.annotation.SuppressLint
import android.net.Uri
import app.providers.ActivityNavigator
import app.cutout.support.CutoutCallback
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

class PreviewEventListener(
    private val activity: CutoutPreviewActivity,
    private val uri: Uri
) : CutoutCallback {

    override fun showMessage(message: String?) {
        activity.viewModel.value.uploadErrorLog(activity, message)
    }

    override fun reset() {
        // Reset and hideLoading both just close the preview screen.
        ActivityNavigator.finish(activity)
    }

    override fun onImagePicked(uri: Uri, width: Int, height: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onLayerUpdated(layerId: Int, updatedLayer: CutoutLayer?) {
        with(activity) {
            // The loader view is taken out of its parent and its reference cleared, so it is
            // removed only once even if updates repeat.
            imageLoader?.let {
                it.parentView.removeView(it.binding.root)
                imageLoader = null
            }
            // A null layer still removes the loader but adds nothing and leaves the margin text
            // unchanged.
            updatedLayer?.let { layer ->
                binding.transformView.addLayer(layer, false)
                updateMarginText()
            }
        }
    }

    override fun onLayerRemoved(layerId: Int) {
        // The removed layer's id is ignored; the screen reloads from the uri given to this
        // listener.
        activity.loadCutoutImage(uri)
    }

    override fun hideLoading() {
        ActivityNavigator.finish(activity)
    }
}
