/*
 * Applies a newly produced cutout layer to the editor. The mode picks whether the layer is added
 * as a new layer, updated in place, or added with other flags. Every mode first marks the editor
 * as having unsaved changes and refreshes its layer list.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.cutout.TransformView

internal class LayerModeCallback(
    private val mode: Int,
    private val activity: CutoutActivity,
) : (Any?) -> Any? {
    override fun invoke(bmp: Any?): Any? {
        val layer = bmp as CutoutLayer
        activity.hasUnsavedChanges = true
        activity.refreshLayers()
        activity.binding.apply {
            when (mode) {
                0 -> {
                    // The activity's AI-generated flag is copied onto this layer and then cleared
                    // after adding, so it applies only to this one layer.
                    layer.isAIGenerateImage = activity.aiGenerateImage
                    TransformView.addLayer(
                        transformView, layer, true, activity.fromPage == 12,
                        12
                    )
                    activity.aiGenerateImage = false
                    // After adding, page 9 refreshes the layer helper, page 12 opens the edit
                    // page, and every other page shows the default page.
                    when (activity.fromPage) {
                        9 -> {
                            activity.getLayerHelper().refresh()
                        }

                        12 -> {
                            activity.showEditPage()
                        }

                        else -> {
                            CutoutActivity.showDefaultPage(activity)
                        }
                    }
                }

                1 -> {
                    transformView.updateLayer(layer)
                    // The sheet is reset only when its state is 4 or 3; other states are left as
                    // they are.
                    if (activity.sheetBehavior.state == 4 || activity.sheetBehavior.state == 3) {
                        CutoutActivity.setSheetState(activity, 0, 1)
                    }
                }

                2 -> {
                    TransformView.addLayer(transformView, layer, false, false, 26)
                }
            }
        }
        return Unit
    }
}
