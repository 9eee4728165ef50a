/*
 * Runs image work off the main thread for a cutout screen and hands results back through
 * caller-supplied callbacks. The two bitmap helpers each run one task and call back only when it
 * yields a bitmap. The two cutout methods collect a flow from the shared CutoutHelper singleton
 * and invoke callbacks on the main dispatcher. When the view model is cleared, onCleared cancels
 * whatever tasks that singleton's current request still holds.
 */
package com.melvovan.drararix.module.cutout.ui.vm

import action.ActionRecorder
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.AppContext
import base.BaseViewModel
import batch.BatchCutoutItem
import com.melvovan.drararix.lib.base.ext.launchTaskInBackground
import com.melvovan.drararix.lib.base.ext.launchTaskWithComplete
import com.melvovan.drararix.module.cutout.common.helper.CutoutHelper
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import cutout.CutoutImage
import image.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import log.LogUtils
import result.CutoutResult
import result.CutoutStatus

class LorroVexViewModel : BaseViewModel() {

    /**
     * 异步创建纯色 Bitmap
     * @param color 颜色 Int，例如 Color.BLACK / Color.WHITE / Color.RED
     * @param size 尺寸，为空时按 2048 计算，生成的 Bitmap 为其四分之一
     * @param onResult 回调返回生成的 Bitmap
     */
    fun createColorBitmap(
        color: Int,
        size: CutSize?,
        onResult: (Bitmap) -> Unit
    ) {
        // Integer division quarters each side, so a null size gives 512x512 and a 1000x600 size
        // gives 250x150; a side below 4 becomes 0, which Bitmap.createBitmap rejects.
        launchTaskWithComplete(
            task = {
                val w = size?.width ?: 2048
                val h = size?.height ?: 2048
                val sw = w / 4
                val sh = h / 4
                val bmp = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888)
                bmp.eraseColor(color)
                bmp
            },
            resultCall = { result ->
                val bitmap = result.data
                if (bitmap != null) {
                    onResult(bitmap)
                } else {
                    // A failed task is only logged, so onResult is never called and the caller
                    // gets no failure signal.
                    LogUtils.d(tag, "createColorBitmap error: ${result.exception?.errorLog}")
                }
            }
        )
    }


    /**
     * 异步解码 Uri 到 Bitmap
     */
    fun decodeBitmapFromUri(
        uri: Uri,
        onResult: (Bitmap) -> Unit
    ) {
        // decodeBitmap runs inside the task block, keeping the decode off the caller's thread.
        launchTaskWithComplete(
            task = {
                BitmapUtils.decodeBitmap(uri)
            },
            resultCall = { result ->
                val bitmap = result.data
                if (bitmap != null) {
                    onResult(bitmap)
                } else {
                    // As with createColorBitmap, a failed decode is only logged and onResult is
                    // not called.
                    LogUtils.d(tag, "decodeBitmapFromUri error: ${result.exception?.errorLog}")
                }
            }
        )
    }

    fun singleCutout(
        item: BatchCutoutItem,
        onSuccess: (CutoutLayer, Int) -> Unit,
        onFailed: () -> Unit
    ) {
        // The action is recorded before the task is launched, so it is counted even if the cutout
        // later fails.
        ActionRecorder.instance.record("remove")
        launchTaskInBackground {
            val context = AppContext.instance.context
            CutoutHelper.instance
                .cutoutSingleImage(context, item.uri, null, false)
                .collect(object : FlowCollector<CutoutStatus<CutoutLayer>> {
                    override suspend fun emit(value: CutoutStatus<CutoutLayer>) {
                        // Each status is delivered on the main dispatcher so the callbacks can
                        // update UI state directly.
                        withContext(Dispatchers.Main) {
                            if (value is CutoutStatus.Success) {
                                // A Success carrying null data is dropped silently, and statuses
                                // other than Success and Failed fire no callback.
                                val imageLayer = value.data ?: return@withContext
                                // Passing item.index lets the caller match the layer to its batch
                                // slot.
                                onSuccess(imageLayer, item.index)
                            } else if (value is CutoutStatus.Failed) {
                                onFailed()
                            }
                        }
                    }
                }
                )
        }
    }

    fun startLorroVex(
        batchItems: List<BatchCutoutItem>,
        onItemFail: (Int) -> Unit,
        onComplete: () -> Unit,
        onSuccess: (CutoutLayer, Int) -> Unit
    ) {
        ActionRecorder.instance.record("remove")
        launchTaskInBackground {
            val context = AppContext.instance.context
            CutoutHelper.instance
                .lorroVex(context, batchItems.map{ it.uri })
                .collect(object : FlowCollector<CutoutResult<CutoutImage>> {
                    override suspend fun emit(value: CutoutResult<CutoutImage>) {
                        withContext(Dispatchers.Main) {
                            if (value is CutoutResult.Success) {
                                val imageLayer = value.data ?: return@withContext
                                // The layer's size and offset come from the result's rect: left
                                // 10, top 20, right 110, bottom 70 gives a 100x50 layer at offset
                                // (10, 20).
                                val rect = imageLayer.rect
                                val cutoutLayer = CutoutLayer(
                                    cutoutId = "cutout",
                                    uriStr = imageLayer.uri,
                                    name = "CutoutLayer",
                                    width = rect.width(),
                                    height = rect.height(),
                                    offsetX = rect.left,
                                    offsetY = rect.top
                                )
                                onSuccess(cutoutLayer, value.index)
                            } else if (value is CutoutResult.Error) {
                                Log.d("jdoe", "onError: ${value.message}")
                                onItemFail(value.index)
                            } else if (value is CutoutResult.Complete) {
                                // Complete is reported separately from the per-item callbacks.
                                onComplete()
                            }
                        }
                    }
                })
        }
    }

    override fun onCleared() {
        super.onCleared()

        // The request lives on the singleton helper, so clearing this view model stops work
        // started by any caller of that helper.
        CutoutHelper.instance.request?.let {
            if (it.ossTasks.isNotEmpty()) {
                for (task in it.ossTasks) {
                    // Null entries are skipped by the safe call.
                    task?.cancel()
                }
            }

            if (it.uploadTasks.isNotEmpty()) {
                for (call in it.uploadTasks) {
                    call?.canceled = true
                }
                // The request's canceled flag is set only when it has upload tasks; a request with
                // only oss tasks stays uncanceled.
                it.canceled = true
            }
        }
    }
}
