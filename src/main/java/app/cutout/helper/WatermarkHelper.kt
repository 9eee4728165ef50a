/*
 * Keeps the watermark layer on the transform view in step with images and text chosen in the
 * watermark panel. On construction it registers for fragment attach callbacks and collects the
 * view model's materials flow within the activity lifecycle; a success result is applied as a
 * watermark bitmap and pushed into the panel's material tab, and both success and error results
 * end the loading indicator. applyWatermarkBitmap either rewrites the selected watermark layer or
 * adds a new one, and WatermarkImageAction calls it with a bitmap loaded from a Uri.
 */
package app.cutout.helper

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.analytics.EventTracker
import app.cutout.dialog.TextInputDialog
import app.cutout.internal.LayerData
import app.cutout.ui.WatermarkConfigFragment
import app.cutout.ui.WatermarkMaterialFragment
import app.cutout.ui.WatermarkSettingFragment
import app.cutout2.FileValidationException
import app.result.Result
import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R as RBase
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.vm.CutoutViewModel
import kotlinx.coroutines.flow.collectLatest
import java.util.UUID

/**
 * 水印功能协调器。
 *
 * 管理水印面板（Material/Setting 两个 Tab）：
 *  - 将水印图片应用到选中的水印图层，或新建水印图层
 *  - 打开水印文字编辑弹窗
 *  - 监听 ViewModel 的素材流，在素材就绪后自动应用并刷新面板
 *
 * 水印面板以懒加载方式创建（选项卡 0=材质列表，1=设置面板）。
 */
class WatermarkHelper(
    val activity: CutoutActivity,
    private val binding: CutoutActivityBinding,
    private val viewModel: CutoutViewModel,
) : FragmentOnAttachListener {

    // 懒加载水印配置面板（含两个子 Tab：材质列表、设置），首次访问时创建并注入回调接口
    private val watermarkPanel by lazy {
        WatermarkConfigFragment().apply {
            // onAttachFragment also sets the presenter on any WatermarkConfigFragment that
            // attaches later, such as one restored by the FragmentManager.
            this.presenter = this@WatermarkHelper
        }
    }

    init {
        // Registering before collecting means a panel attached at any point afterwards receives
        // this helper as presenter.
        activity.supportFragmentManager.addFragmentOnAttachListener(this@WatermarkHelper)
        activity.launchInLifecycle {
            // Result types other than Success and Error are ignored and leave any loading
            // indicator showing.
            viewModel.materialsFlow.collectLatest { uriState ->
                if (uriState is Result.Success) {
                    val data = uriState.data
                    // data.first is the bitmap; data.second supplies the mode and image Uri.
                    applyWatermarkBitmap(this@WatermarkHelper, data.first, data.second.mode)
                    val img = data.second.imageUri
                    // 面板已添加时，把图片交给材质 Tab 并重新加载素材列表
                    if (watermarkPanel.isAdded) {
                        // The tag follows the android:switcher naming pattern for page 0 of
                        // R.id.viewPager; if that page has not been created the lookup yields null
                        // and no reload happens.
                        val matFrag = watermarkPanel.childFragmentManager
                            .findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? WatermarkMaterialFragment
                        matFrag?.let {
                            it.pendingImageUri = img
                            it.viewModel.value.loadWatermarkMaterials()
                        }
                    }
                    activity.hideLoading()
                } else if (uriState is Result.Error) {
                    // Only file validation failures show a toast; other errors just dismiss
                    // loading.
                    if (uriState.error is FileValidationException) {
                        ToastUtils.showToastWithBackground(
                            activity.applicationContext, activity.getString(RBase.string.key_image_invalid)
                        )
                    }
                    activity.hideLoading()
                }
            }
        }
    }

    fun onAddWatermarkTextClicked() {
        EventTracker.instance.trackCommonEvent("click_AddLogo_Text")
        val tv = binding.transformView
        val layer = tv.currentLayer
        val wmInfo = layer?.watermarkInfo
        // Prefills only when the current layer has watermark info, using an empty string for
        // missing text; otherwise text_info is null. input_mode 1 separates watermark text from
        // ordinary text input.
        val textInfo = if (layer != null && wmInfo != null) {
            TextInfo(wmInfo.watermarkText ?: "", wmInfo.textColor)
        } else {
            null
        }
        val dialog = TextInputDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("text_info", textInfo)
            putInt("input_mode", 1)
        }
        dialog.show(activity.supportFragmentManager, "input_text")
    }

    fun refreshWatermarkPages() {
        // 显示水印面板并刷新其两个 Tab
        activity.showBottomMenu(4, watermarkPanel, false)
        // Tabs are found by the same pager tags, 0 for material and 1 for setting; a tab not yet
        // created is skipped.
        if (watermarkPanel.isAdded) {
            val matFrag =
                watermarkPanel.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? WatermarkMaterialFragment
            matFrag?.syncOpacityWithWatermark()
            val setFrag =
                watermarkPanel.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1") as? WatermarkSettingFragment
            setFrag?.syncWatermarkUi()
        }
    }

    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        if (fragment is WatermarkConfigFragment) {
            fragment.presenter = this
        }
    }

    companion object {
        /**
         * Lives in the companion so WatermarkImageAction can call it with an explicit helper,
         * reaching that helper's private binding and panel.
         */
        fun applyWatermarkBitmap(
            helper: WatermarkHelper,
            bitmap: Bitmap,
            mode: Int,
        ) {
            val binding = helper.binding
            val tv = binding.transformView
            val layer = tv.currentLayer
            // Rewrites in place only when both the current layer and the selected item are
            // watermark layers; a current watermark layer with another selection returns without
            // changes.
            if (layer != null && layer.layerType == "watermark") {
                val item = tv.selectedItem
                // 选中项不是水印图层时不做修改
                if (item?.layer?.layerType != "watermark") {
                    return
                }
                item?.let {
                    val wmInfo = it.layer.watermarkInfo
                    if (wmInfo != null) {
                        // The watermark info keeps the original bitmap with type 1, while the
                        // layer gets a mutable ARGB_8888 copy; size comes from the source, e.g. an
                        // 800x600 image gives layerWidth 800 and layerHeight 600.
                        val newInfo = wmInfo.copy(mode = mode, type = 1, bitmap = bitmap)
                        it.layer.watermarkInfo = newInfo
                        // 图层使用 Bitmap 的可变副本
                        val safeBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        it.layer.layerBitmap = safeBitmap
                        it.layer.layerWidth = bitmap.width
                        it.layer.layerHeight = bitmap.height

                        // Tiled watermarks are rebuilt and redrawn; non-tiled ones relayout text
                        // only in mode 0, and both paths then update the shape.
                        if (newInfo.isTiled) {
                            it.initWatermarkLayer(newInfo, false)
                            it.drawWatermark(newInfo)
                        } else {
                            if (newInfo.mode == 0) {
                                it.updateTextLayout()
                            }
                        }
                        it.updateShape()
                        it.parentView.invalidate()
                    }
                }
                // 通知监听方该图层已被替换
                tv.selectedItem?.layer?.let { updatedLayer ->
                    tv.transformActionListener?.updateLayer(updatedLayer, LayerData.REPLACE)
                }
                // The listener notification and this sync run even when the layer had no watermark
                // info to update.
                tv.syncLayerRecord()
                return
            } else {
                // 当前未选中水印图层时，在画布上新建一个水印图层
                val opacity = if (helper.watermarkPanel.isAdded) helper.watermarkPanel.getOpacity() else 60
                // Opacity comes from the panel when it is attached, else defaults to 60; new
                // watermarks start untiled.
                val wmInfo = WatermarkInfo(mode = mode, type = 1, tiled = false, opacity = opacity, bitmap = bitmap)
                val id = UUID.randomUUID().toString()
                // 图层使用 Bitmap 的可变副本
                val safeBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                // A random UUID gives each call a fresh id, so repeated calls in this branch add
                // separate layers.
                val newLayer = CutoutLayer(
                    id, "watermark", safeBitmap,
                    "Watermark", bitmap.width, bitmap.height,
                    layerLevel = 1,
                    watermarkInfo = wmInfo
                )
                binding.transformView.addLayer(newLayer)
            }
        }
    }
}
