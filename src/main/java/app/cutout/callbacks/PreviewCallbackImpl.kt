/*
 * Handles cutout events for CutoutPreviewActivity. Messages are uploaded as error logs through the
 * activity's CutoutViewModel, and both finish and dismiss close the activity. Picked images are
 * ignored, and a layer index change reloads the image from uri. A layer change first removes any
 * image loader view and then shows the layer with updated margin text.
 */
package app.cutout.callbacks

import android.annotation.SuppressLint
import android.net.Uri
import app.cutout.coroutine.CutoutViewModel
import app.cutout.support.CutoutEventListener
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

class PreviewCallbackImpl(
    val activity: CutoutPreviewActivity,
    val uri: Uri
) : CutoutEventListener {

    override fun onMessage(message: String) {
        val viewModel: CutoutViewModel = activity.viewModel.value as CutoutViewModel
        viewModel.uploadErrorLog(activity, message)
    }

    override fun onFinish() {
        ActivityNavigator.finish(activity)
    }

    override fun onImagePicked(imageUri: Uri, width: Int, height: Int) {
        // No-op in preview
    }

    @SuppressLint("SetTextI18n")
    override fun onLayerChanged(index: Int, layer: CutoutLayer?) {
        val loader = activity.imageLoader
        // The loader is removed even when layer is null. A null layer therefore clears the loading
        // view without touching the transform view.
        if (loader != null) {
            loader.container.removeView(loader.binding.root)
            activity.imageLoader = null
        }
        layer ?: return

        val binding: CutoutActivityPreviewBinding = activity.binding as CutoutActivityPreviewBinding
        binding.transformView.setCurrentLayer(layer, false)
        activity.updateMarginText()
    }

    override fun onLayerIndexChanged(index: Int) {
        activity.loadCutoutImage(uri)
    }

    override fun onDismiss2() {
        ActivityNavigator.finish(activity)
    }
}
