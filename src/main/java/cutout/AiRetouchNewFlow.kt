/*
 * Uploads a bitmap for AI retouching, creates a retouch task from the resource id, polls for the
 * result and emits the URL. Unlike the other flows, it emits a plain String, not a CutoutResult.
 * Cancellation is checked before and after each network step.
 */
package cutout

import android.graphics.Bitmap
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun aiRetouchNewFlow(
    sdk: CutoutSdk,
    bitmap: Bitmap,
    activity: ImageRetouchActivity,
): Flow<String> = flow {
    currentCoroutineContext().ensureActive()

    val hasAlpha = NativeLib.hasAlpha(bitmap)

    // The third argument is named jpgSuffix in the hair flow's call. It is true only for bitmaps
    // without alpha.
    val resourceId = sdk.uploadBitmap(activity, bitmap, hasAlpha.not(), false)
    currentCoroutineContext().ensureActive()

    val createTask = sdk.taskApi.createAiRetouchTask(resourceId)
    val taskId = createTask?.taskId ?: throw IllegalArgumentException("Create AI Retouch task error: taskId is null.")
    currentCoroutineContext().ensureActive()

    val resultUrl = sdk.pollAiRetouch(taskId, 1)
    currentCoroutineContext().ensureActive()

    emit(resultUrl)
}
