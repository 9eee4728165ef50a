/*
 * Routes one callback value to one of three unrelated receivers, chosen by the kind fixed at
 * construction. Both the target and the argument are cast to the types that kind expects, so a
 * mismatched pairing throws ClassCastException when invoke runs. The cutout branch edits the
 * transform view's layer list in place and notifies its listener, and the other two only forward
 * to code on the target; every branch returns Unit.
 */
package app.billing

import android.graphics.Bitmap
import androidx.sqlite.db.framework.UuidFactory
import app.batch.FaceItem
import app.cutout.internal.CutoutLayerDrawer
import app.cutout.internal.LayerData
import com.android.billingclient.api.BillingClient
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

// kind 0 runs an action on a ready billing client, 1 sets a new cutout background, others reload swap-face templates.
class ActionInvoker(val target: Any, val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p: Any): Any? {
        return when (kind) {
            0 -> {
                (target as Function1<BillingClient, Any?>)(p as BillingClient)
                Unit
            }
            1 -> {
                val activity = target as CutoutActivity
                val bitmap = p as Bitmap
                activity.isBackgroundChanged = true
                val binding = activity.getBinding() as CutoutActivityBinding
                val transformView = binding.transformView
                val layers = transformView.layers
                val rect = transformView.clipRect
                val selectedItem = transformView.selectedItem

                selectedItem?.showStroke = false
                // Every layer scanned before a match must be a CutoutLayerDrawer or the cast
                // throws, and only the first layer typed "background" is reused.
                val bgLayer = layers.firstOrNull { "background" == (it as CutoutLayerDrawer).layer.layerType } as CutoutLayerDrawer?
                if (bgLayer != null) {
                    bgLayer.layer.layerBitmap = bitmap
                    // Dimensions follow the new bitmap, e.g. a 1080×1920 image sets width 1080 and
                    // height 1920, and the old color and template flag are cleared before
                    // fitToRect(rect).
                    bgLayer.layer.layerWidth = bitmap.width
                    bgLayer.layer.layerHeight = bitmap.height
                    bgLayer.layer.layerColor = null
                    bgLayer.layer.setTemplateBg(false)
                    bgLayer.fitToRect(rect)
                    bgLayer.showStroke = true
                    transformView.selectedItem = bgLayer
                    transformView.transformActionListener?.updateLayer(bgLayer.layer, LayerData.REPLACE)
                } else {
                    val newLayer = CutoutLayer(
                        UuidFactory.randomUuid("toString(...)"),
                        "background",
                        bitmap,
                        "Background",
                        bitmap.width,
                        bitmap.height
                    )
                    val drawer = CutoutLayerDrawer(transformView, newLayer, rect)
                    drawer.showStroke = true
                    drawer.fitToRect(rect)
                    transformView.selectedItem = drawer
                    // A new background drawer goes in at index 0, ahead of every existing layer,
                    // and the listener is told ADD rather than REPLACE.
                    layers.add(0, drawer)
                    transformView.invalidate()
                    transformView.transformActionListener?.updateLayer(newLayer, LayerData.ADD)
                }
                transformView.syncLayerRecord()
                Unit
            }
            else -> {
                val activity = target as AIRaldeRaActivity
                val faceItem = p as FaceItem
                activity.getViewModel().loadPortraitTemplates(
                    activity.functionType,
                    activity.genderAdapterLazy.value.let { it.items[it.selectedPosition] as FaceItem }.key
                )
                Unit
            }
        }
    }
}
