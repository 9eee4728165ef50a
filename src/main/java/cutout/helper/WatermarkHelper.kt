/*
 * Places an image as a watermark layer in the binding's transformView, either replacing the bitmap
 * of the selected watermark layer or adding a new one, and keeps the watermark config fragment's
 * tabs in step. Images arrive two ways: as results emitted on the view model's
 * watermarkResultFlow, collected from construction on, and as URIs passed to
 * onWatermarkImageChanged, which are decoded with Glide off the main thread. Both end in
 * applyWatermarkBitmap. The helper registers itself on the activity's fragment manager so the
 * config fragment gets it as its listener, and it also opens the text input sheet for watermark
 * text.
 */
package cutout.helper

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import analytics2.AnalyticsLogger
import app.bitmap3.ToastHelper
import app.cutout.coroutine.CutoutViewModel
import app.cutout.layer.LayerUpdateType
import app.cutout.watermark.WatermarkConfigFragment
import app.cutout.watermark.WatermarkMaterialFragment
import app.cutout.watermark.WatermarkSettingFragment
import app.cutout4.WatermarkMaterialData
import app.exception.FileValidationException
import app.result2.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.dialog.CutoutTextInputSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import java.util.UUID
import com.melvovan.drararix.lib.base.R as BaseR

class WatermarkHelper(
    val activity: CutoutActivity,
    val binding: CutoutActivityBinding,
    private val viewModel: CutoutViewModel
) : FragmentOnAttachListener {

    /**
     * Created on first use and reused, so the isAdded checks and tab lookups below always refer to
     * the same instance.
     */
    private val watermarkFragment by lazy { WatermarkConfigFragment() }

    init {
        // Registering in the constructor means any WatermarkConfigFragment attached afterwards
        // gets this helper as its listener.
        activity.supportFragmentManager.addFragmentOnAttachListener(this)
        activity.launchCollectWithLifecycleStart {
            // collectLatest cancels the handling of a result still in progress when a newer one
            // arrives. Both success and error dismiss the loading indicator; other Result kinds
            // are ignored and do not dismiss it.
            viewModel.watermarkResultFlow.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // A success is expected to carry the decoded bitmap paired with the
                        // material it came from; the material id goes onto the layer.
                        val (success, material) = result.data as Pair<Bitmap, WatermarkMaterialData>
                        applyWatermarkBitmap(success, material.id)

                        val id = material.imageUri
                        // When the config fragment is added, its first material page is given the
                        // chosen image URI and the material list is reloaded. If that page has not
                        // been created, the lookup yields null and this is skipped.
                        if (watermarkFragment.isAdded) {
                            // ViewPager pages are tagged "android:switcher:<pagerId>:<position>"
                            (watermarkFragment.childFragmentManager
                                .findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? WatermarkMaterialFragment)
                                ?.apply {
                                    selectedUri = id
                                    viewModel.loadWatermarkMaterials()
                                }
                        }

                        activity.dismissLoading()
                    }

                    is Result.Error<*> -> {
                        // Only a FileValidationException shows the invalid image toast; other
                        // errors just dismiss the loading indicator.
                        if (result.error is FileValidationException) {
                            ToastHelper.showSimpleToast(
                                activity.applicationContext,
                                activity.getString(BaseR.string.key_image_invalid)
                            )
                        }
                        activity.dismissLoading()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the image at its original size with a blocking Glide call on the IO dispatcher, then
     * applies it back in the launched coroutine. A failed load turns into null, and nothing is
     * applied, with no message shown.
     */
    fun onWatermarkImageChanged(materialId: Int, uri: Uri) {
        activity.launchCollectWithLifecycleStart {
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(activity)
                        .asBitmap()
                        .load(uri)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                }.getOrNull()
            }

            bitmap?.let { applyWatermarkBitmap(it, materialId) }
        }
    }

    /**
     * If the current layer is a watermark, the selected watermark layer's bitmap is replaced in
     * place; otherwise a new watermark layer is added. When the current layer is a watermark but
     * the selected one is missing or not a watermark, the method returns without adding anything.
     */
    private fun applyWatermarkBitmap(bitmap: Bitmap, materialId: Int) {
        val currentLayerType = binding.transformView.currentLayer?.layerType

        if (currentLayerType == "watermark") {
            binding.transformView.apply {
                val layerType = selectedLayer?.layer?.layerType ?: return
                if (layerType != "watermark") return

                selectedLayer?.apply {
                    // The copy keeps the existing tiling, opacity and text. Mode is set to 1, the
                    // same value new layers get.
                    layer.watermarkInfo?.copy(
                        id = materialId,
                        mode = 1,
                        watermarkBitmap = bitmap
                    )?.let {
                        layer.watermarkInfo = it
                        // The layer keeps its own mutable ARGB_8888 copy, and its size follows the
                        // new image.
                        layer.layerBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        layer.layerWidth = bitmap.width
                        layer.layerHeight = bitmap.height

                        // Tiled watermarks rebuild their tiles and redraw them from the new
                        // bitmap.
                        if (it.isTiled) {
                            createWatermarkLayer(it, false)
                            drawWatermark(it)
                        } else if (it.mode == 0) {
                            updateTextLayout()
                        }

                        updateMatrices()
                        parentView.invalidate()
                    }
                }

                // The listener is told the layer was replaced, and a record is saved, even when
                // the layer had no watermarkInfo to copy.
                selectedLayer?.apply {
                    val layer = selectedLayer?.layer ?: return@apply
                    transformActionListener?.updateLayer(
                        layer,
                        LayerUpdateType.REPLACE
                    )
                }
                saveLayerRecord()
            }
            return
        }

        // A new watermark starts untiled in mode 1; its opacity comes from the config fragment
        // when that is added, otherwise 60.
        val watermarkInfo = WatermarkInfo(
            id = materialId,
            mode = 1,
            isTiled = false,
            opacity = if (watermarkFragment.isAdded) {
                watermarkFragment.getOpacity()
            } else {
                60
            },
            watermarkBitmap = bitmap
        )

        // Each new layer gets a random UUID as its id and layerZ 1.
        val newLayer = CutoutLayer(
            layerId = UUID.randomUUID().toString(),
            layerType = "watermark",
            layerBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true),
            name = "Watermark",
            layerWidth = bitmap.width,
            layerHeight = bitmap.height,
            layerZ = 1,
            watermarkInfo = watermarkInfo
        )

        binding.transformView.addLayer(newLayer)
    }

    /**
     * Opens the text input sheet in input_mode 1, prefilled with the current layer's watermark
     * text and color, with a null text becoming empty. With no current layer or no watermarkInfo,
     * text_info is passed as null.
     */
    fun editWatermarkText() {
        AnalyticsLogger.logEvent("click_AddLogo_Text")
        val selectedLayer = binding.transformView.currentLayer
        val watermarkInfo = selectedLayer?.watermarkInfo
        val text = selectedLayer?.let {
            watermarkInfo?.let {
                TextInfo(
                    text = it.watermarkText.orEmpty(),
                    textColor = it.textColor
                )
            }
        }

        CutoutTextInputSheet().apply {
            arguments = Bundle().apply {
                putParcelable("text_info", text)
                putInt("input_mode", 1)
            }
        }.show(activity.supportFragmentManager, "input_text")
    }

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is WatermarkConfigFragment) fragment.listener = this
    }

    /**
     * Shows the config fragment through activity.showFragment and, if it is added, refreshes both
     * ViewPager pages: the material page syncs its state and the settings page refreshes its UI. A
     * page not yet created is found as null and skipped.
     */
    fun refreshWatermarkTabs() {
        activity.showFragment(
            4,
            watermarkFragment,
            false
        )

        if (watermarkFragment.isAdded) {
            (watermarkFragment.childFragmentManager
                .findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? WatermarkMaterialFragment)
                ?.syncWatermarkState()

            (watermarkFragment.childFragmentManager
                .findFragmentByTag("android:switcher:${R.id.viewPager}:1") as? WatermarkSettingFragment)
                ?.refreshWatermarkUi()
        }
    }
}
