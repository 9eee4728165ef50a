/*
 * Runs batch cutout over a list of images by splitting it into pages of ten, uploading each page
 * and turning the results into LorroVexState events sent through a producer channel. Uploaded
 * items become TempBatchData entries in one queue, and a coroutine launched in the channel's scope
 * hands that queue to cutoutSdk.processCutoutQueue. Its callbacks send progress, success or
 * failure events. Pages whose upload fails send one failure per image instead. A shared atomic
 * counter of finished images decides when the single Finished event is sent.
 */
package app.cutout

import android.util.Log
import app.ai.model.ImageInfo
import app.ai.model.ShadowCutoutResult
import app.batch.TempBatchData
import app.cutout.coroutine.CutoutTaskHandler
import app.cutout.state.LorroVexState
import app.cutout2.CutoutException
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.oss.data.BatchResultData
import com.melvovan.drararix.lib.common.ui.BaseActivity
import cutout.CutoutSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class LorroVexCoroutine(
    private val images: ArrayList<ImageInfo>,
    private val cutoutSdk: CutoutSdk,
    private val activity: BaseActivity<*>,
    private val useV2: Boolean,
    private val isFaceCutout: Boolean,
    private val callback: CutoutTaskHandler
) {
    /**
     * Returns once every page has been uploaded, but cutout keeps going in the coroutines it
     * launches, so later events can still arrive after this returns.
     */
    suspend fun lorroVex(channel: ProducerScope<LorroVexState<Any>>) {
        val startTime = System.currentTimeMillis()
        // Counts every image that ended in success or failure, across all pages. It is atomic
        // because the callbacks run in coroutines launched below, not in this loop. Finished is
        // sent only when it equals images.size.
        val mCount = AtomicInteger()
        // The same queue instance is passed to every processor launched below, one processor per
        // successfully uploaded page.
        val mQueue = LinkedBlockingQueue<TempBatchData>()

        // Pages hold indices pageIndex*10 up to pageIndex*10+9. With 23 images there are pages of
        // 10, 10 and 3, and the last page covers indices 20 to 22.
        images.chunked(10)
            .forEachIndexed { pageIndex, page ->
                val uploadResults: List<BatchResultData>? = cutoutSdk.uploadUris(
                    activity, ArrayList(page.map { it.imageUri }), 2048
                )
                // Only the first BatchResultData entry is checked for an error, and only its
                // resultData is used for the whole page.
                if (!uploadResults.isNullOrEmpty() && uploadResults[0].error == null) {
                    uploadResults[0].resultData.forEachIndexed { index, resultData ->
                        val imageData = images[index + pageIndex * 10]
                        // Each item keeps its global index and the upload's resourceId so the
                        // callbacks can tell which image they report on.
                        mQueue.put(
                            TempBatchData(
                                id = imageData.id,
                                index = index + pageIndex * 10,
                                imageUri = imageData.imageUri,
                                resourceId = resultData.resourceId
                            )
                        )
                    }

                    repeat(1) {
                        // Launching in the producer's scope lets the loop upload the next page
                        // without waiting for this page's cutouts. channel.send in the callbacks
                        // suspends while the channel buffer is full.
                        channel.launch {
                            cutoutSdk.processCutoutQueue(
                                context = activity,
                                queue = mQueue,
                                useV2 = useV2,
                                isFaceCutout = isFaceCutout,
                                onSizeReady = { id, size ->
                                    channel.send(LorroVexState.LorroVexProgress())
                                },
                                onCutoutResult = { tempData, result, outSize, originUri ->
                                    /**
                                     * add shadow
                                     */
                                    val shadowBitmap = cutoutSdk.createShadowBitmap(
                                        result.cutoutBitmap,
                                        null
                                    )
                                    val shadowResult = ShadowCutoutResult(
                                        cutoutResult = result,
                                        shadowBitmap = shadowBitmap,
                                        cutSize = outSize,
                                        imageUri = originUri,
                                    )
                                    val handledData = callback.invoke(shadowResult)
                                    channel.send(
                                        LorroVexState.LorroVexSuccess(
                                            handledData, tempData, outSize
                                        )
                                    )
                                    if (mCount.incrementAndGet() == images.size) {
                                        // Only the callback whose increment reaches images.size
                                        // sends Finished, whether that callback reports a success
                                        // or a failure.
                                        channel.send(LorroVexState.LorroVexFinished())
                                    }

                                    Log.i(
                                        "CutoutSdk",
                                        "processCutout onSuccess thread:${Thread.currentThread().name},index:$tempData"
                                    )
                                },
                                onError = { index, exception, imageId ->
                                    channel.send(
                                        LorroVexState.LorroVexFailure(
                                            index, imageId, exception
                                        )
                                    )
                                    if (mCount.incrementAndGet() == images.size) {
                                        channel.send(LorroVexState.LorroVexFinished())
                                    }

                                    Logger.d(
                                        "CutoutSdk", "lorroVex onError: ${exception.message}"
                                    )
                                },
                            )
                        }
                    }
                } else {
                    // These defaults apply when the upload returned null or an empty list. Then
                    // the code stays at -1000.
                    var errorMessage = "Batch Auth list is null or empty: ${uploadResults?.size}"
                    var code = -1000
                    // When an entry exists but reports an error, its code is used, or -1000 if the
                    // code is null. Its cause becomes the message, or an empty string if there is
                    // none.
                    if (!uploadResults.isNullOrEmpty()) {
                        code = uploadResults[0].error?.code ?: -1000
                        errorMessage = uploadResults[0].error?.cause ?: ""
                    }

                    // For pageIndex 2 with 3 images, this loop reports indices 20, 21 and 22.
                    val startIndex = pageIndex * 10
                    val endIndex = startIndex + page.size

                    for (index in startIndex until endIndex) {
                        channel.send(
                            LorroVexState.LorroVexFailure(
                                index,
                                images[index].id,
                                CutoutException(
                                    Exception(errorMessage), code
                                )
                            )
                        )
                        // Failed uploads are counted as well, so Finished can still be reached
                        // when some pages never reach the cutout queue.
                        mCount.incrementAndGet()
                    }
                    // Checked once after the whole page. This covers the case where this failing
                    // page is the last work to finish.
                    if (mCount.get() == images.size) {
                        channel.send(LorroVexState.LorroVexFinished())
                    }
                }
            }
    }
}
