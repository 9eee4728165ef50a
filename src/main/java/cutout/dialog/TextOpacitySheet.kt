/*
 * Shows a bottom sheet with a slider that sets the opacity of the selected text layer. Each slider
 * event copies the layer's textInfo with the new opacity and redraws the parent view. Only events
 * whose status is 2 also call saveLayerRecord. The sheet does nothing when no layer is selected,
 * the selected layer is not a text layer, or editor is unset. The starting slider position comes
 * from the opacity argument.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.ui.BaseBottomSheetDialogFragment
import app.cutout.support.ProgressValueChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOpacityBinding
import cutout.helper.TextEffectHelper

class TextOpacitySheet :
    BaseBottomSheetDialogFragment<CutoutBottomSheetTextOpacityBinding>(
        CutoutBottomSheetTextOpacityBinding::inflate
    ) {

    var editor: TextEffectHelper? = null

    override fun getFixedHeight(): Int =
        (Resources.getSystem().displayMetrics.density * 260 + 0.5f).toInt()

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.confirmIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 100 is used only when arguments is null; a missing opacity key gives 0.
        val progress = arguments?.getInt("opacity") ?: 100
        binding.opacityProgressView.setProgress(progress)

        binding.opacityProgressView.setOnProgressValueChangeListener(object : ProgressValueChangeListener {
            override fun onItemAction(event: Int, data: View, status: Int) {
                // Returns early when editor, its binding or the transform view is null.
                val transformView = editor?.binding?.transformView ?: return
                val layer = transformView.selectedLayer
                // With no selected layer the safe calls yield null, which does not equal "text",
                // so the event is ignored.
                if (layer?.layer?.layerType != "text") {
                    return
                }
                val textLayer = transformView.selectedLayer
                if (textLayer != null) {
                    val oldInfo = textLayer.layer.textInfo
                    // copy keeps every other textInfo field; if textInfo is null, newInfo is null
                    // too and null is stored.
                    val newInfo = oldInfo?.copy(
                        opacity = event
                    )
                    textLayer.layer.textInfo = newInfo
                    textLayer.parentView.invalidate()
                }
                // Other statuses update the drawing without adding a record, so only events with
                // status 2 call saveLayerRecord.
                if (status == 2) {
                    transformView.saveLayerRecord()
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        return dialog
    }
}
