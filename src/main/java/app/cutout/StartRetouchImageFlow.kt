/*
 * Runs one retouch job and reports it to the collector: the SDK uploads the image and mask,
 * creates a task, and polls until it returns a result URL. The result is downloaded into a
 * CacheInfo and emitted as Success. Any non-cancellation error is emitted as Failure instead. The
 * finally block then emits Empty(null) on every exit path.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.bitmap2.CacheInfo
import app.bitmap2.GlideCacher
import app.exception.CutoutException
import app.state.UiState
import com.pelnemex.common.bitmap.BitmapUtil
import cutout.CutoutSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

class StartRetouchImageFlow(private val sdk: CutoutSdk, private val context: Context, private val image: Bitmap, private val mask: Bitmap, private val enhance: Boolean, private val isPro: Boolean, private val hasRemoteMask: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<UiState<CacheInfo?>>) {
        try {
            val (sourceId, maskId) = sdk.uploadRetouchSources(context, image, mask, enhance)

            val taskId = sdk.createRetouchTask(sourceId, maskId, isPro)
            val aiGetResultUrl = sdk.pollRetouchUrl(1, taskId, isPro)

            // Without a remote mask, the bitmap is fetched directly and wrapped with a null cache
            // path; otherwise GlideCacher supplies the CacheInfo. A null download from either path
            // throws CutoutException with code -1004, which the generic catch below turns into
            // Failure.
            val cacheInfo = if (hasRemoteMask.not()) {
                val bitmap = BitmapUtil.getBitmap(aiGetResultUrl)
                    ?: throw CutoutException(Exception("Retouch download mask image error, imageUrl: $aiGetResultUrl"), -1004)
                CacheInfo(bitmap, null)
            } else {
                GlideCacher.instance().loadBitmap(context, aiGetResultUrl)
                    ?: throw CutoutException(Exception("Retouch download mask image error, imageUrl: $aiGetResultUrl"), -1004)
            }

            collector.emit(UiState.Success(result = cacheInfo))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(UiState.Failure(e))
        } finally {
            collector.emit(UiState.Empty(null))
        }
    }
}
