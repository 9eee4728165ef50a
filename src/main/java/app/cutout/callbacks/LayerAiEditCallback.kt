/*
 * Checks points for model 5, then on the activity's lifecycle scope writes the selected layer's
 * picture to a file on IO and runs the edit flow; success loads the result URL with Glide, scales
 * it to the layer's bitmap size, caches it and updates the layer on the canvas, while an error
 * from the task, the flow or the loading shows the process failed toast.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapCacheHelper
import app.bitmap3.ToastHelper
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import cutout.CutoutSdk
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.CutoutResult

/**
 * The layer menu's AI edit: the prompt sheet's prompt goes with the selected picture layer's picture
 * to the AI designer edit task (CutoutSdk.torteTroFlow, the sheet's default model 5), behind the
 * edit's free tries and AI points; the edited picture, at the layer's size, takes the layer's place.
 */
class LayerAiEditCallback(private val activity: CutoutActivity) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val item = value as TorteTroPromptItem
        // Without a selected layer nothing happens; the layer is captured here, so a later change
        // of selection does not redirect the result.
        val layer = activity.binding.transformView.currentLayer ?: return
        // Stops before any file or network work when the points check fails.
        if (!TorteTroActivity.hasPointsFor(activity, MODEL, item.vipFrom)) return
        activity.lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { activity.saveLayerPicture(layer.layerBitmap) }
            // Ratio falls back to Free when the item has none; catch turns a thrown flow error
            // into an Error state so it takes the same toast path.
            CutoutSdk.getInstance()
                .torteTroFlow(activity, uri, item.promptText, item.ratio ?: "Free", MODEL, item.promptType, item.source)
                .flowOn(Dispatchers.IO)
                .catch { emit(CutoutResult.Error(it)) }
                .collect { onState(layer, it) }
        }
    }

    private suspend fun onState(layer: CutoutLayer, state: CutoutResult<String>) {
        when (state) {
            is CutoutResult.Success -> {
                // Glide's submit().get() blocks, so it runs on IO; scaling to the old bitmap's
                // size keeps the layer's size on the canvas, e.g. a 2048x2048 result for a 512x512
                // layer becomes 512x512.
                val edited = try {
                    withContext(Dispatchers.IO) {
                        val bitmap = Glide.with(activity.applicationContext).asBitmap().load(state.data).submit().get()
                        Bitmap.createScaledBitmap(bitmap, layer.layerBitmap.width, layer.layerBitmap.height, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_process_failed))
                    return
                }
                // The new bitmap and its cache path are set on the layer before updateLayer so the
                // canvas redraws with them.
                layer.layerBitmap = edited
                layer.retouchImageCachePath =
                    BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), edited, false)
                activity.binding.transformView.updateLayer(layer)
                activity.hasUnsavedChanges = true
            }

            is CutoutResult.Error -> {
                ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_process_failed))
            }

            else -> {}
        }
    }

    companion object {
        /** The prompt sheet's default model. */
        const val MODEL = 5
    }
}
