package app.cutout

import android.net.Uri
import app.state.UiState
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import cutout.CutoutSdk
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the steps run again on each collection.
 */
internal fun CutoutSdk.idPhotoImageFlow(
    activity: EditIDPhotoActivity,
    taskId: String,
    uri: Uri,
    color: String,
) = flow<UiState<Any?>> {
    val begin = System.currentTimeMillis()
    // 0. Emit initial progress
    emit(UiState.Progress(computeProgress(0, 5)))

    // 1. Ping the host
    pingHost(activity, taskId)
    emit(UiState.Progress(computeProgress(1, 5)))

    // 2. Get the image keyCloud from uri
    val keyCloud = uploadImageResourceId(activity, uri)
    emit(UiState.Progress(computeProgress(2, 5)))

    // 3. Create a task for id photo from the keyCloud
    val retrievalId = createIdPhotoTask(keyCloud, color)
    emit(UiState.Progress(computeProgress(3, 5)))

    // 4. Poll the result by the retrieval id
    val path = pollIdPhoto(1, retrievalId)
    emit(UiState.Progress(computeProgress(4, 5)))

    // 5. Download bitmap from the path
    val bitmap = downloadBitmap(path)
    // Success comes before the final 5-of-5 progress, so collectors get the bitmap first.
    emit(UiState.Success(bitmap))
    emit(UiState.Progress(computeProgress(5, 5)))
}.catch { ex ->
    if (ex !is Exception) throw ex
    ex.printStackTrace()
    Logger.e("CutoutSdk", "Cutout error: ${ex.message}, ex: $ex")
    emit(UiState.Failure(ex))
}
