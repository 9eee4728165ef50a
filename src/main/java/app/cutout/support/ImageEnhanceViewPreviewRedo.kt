/*
 * Rebuilds a BitmapRequest from a saved redo or undo record, loading the original, area-mask and
 * result bitmaps from BitmapCache on the IO dispatcher, then passes it to the view as a redo or
 * undo change, not a preview.
 */
package app.cutout.support

import app.batch.BitmapRequest
import app.util.CoroutineHelper
import bitmapcache.BitmapCache
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import kotlinx.coroutines.Dispatchers

suspend fun previewRedo(request: EnhanceRedoUndoInfo, view: ImageEnhanceView) {
    val bitmapRequest =
        CoroutineHelper.withContext({
            // Each key travels with the bitmap loaded for it: enhanceImageKey feeds areaMask, and
            // colorizedImageKey feeds resultImage; retouchState maps to isRedo and restoreState to
            // isUndo.
            BitmapRequest(
                imageKey = request.originalImageKey,
                originalImage =
                    BitmapCache.getInstance().loadBitmap(view.context, request.originalImageKey),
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
    // Runs only after the IO block has returned the fully loaded request.
    view.applyBitmapRequest(
        bitmapRequest,
        isRedoUndo = true,
        isPreview = false
    )
}
