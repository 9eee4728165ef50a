/*
 * Drives photo enhancement for the ID photo screen. It pings the host, resolves the image through
 * the runner, uploads it, creates a task and waits for the result URL. It then loads the result
 * pair with the value 2048, emitting progress for steps one to five of six and then Success. Any
 * exception becomes a Failure state.
 */
package app.cutout

import app.flow.FlowCollector
import app.idphoto.EnhancePhotoRunner
import app.state.UiState
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

suspend fun EnhancePhotoCoroutine(
    sdk: CutoutSdk,
    activity: EditIDPhotoActivity,
    token: String,
    imageUri: EnhancePhotoRunner,
    size: String,
    noCrop: Boolean,
    flow: FlowCollector<UiState<*>>
) {
        try {
            sdk.pingHost(activity, token)
            // A null from the runner throws here, so the catch below emits it as Failure.
            val uri = imageUri.invoke(activity) ?: throw IllegalArgumentException("imageUri is null")

            flow.emit(UiState.Progress(sdk.randomProgress(1, 6)))

            val uploadUrl = sdk.uploadUri(activity, uri)

            flow.emit(UiState.Progress(sdk.randomProgress(2, 6)))

            val taskId = sdk.createPhotoEnhanceTask(uploadUrl, 0, 2, 1, size, noCrop, null)

            flow.emit(UiState.Progress(sdk.randomProgress(3, 6)))

            val resultUrl = sdk.enhanceTaskDefault(taskId, noCrop, null, 10)

            flow.emit(UiState.Progress(sdk.randomProgress(4, 6)))

            val downloadPair = CutoutSdk.loadResultPair(activity, uri, resultUrl, 2048)

            flow.emit(UiState.Progress(sdk.randomProgress(5, 6)))

            flow.emit(UiState.Success(downloadPair))
        } catch (e: Exception) {
            e.printStackTrace()
            flow.emit(UiState.Failure(e))
        }finally {
            // This runs after both Success and Failure, so Empty(null) is always the last state
            // emitted.
            flow.emit(UiState.Empty(null))
        }
}
