/*
 * Starts an AI removal request when invoked with a bitmap and an optional mask string. It scales
 * the size from the bitmap's dimensions and asks the cutout SDK for an "ai-remove" flow. That flow
 * is wrapped, run upstream on the IO dispatcher and collected in the view model's scope, so the
 * request ends if that scope is cancelled. Failures go to a type-0 error handler and results to a
 * type-1 result dispatcher, both bound to the activity.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.repair.ResultDispatcher
import cutout.CutoutSdk
import app.enhance.EditedImageFlow
import app.enhance.ModelRetouchErrorHandler
import app.enhance.ModelRetouchResultHandler
import imageutil.AppActionHelper
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AiRemoveRequest(private val activity: PhotoEnhanceActivity) : (Bitmap, String?) -> Unit {
    private fun generateRemoveImage(bitmap: Bitmap, mask: String?) {
        val photoEnhanceViewModel = activity.getViewModel()
        val resultDispatcher = ResultDispatcher(activity, 1)
        val errorHandler = EnhanceErrorOrDeleteHandler(activity, 0)
        val scaledSize = AppActionHelper.getScaledSize(
            1,
            bitmap.width,
            bitmap.height
        )
        val cutoutFlow = CutoutSdk.cutoutFlow(
            CutoutSdk.getInstance(),
            activity,
            null,
            bitmap,
            "ai-remove",
            0,
            scaledSize,
            mask,
            80
        )
        // catch sits before onEach, so it only handles failures from the SDK flow, not exceptions
        // thrown by the result handler.
        EditedImageFlow(cutoutFlow)
            .flowOn(Dispatchers.IO)
            .catch(ModelRetouchErrorHandler(errorHandler))
            .onEach(ModelRetouchResultHandler(resultDispatcher))
            .launchIn(photoEnhanceViewModel.viewModelScope)
    }

    override fun invoke(bitmap: Bitmap, str: String?) {
        generateRemoveImage(bitmap, str)
    }
}
