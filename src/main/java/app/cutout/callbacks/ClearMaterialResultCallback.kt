/*
 * Deletes a watermark material when invoked with its data. The deletion runs as a flow built from
 * DeleteWatermarkLambda with the material id, on the IO dispatcher. The view model receives start,
 * error, result and completion events through the DeleteWatermark handlers. Collection runs in the
 * view model's scope.
 */
package app.cutout.callbacks

import androidx.lifecycle.viewModelScope
import app.cutout.coroutine.DeleteWatermarkErrorContinuation
import app.cutout.coroutine.DeleteWatermarkFailureHandler
import app.cutout.coroutine.DeleteWatermarkMaterialHandler
import app.cutout.coroutine.DeleteWatermarkResultContinuation
import app.cutout.layout.CollectFlowLauncher
import app.cutout3.CutoutHelper
import app.cutout3.DeleteWatermarkLambda
import app.cutout4.WatermarkMaterialData
import com.melvovan.drararix.module.cutout.ui.cutout.ClearMaterialActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ClearMaterialResultCallback(private val activity: ClearMaterialActivity) : (WatermarkMaterialData) -> Unit {
    override fun invoke(data: WatermarkMaterialData) {
        // The view model is read once here, and all four handlers below get this same instance.
        val viewModel = activity.viewModel.value
        val id = data.id

        CutoutHelper.instance

        val materialFlow = flow(DeleteWatermarkLambda(id))
            .flowOn(Dispatchers.IO)
            .flowOn(Dispatchers.IO)
            .catch(DeleteWatermarkErrorContinuation(viewModel))
            .onStart(DeleteWatermarkResultContinuation(viewModel))
        // onCompletion is attached outside the collecting wrapper. Its handler therefore runs
        // whether the flow ends normally, with an error or by cancellation.
        CollectFlowLauncher(materialFlow, DeleteWatermarkMaterialHandler(viewModel, id), 1)
            .onCompletion(DeleteWatermarkFailureHandler(viewModel))
            .launchIn(viewModel.viewModelScope)
    }
}
