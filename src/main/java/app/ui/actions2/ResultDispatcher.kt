/*
 * Delivers asynchronous results back to the screen that asked for them, with kind fixing both the
 * activity type and the data type. Kind 0 refreshes the VIP state of the template list, kind 1
 * installs a generated bitmap as the cutout canvas background, and kind 2 refreshes the mine
 * screen. Any other kind shows an enhancement result in the edit view. The background path either
 * reuses the existing background layer or creates one. In both cases it then selects that layer,
 * reports it through transformActionListener and saves a layer record.
 */
package app.ui.actions2

import android.graphics.Bitmap
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import com.melvovan.drararix.module.main.ui.mine.MineActivity
import app.vip.VipManager
import app.ai.model.EnhanceImageInfo
import app.cutout4.BitmapCache
import app.cutout.layer.LayerRenderer
import app.cutout.layer.LayerUpdateType
import java.util.UUID

/**
 * 结果调度类：按kind分发不同用途的结果回调
 */
class ResultDispatcher(
    private val activity: BaseActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val newTemplateListActivity = activity as NewTemplateListActivity

                newTemplateListActivity.templateAdapter.apply {
                    // vipEnabled is the negation of canUseFeature(0). notifyDataSetChanged then
                    // rebinds every item so each one picks up the new flag.
                    vipEnabled =
                        !VipManager.singletonHolder.getInstance().canUseFeature(0)

                    notifyDataSetChanged()
                }
            }

            1 -> {
                val cutoutActivity = activity as CutoutActivity

                val resultBitmap = data as Bitmap

                cutoutActivity.backgroundReplaced=
                    true

                val transformView =
                    cutoutActivity.binding
                        .transformView

                val layers = transformView.layers

                val cropRect =
                    transformView.cutRect

                // The outline is cleared on the previously selected layer, because the background
                // layer takes over the selection below.
                transformView.selectedLayer?.showOutline =
                    false

                // Only the first layer whose layerType is "background" is reused; if there is
                // none, a new one is created.
                val bgItem =
                    layers.firstOrNull {

                        it.layer.layerType ==
                                "background"
                    }

                if (bgItem != null) {

                    // The reused layer takes the result's bitmap and size, and its color and
                    // templateBg are cleared before it is fitted to cropRect.
                    bgItem.layer.layerBitmap =
                        resultBitmap

                    bgItem.layer.layerWidth =
                        resultBitmap.width

                    bgItem.layer.layerHeight =
                        resultBitmap.height

                    bgItem.layer.layerColor =
                        null

                    bgItem.layer.templateBg =
                        false

                    bgItem.fitRect(
                        cropRect
                    )

                    bgItem.showOutline =
                        true

                    transformView.selectedLayer =
                        bgItem

                    transformView
                        .transformActionListener
                        ?.updateLayer(
                            bgItem.layer,
                            LayerUpdateType.REPLACE
                        )

                } else {

                    // The new layer gets a random UUID as its id. Before insertion it goes through
                    // the same outline, fit and selection steps as the reused one.
                    val newItem = LayerRenderer(
                        transformView,
                        CutoutLayer(
                            UUID.randomUUID().toString(),
                            layerType = "background",
                            layerBitmap = resultBitmap,
                            layerName = "Background",
                            layerWidth = resultBitmap.width,
                            layerHeight = resultBitmap.height
                        ),
                        cropRect
                    )

                    newItem.showOutline =
                        true

                    newItem.fitRect(
                        cropRect
                    )

                    transformView.selectedLayer =
                        newItem

                    // The new layer is inserted at index 0, ahead of every other layer. This path
                    // also calls invalidate explicitly, which the replace path does not.
                    layers.add(
                        0,
                        newItem
                    )

                    transformView.invalidate()

                    transformView
                        .transformActionListener
                        ?.updateLayer(
                            newItem.layer,
                            LayerUpdateType.ADD
                        )
                }

                // This runs after either path, so one layer record is saved per background result.
                transformView.saveLayerRecord()
            }

            2 -> {
                val mineActivity = activity as MineActivity

                mineActivity.updateVisibility()
            }

            else -> {
                val activity = activity as TorteTroActivity

                val enhanceImageInfo = data as EnhanceImageInfo

                //高清增强结果
                enhanceImageInfo
                    .enhanceImageBitmap
                    ?.also {
                        // Nothing happens when enhanceImageBitmap is null, and a null
                        // enhanceImageKey is passed through orEmpty().
                        val ki = enhanceImageInfo
                            .enhanceImageKey

                        activity
                            .binding
                            .torteTroImageView
                            .setGeneratedBitmap(
                                BitmapCache(it, ki.orEmpty(), null)
                            )
                    }
            }
        }
    }
}
