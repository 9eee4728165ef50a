/*
 * Builds the same BitmapRequest as previewRedo from an undo record, loading all three bitmaps
 * through BitmapCache on the IO dispatcher, and applies it to the view with isRedoUndo true and
 * isPreview false.
 */
package app.cutout.support

import app.batch.BitmapRequest
import app.util.CoroutineHelper
import bitmapcache.BitmapCache
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import kotlinx.coroutines.Dispatchers

suspend fun previewUndo(request: EnhanceRedoUndoInfo, view: ImageEnhanceView) {
    val bitmapRequest =
        CoroutineHelper.withContext({
            // The mask slot takes the bitmap stored under enhanceImageKey, and the result slot the
            // one under colorizedImageKey; restoreState goes to isUndo and retouchState to isRedo.
            BitmapRequest(
                imageKey = request.originalImageKey,
                originalImage = BitmapCache.getInstance().loadBitmap(view.context, request.originalImageKey),
                areaMaskKey = request.enhanceImageKey,
                areaMask = BitmapCache.getInstance().loadBitmap(view.context, request.enhanceImageKey),
                resultKey = request.colorizedImageKey,
                resultImage = BitmapCache.getInstance().loadBitmap(view.context, request.colorizedImageKey),
                enhanceImageType = request.enhanceImageType,
                isRedo = request.retouchState,
                isUndo = request.restoreState,
                enhanceState = request.enhanceState,
                colorizeState = request.colorizeState,
                filterState = request.filterState,
                beautyState = request.beautyState,
                filterName = request.filterName,
                filterAsset = request.filterAsset,
                enhanceType = request.enhanceType,
                filterInfo = request.filterInfo
            )
        }, Dispatchers.IO)
    // Called only once the loaded request is back from the IO block.
    view.applyBitmapRequest(
        bitmapRequest,
        isRedoUndo = true,
        isPreview = false
    )
}
