/*
 * Runs image cutout work on coroutines and reports results through callbacks rather than return
 * values. startBatchAuth walks the batches one at a time. Each batch goes through CutoutHelper's
 * startBatchAuth flow, and the items that still have a path are handed to startLorroVex, which
 * cuts them out one by one through singleCutout. The next batch starts only after the last item of
 * the current one completes, so all the work runs in sequence. createColorBitmap and
 * decodeBitmapFromUri are separate helpers that call back only on success and otherwise write a
 * log.
 */
package com.melvovan.drararix.ui.cutout.vm

import android.graphics.Bitmap
import android.net.Uri
import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.common.helper.CutoutHelper
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.AppLog
import unnamed.BitmapLoader
import unnamed.CutoutItem
import unnamed.launch
import unnamed.launchWithResult

class LorroVexViewModel : BaseViewModel(){

    fun createColorBitmap(color: Int, cutSize: CutSize?, result: (Bitmap) -> Unit) {
        launchWithResult({
            // Without a cut size the base falls back to 2048 by 2048, which gives a 512 by 512
            // bitmap after the quarter scaling below.
            val durationMaxWidth = cutSize?.width ?: 2048
            val durationMaxHeight = cutSize?.height ?: 2048

            // Integer division by 4, so a 1080 by 1920 cut size gives a 270 by 480 bitmap.
            val colorBitmap = Bitmap.createBitmap(
                durationMaxWidth / 4,
                durationMaxHeight / 4,
                Bitmap.Config.ARGB_8888
            ).apply {
                eraseColor(color)
            }
            colorBitmap
        }, { r ->
            val resDecodeBmp = r.data
            // On failure the caller's callback is never invoked; only a debug log is written.
            if (resDecodeBmp != null) {
                result.invoke(resDecodeBmp)
            } else {
                AppLog.d(tag, "createColorBitmap error: ${r.error?.errorLog}")
            }
        })
    }

    fun decodeBitmapFromUri(uri: Uri, result: (Bitmap) -> Unit) {
        launchWithResult({
            BitmapLoader.decodeBitmap(uri)
        }, { r ->
            val resDecodeBmp = r.data
            if (resDecodeBmp != null) {
                result.invoke(resDecodeBmp)
            } else {
                AppLog.d(tag, "decodeBitmapFromUri error: ${r.error?.errorLog}")
            }
        })
    }

    fun startBatchAuth(
        itemList: List<List<CutoutItem>>,
        index: Int,
        onItemFail: (Int) -> Unit,
        onSuccess: (CutoutLayer, Int) -> Unit,
        onComplete: () -> Unit
    ) {
        // This is where the recursion over batch indexes ends.
        if (index >= itemList.size) {
            onComplete.invoke()
            return
        }
        val processList = itemList[index]
        launch {
            CutoutHelper.getInstance().startBatchAuth(
                processList,
                onItemFail
            ).flowOn(Dispatchers.IO)
                .catch {
                    // report every item of this batch as failed
                    for (item in processList) {
                        onItemFail.invoke(item.index)
                    }
                    // A failed batch does not stop processing: its items are marked failed and the
                    // next batch still starts.
                    this@LorroVexViewModel.startBatchAuth(
                        itemList,
                        index + 1,
                        onItemFail,
                        onSuccess,
                        onComplete
                    )
                    AppLog.e(tag, "Batch auth error: ${it.message}, index: $index")
                }
                .collect {
                    // Items with a null or empty path are dropped here, and this method does not
                    // report them through onItemFail.
                    val remainItems = it.filter { i -> !i.path.isNullOrEmpty() }

                    startLorroVex(
                        remainItems,
                        0,
                        onItemFail,
                        onSuccess
                    ) {
                        // Each remaining item of this batch has completed before the next batch is
                        // started.
                        this@LorroVexViewModel.startBatchAuth(
                            itemList,
                            index + 1,
                            onItemFail,
                            onSuccess,
                            onComplete
                        )
                    }
                }
        }
    }

    private fun startLorroVex(
        itemList: List<CutoutItem>,
        index: Int,
        onItemFail: (Int) -> Unit,
        onItemSuccess: (CutoutLayer, Int) -> Unit,
        onComplete: () -> Unit,
    ) {
        if (index >= itemList.size) {
            onComplete.invoke()
        } else {
            val item = itemList[index]
            // Advancing on completion rather than on success lets a failed item still move on to
            // the next one.
            singleCutout(item, onFailed = onItemFail, onSuccess = onItemSuccess, onComplete = {
                startLorroVex(itemList, index + 1, onItemFail, onItemSuccess, onComplete)
            })
        }
    }

    fun singleCutout(
        item: CutoutItem,
        onStart: (Int) -> Unit = { _ -> },
        onFailed: (Int) -> Unit,
        onSuccess: (CutoutLayer, Int) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        launch {
            // Set in onStart so that the error report can include when the cutout began.
            var startMills = 0L
            // onCompletion sits upstream of catch, so onComplete runs after both success and
            // error, and on error it runs before onFailed.
            CutoutHelper.getInstance()
                .cutoutImage(item.path, item.uri)
                .flowOn(Dispatchers.IO)
                .onStart {
                    startMills = System.currentTimeMillis()
                    //image cutout start
                    onStart.invoke(item.index)
                }
                .onCompletion {
                    //image cutout completed
                    onComplete.invoke()
                }
                .catch {
                    //image cutout error
                    onFailed.invoke(item.index)
                    AppLog.e(tag, "The ${item.index} image cutout error: ${it.message}")

                    LogHelper.getInstance()
                        .reportError(it, "Batch Cutout", startMills)
                }
                .collect {
                    //image cutout success
                    onSuccess.invoke(it, item.index)
                }
        }
    }
}
