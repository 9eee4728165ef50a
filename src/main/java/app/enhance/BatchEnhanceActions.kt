package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ai.model.EnhanceBitmaps
import app.batch.TempBatchData
import app.cutout4.BatchEnhanceItem
import app.cutout4.ImageType
import app.user.UserManager
import appcontext.AppContextHolder
import com.pelnemex.common.LocalEnvUtil
import imageutil.BitmapUtils
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import result.CutoutResult
import result.MultiImageResult

/*
 * The batch enhance runs of BatchEnhanceViewModel. Each picture's preview and result go to its state, one picture at a
 * time: ItemPreview with progress 0 while the picture runs, ItemResult with its EnhanceBitmaps when done, ItemPreview
 * with progress -1 when it failed; the tips show at the start and hide when the batch ends.
 */

/** Decodes each picture at the list's cell size and shows it (progress 1). */
fun BatchEnhanceViewModel.loadPreviews(items: List<BatchEnhanceItem>, size: Int) {
    viewModelScope.launch(Dispatchers.IO) {
        val context = AppContextHolder.getInstance().getContext()
        items.forEachIndexed { index, item ->
            val bitmap = BitmapUtils.decodeSampledBitmap(context, item.imageUri, size, 0)
            state.tryEmit(MultiImageResult.ItemPreview(EnhanceBitmaps(item.uniqueId, bitmap, null), index, 1))
        }
    }
}

/**
 * The basic models: the pictures are uploaded together and each is enhanced by the model code through
 * CutoutSdk.processEnhanceQueue.
 */
fun BatchEnhanceViewModel.batchStartEnhance(context: Context, items: List<BatchEnhanceItem>, code: Int) {
    viewModelScope.launch(Dispatchers.IO) {
        state.tryEmit(MultiImageResult.ShowTips)
        items.forEachIndexed { index, item -> state.tryEmit(MultiImageResult.ItemPreview(item.preview(), index, 0)) }
        val sdk = getStateHolder()
        val uploaded = runCatching { sdk.uploadUris(context, ArrayList(items.map { it.imageUri }), 2048) }.getOrNull()
        val results = uploaded?.firstOrNull()?.takeIf { it.error == null }?.resultData
        if (results == null) {
            items.forEachIndexed { index, item -> state.tryEmit(MultiImageResult.ItemPreview(item.preview(), index, -1)) }
        } else {
            val queue = LinkedBlockingQueue<TempBatchData>()
            results.forEachIndexed { i, data ->
                queue.put(TempBatchData(items[i].uniqueId, i, items[i].imageUri, data.resourceId))
            }
            sdk.processEnhanceQueue(
                context, 2048, 2048, 1, code, 0, LocalEnvUtil.getLanguage(), queue, false,
                onSuccess = { id, preview ->
                    state.tryEmit(
                        MultiImageResult.ItemResult(EnhanceBitmaps(id, preview.originBitmap, preview.resultBitmap))
                    )
                },
                onError = { index, e ->
                    e.printStackTrace()
                    state.tryEmit(MultiImageResult.ItemPreview(items[index].preview(), index, -1))
                }
            )
        }
        state.tryEmit(MultiImageResult.HideTips)
    }
}

/** Super HD and HD: each picture runs the scale-pro model code in turn. */
fun BatchEnhanceViewModel.batchEnhanceScalePro(context: Context, items: List<BatchEnhanceItem>, size: Int, code: Int) {
    runEach(items, size) { bitmap ->
        getStateHolder().scaleProEnhance(context, bitmap, code, !UserManager.getInstance().hasValidToken())
    }
}

/** Damage repair: each picture is repaired in turn. */
fun BatchEnhanceViewModel.batchDamageRepair(context: Context, items: List<BatchEnhanceItem>, size: Int) {
    runEach(items, size) { bitmap -> getStateHolder().repairPhoto(context, bitmap, ImageType.DAMAGE_REPAIR.value) }
}

private fun BatchEnhanceViewModel.runEach(
    items: List<BatchEnhanceItem>,
    size: Int,
    run: (Bitmap) -> kotlinx.coroutines.flow.Flow<CutoutResult<app.batch.BitmapRequest>>
) {
    viewModelScope.launch(Dispatchers.IO) {
        val context = AppContextHolder.getInstance().getContext()
        state.tryEmit(MultiImageResult.ShowTips)
        items.forEachIndexed { index, item ->
            try {
                val bitmap = BitmapUtils.decodeSampledBitmap(context, item.imageUri, size * 4, 0)
                    ?: throw IllegalArgumentException("Failed to load bitmap for ${item.imageUri}")
                state.tryEmit(MultiImageResult.ItemPreview(EnhanceBitmaps(item.uniqueId, bitmap, null), index, 0))
                run(bitmap).collect { result ->
                    if (result is CutoutResult.Success) {
                        state.tryEmit(
                            MultiImageResult.ItemResult(EnhanceBitmaps(item.uniqueId, bitmap, result.data.resultBitmap))
                        )
                    }
                }
            } catch (e: Exception) {
                // A cancelled run stops the whole batch; any other failure is this picture's only.
                if (e is CancellationException) throw e
                e.printStackTrace()
                state.tryEmit(MultiImageResult.ItemPreview(item.preview(), index, -1))
            }
        }
        state.tryEmit(MultiImageResult.HideTips)
    }
}

/** The picture the batch list shows for an item before its result. */
private fun BatchEnhanceItem.preview() = EnhanceBitmaps(uniqueId, srcBitmap, null)

/** Enhances one picture again (its retry): progress 0 while it runs, then its result or -1. */
fun BatchEnhanceViewModel.processSingleImage(
    context: Context,
    uri: Uri,
    size: Int,
    onResult: (Bitmap) -> Unit,
    onProgress: (Int) -> Unit
) {
    onProgress(0)
    getStateHolder().enhanceFlow(context, uri, null, LocalEnvUtil.getLanguage(), host = null)
        .flowOn(Dispatchers.IO)
        .onEach {
            onResult(it.resultBitmap)
            onProgress(2)
        }
        .catch { onProgress(-1) }
        .launchIn(viewModelScope)
}
