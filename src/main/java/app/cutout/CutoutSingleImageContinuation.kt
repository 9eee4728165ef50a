/*
 * Runs one cutout of a single image as a chain of SDK calls and reports it as UI states on a flow
 * collector. Each step feeds the next: picture id, then task id, then mask URL, then cutout
 * bitmap, then shadow bitmap. Cancellation is checked between steps. progressCallback receives a
 * stage number from 1 to 4 and that stage's elapsed milliseconds.
 */
package app.cutout

import android.net.Uri
import bitmapcache.BitmapDecoder
import app.ai.model.ShadowCutoutResult
import app.state.UiState
import com.pelnemex.common.logger.Logger
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.common.ui.BaseActivity
import cutout.CutoutSdk
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class CutoutSingleImageContinuation(
  private val cutoutSdk: CutoutSdk,
  private val activity: BaseActivity<*>,
  private val imagePath: String,
  private val imageUri: Uri,
  private val progressCallback: (Int, Long) -> Unit,
  private val isHd: Boolean,
  private val isShadow: Boolean,
  private val shadowParams: ShadowParams?
) {

  /**
   * Emits Progress(1), Loading, Progress(2), Success and then Progress(3), in that order; any
   * exception stops the chain and emits Failure followed by Progress(0).
   */
  suspend operator fun invoke(collector: FlowCollector<UiState<Any?>>) = collector.run {
    var startTime = System.currentTimeMillis()

    try {
      emit(UiState.Progress(1))
      cutoutSdk.pingHost(activity, imagePath)

      coroutineContext.ensureActive()

      // Get image size
      val imageSize = BitmapDecoder.getImageSize(activity, imageUri, 5000)

      // Notify loading status
      coroutineContext.ensureActive()
      emit(UiState.Loading(imageSize))

      // Upload image
      startTime = System.currentTimeMillis()
      val pictureId = cutoutSdk.uploadImageResourceId(activity, imageUri)
      // Each duration covers only its own call, because startTime is reset just before that call;
      // for example, stage 1 measures the upload alone, without the size lookup.
      progressCallback(1, System.currentTimeMillis() - startTime)

      coroutineContext.ensureActive()
      emit(UiState.Progress(2))

      // Create cutout task
      startTime = System.currentTimeMillis()
      val taskId = cutoutSdk.createCutoutTask(pictureId, isHd, isShadow)
      progressCallback(2, System.currentTimeMillis() - startTime)

      coroutineContext.ensureActive()

      // Poll for cutout result
      startTime = System.currentTimeMillis()
      val result = cutoutSdk.pollCutoutResult(taskId, 1, isHd, isShadow)
      progressCallback(3, System.currentTimeMillis() - startTime)

      coroutineContext.ensureActive()

      // Generate final cutout image
      startTime = System.currentTimeMillis()
      val cutoutResult = cutoutSdk.cutoutWithNative(imageUri, result.maskFileUrl)
      // Copies the cutout type from the polled result onto the native output, so it is carried
      // into ShadowCutoutResult.
      cutoutResult.cutoutType = result.cutoutType
      progressCallback(4, System.currentTimeMillis() - startTime)

      coroutineContext.ensureActive()

      // Apply shadow effect
      val bitmapWithShadow = cutoutSdk.createShadowBitmap(cutoutResult.cutoutBitmap, shadowParams)

      coroutineContext.ensureActive()

      // Create final result object
      val finalResult = ShadowCutoutResult(cutoutResult, bitmapWithShadow, imageSize, imageUri)
      emit(UiState.Success(finalResult))
      emit(UiState.Progress(3))

    } catch (e: Exception) {
      e.printStackTrace()
      Logger.e("CutoutSdk", "Cutout error: ${e.message}, ex: $e")
      emit(UiState.Failure(e))
      emit(UiState.Progress(0))
    }
  }
}
