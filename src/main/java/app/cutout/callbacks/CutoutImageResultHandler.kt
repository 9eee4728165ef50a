/*
 * Builds a flow pipeline and launches its collection. CachedImageLoader runs as a block flow on
 * the background dispatcher, and errors pass through CachedImageErrorMapper.
 * LoadCachedImageContinuation follows, with a ManualCutoutAction. CachedImageCompletion routes the
 * outcome to an ActivityStateCallback on success or to a TemplateResultHandler on failure.
 */
package app.cutout.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.core.FlowUtils
import app.coroutines.AppDispatchers
import app.cutout.coroutine.CachedImageCompletion
import app.cutout.coroutine.CachedImageErrorMapper
import app.cutout.coroutine.CachedImageLoader
import app.cutout.coroutine.LoadCachedImageContinuation
import app.cutout.layout.CollectFlowLauncher
import app.cutout.support.ManualCutoutAction
import app.flow.BlockFlow
import app.flow.CatchFlow
import app.flow.FlowCombiner
import app.ui.actions2.TemplateResultHandler
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Starts loading the image URL returned by the launched page
 * for the current cutout layer, in the cutout view model's scope.
 */
class CutoutImageResultHandler(
    val activity: CutoutActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, or an OK result without a "key_image_url" string, ends here and
        // starts nothing.
        if (result.resultCode != Activity.RESULT_OK) return
        val url =
            result.data?.getStringExtra("key_image_url") ?: return
        val a = activity
        val viewModel = a.cutoutViewModel
        // The layer is read when the result arrives, so the loaded image targets whichever cutout
        // layer is current at that moment.
        val cutoutLayer = a.binding.transformView.currentCutoutLayer
        val failureCallback = ManualCutoutAction(a, 1)
        val onSuccess = ActivityStateCallback(a, 0)
        val onFailure = TemplateResultHandler(a, 1)
        val loader = CachedImageLoader(url, cutoutLayer, a, null)
        val flow = FlowUtils.flowOn(BlockFlow(loader), AppDispatchers.background)
        val catchFlow = CatchFlow(flow, CachedImageErrorMapper(3, null))
        val startFlow = FlowCombiner(catchFlow, LoadCachedImageContinuation(failureCallback, null))
        val completion = CachedImageCompletion(onSuccess, onFailure, null)
        // Nothing runs until this launch, and the collection belongs to the view model's scope
        // rather than to the activity's.
        FlowUtils.launchIn(CollectFlowLauncher(startFlow, completion, 1), viewModel.viewModelScope)
    }
}
