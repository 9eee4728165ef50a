/*
 * Runs a retouch task for an image and its mask, and reports the outcome as CutoutResult values.
 * Both sources are uploaded together, then a task is created and polled for a mask URL. The image
 * at that URL is fetched either directly or through BitmapCache, depending on useRemoteMask. The
 * flow emits a Success or an Error, and the finally block then emits Idle(null).
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import app.cutout2.CutoutException
import bitmapcache.BitmapCache
import bitmapcache.RetouchResult
import com.pelnemex.common.bitmap.BitmapUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import result.CutoutResult

class RetouchImageFlow(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val bitmap: Bitmap,
    private val maskBitmap: Bitmap,
    private val useFineMask: Boolean,
    private val isLocal: Boolean,
    private val useRemoteMask: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<CutoutResult<RetouchResult>>) {
        try {
            val (imageSource, maskSource) = sdk.uploadRetouchSources(
                context,
                bitmap,
                maskBitmap,
                useFineMask
            )
            val taskId = sdk.createRetouchTask(imageSource, maskSource, isLocal)
            // isLocal is passed to both task creation and polling, so the task is polled the same
            // way it was created.
            val maskUrl = sdk.pollRetouchImage(1, taskId, isLocal)
            val remoteMask = if (!useRemoteMask) {
                // Without useRemoteMask the bitmap is fetched directly from the URL and returned
                // with a null url. This local maskBitmap shadows the constructor's mask inside the
                // block. A null fetch becomes a CutoutException with code -1004, the same code the
                // cached branch uses.
                val maskBitmap = BitmapUtil.getBitmap(maskUrl)
                    ?: throw CutoutException(
                        Exception("Retouch download mask image error, imageUrl: $maskUrl"),
                        -1004
                    )
                RetouchResult(
                    bitmap = maskBitmap,
                    url = null
                )
            } else {
                val bitmapCache = BitmapCache.getInstance()
                bitmapCache.download(context, maskUrl)
                    ?: throw CutoutException(
                        Exception("Retouch download mask image error, imageUrl: $maskUrl"),
                        -1004
                    )
            }
            collector.emit(CutoutResult.Success(remoteMask))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception catch, so it is not turned
            // into an Error result.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a CutoutException from either download, is logged and
            // emitted as Error instead of being thrown.
            e.printStackTrace()
            collector.emit(CutoutResult.Error(e))
        } finally {
            // Always signal the end of the flow, also after a failure
            collector.emit(CutoutResult.Idle(null))
        }
    }
}
