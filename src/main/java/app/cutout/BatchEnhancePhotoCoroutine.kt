/*
 * Streams the enhancement of a batch of images as states into a producer channel. Each image is
 * first compressed and sent as progress. The batch is then uploaded in chunks of ten. A failed
 * upload reports every image in its chunk as a failure. A successful upload adds the chunk's items
 * to one shared queue and launches its processing, whose callbacks send success or failure states.
 * A shared counter of finished images decides when the finished state goes out.
 */
package app.cutout

import android.util.Log
import app.ai.model.EnhanceBitmaps
import app.ai.model.ImageInfo
import app.ai.model.TempBatchData
import app.bitmap2.BitmapUtils
import app.exception.CutoutException
import app.state.LorroVexState
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

class BatchEnhancePhotoCoroutine(
    private val batchList: ArrayList<ImageInfo>,
    private val cutoutSdk: CutoutSdk,
    private val activity: BatchEnhanceActivity,
    private val flag: Int,
    private val batchId: String,
    private val hdEnabled: Boolean
) {
    /**
     * Being an extension on ProducerScope, every send suspends until the channel accepts the
     * state, and the launched children belong to the producer's scope.
     */
    suspend operator fun ProducerScope<LorroVexState<EnhanceBitmaps>>.invoke() {
        val startTime = System.currentTimeMillis()
        // Previews go out in batchList order before any upload, each tagged with its batch
        // position and progress 0.
        batchList.forEachIndexed { index, it ->
            val bitmap2 = BitmapUtils.compressImage(it.imageUri, 2048)
            send(
                LorroVexState.LorroVexProgress(
                    EnhanceBitmaps(it.imageId, bitmap2, null),
                    index,
                    0
                )
            )
        }
        // Counts every image that has finished, failed or succeeded, so LorroVexFinished is
        // sent exactly once, when it reaches batchList.size.
        val successCount = AtomicInteger(0)
        // This one queue collects the items of every successfully uploaded chunk, and each
        // launched processEnhanceQueue call receives the same instance.
        val tempQueue = LinkedBlockingQueue<TempBatchData>()

        // A batch of 23 images gives chunks of 10, 10 and 3.
        val splitList = batchList.chunked(10)
        splitList.forEachIndexed { index, list ->
            val start = index * 10
            val end = start + list.size - 1
            val uriList = list.map { it.imageUri }
            // Each chunk is uploaded in one call, and only the first element of the result is
            // checked for an error.
            val authList = cutoutSdk.uploadUriList(activity, uriList, 2048)
            if (authList.isNullOrEmpty() || authList[0].error != null) {
                // Every image of a chunk whose upload failed is reported as a failure
                val errorCode = if (!authList.isNullOrEmpty()) authList[0].error?.code ?: -1000 else -1000
                val errorMessage =
                    if (!authList.isNullOrEmpty()) authList[0].error?.cause ?: ""
                    else "Batch Auth list is null or empty: ${authList?.size}"
                for (i in start until end + 1) {
                    send(
                        LorroVexState.LorroVexFailure(
                            i,
                            "",
                            CutoutException(Exception(errorMessage), errorCode)
                        )
                    )
                    // Failures advance the counter just as successes do.
                    successCount.incrementAndGet()
                }
                // Checked once per chunk, after all of that chunk's failures have been counted.
                if (successCount.get() == batchList.size) send(
                    LorroVexState.LorroVexFinished(0)
                )
            } else {
                // Results are paired with chunk items by position, and i + start gives the batch
                // index, so i = 1 in the third chunk becomes 21.
                authList[0].resultData.forEachIndexed { i, bean ->
                    tempQueue.put(
                        TempBatchData(
                            list[i].imageId,
                            i + start,
                            list[i].imageUri,
                            bean.resourceId
                        )
                    )
                }
                // Launching lets the loop go on to upload the next chunk while this one is
                // processed.
                launch {
                    cutoutSdk.processEnhanceQueue(
                        activity,
                        2048,
                        2048,
                        0,
                        flag,
                        1,
                        batchId, tempQueue, hdEnabled,
                        onSuccess = { index, cutout ->
                            send(
                                LorroVexState.LorroVexSuccess(cutout, index, null)
                            )
                            if (successCount.incrementAndGet() == batchList.size) send(
                                LorroVexState.LorroVexFinished(0)
                            )
                            Log.i("CutoutSdk", "processCutout onSuccess thread:${Thread.currentThread().name},index:$index")
                        },
                        onError = { index, e ->
                            send(
                                LorroVexState.LorroVexFailure(index, "", e)
                            )
                            if (successCount.incrementAndGet() == batchList.size) send(
                                LorroVexState.LorroVexFinished(0)
                            )
                            Logger.d("CutoutSdk", "lorroVex onError: ${e.message}")
                        }
                    )
                }
            }
        }
    }
}
