/*
 * Bottom sheet with one opacity slider that edits the transparency of the selected text layer in
 * the helper's transform view. The slider starts from the opacity argument. Each slider callback
 * rewrites the layer's text info and redraws, and only action code 2 also syncs the layer record.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseBindingSheet
import app.cutout.helper.CutoutToolHelper
import app.cutout.support.ProgressValueChangeListener
import app.editlist.EditClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOpacityBinding

private class OpacityInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutBottomSheetTextOpacityBinding {
    companion object {
        val instance = OpacityInflater()
    }
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        CutoutBottomSheetTextOpacityBinding.inflate(inflater, container, attachToRoot)
}

class TextOpacitySheet : BaseBindingSheet<CutoutBottomSheetTextOpacityBinding>(OpacityInflater.instance) {

    var editHelper: CutoutToolHelper? = null

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    override fun getSheetHeight(): Int = (density * 260 + 0.5f).toInt()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.confirmIv.setOnClickListener(EditClickListener(this, 1))

        // getInt yields 0 when the key is absent, so 100 applies only when the sheet has no
        // arguments.
        val initialOpacity = arguments?.getInt("opacity") ?: 100
        binding.opacityProgressView.setProgress(initialOpacity)
        binding.opacityProgressView.setOnProgressValueChangeListener(object : ProgressValueChangeListener {
            override fun onItemAction(opacity: Int, view: View, action: Int) {
                // Slider moves are ignored when there is no helper or the selected item is not a
                // text layer.
                val editHelper = this@TextOpacitySheet.editHelper ?: return
                val transformView = editHelper.binding.transformView
                if (transformView.selectedItem?.layer?.layerType != "text") return
                transformView.selectedItem?.let { item ->
                    item.layer.textInfo = item.layer.textInfo?.copy(transparency = opacity)
                    item.parentView.invalidate()
                }
                // Other action codes only redraw; code 2 also records the layer state in the
                // transform view.
                if (action == 2) {
                    transformView.syncLayerRecord()
                }
            }
        })
    }

    /**
     * Same window setup as OutlineSheet: no dimming, dark status bar icons, and content drawn
     * behind the system bars.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0.0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).c().U = false
        return dialog
    }
}
