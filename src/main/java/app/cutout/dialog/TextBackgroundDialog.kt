/*
 * A bottom sheet for choosing a text background color from a palette. It preselects the
 * current_color argument and confirms through DialogActionListener. ChildFragmentAttachListener
 * makes it the listener of any child ColorPickerDialog, whose updates arrive in onUpdate and are
 * forwarded to listener.adjustLayerRange. ColorPickDialog also writes selectedColor and the
 * adapter selection from outside.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.taltalix.MultiActionSupplier
import app.base.BaseBindingSheet
import app.cutout.ColorPaletteAdapter
import app.cutout.helper.CutoutToolHelper
import app.ui.dialog.DialogActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextBackgroundBinding

class TextBackgroundDialog :
    BaseBindingSheet<CutoutBottomSheetTextBackgroundBinding>(CutoutBottomSheetTextBackgroundBinding::inflate),
    ColorPickerDialogListener {
    /**
     * The palette adapter is built on first access, in setupViews.
     */
    val adapter: Lazy<ColorPaletteAdapter> = lazy(MultiActionSupplier(this, 2))
    var listener: CutoutToolHelper? = null
    var selectedColor = 0

    override fun getSheetHeight(): Int {
        // For example, density 2.75 gives (715 + 0.5).toInt() = 715 px.
        return (Resources.getSystem().getDisplayMetrics().density * 260 + 0.5f).toInt()
    }

    override fun setupViews(bundle: Bundle?) {
        binding.colorRecycler.setAdapter(adapter.value)
        binding.confirmIv.setOnClickListener(DialogActionListener(this, 1))

        // Missing arguments or a missing key both yield Int.MIN_VALUE, which is passed to
        // selectColor unchanged.
        val currentColor = arguments?.getInt("current_color", Int.MIN_VALUE) ?: Int.MIN_VALUE
        adapter.value.selectColor(currentColor)

        // Registering here lets a picker that attaches later, or is restored, still receive this
        // sheet as its listener.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))
    }

    override fun onCancel() {
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.window?.let {
            it.setDimAmount(0f)
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = true
            // The decor no longer fits system windows, so the sheet is laid out edge to edge.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        (dialog as BottomSheetDialog).c().U = false
        return dialog
    }

    override fun onUpdate(value: Int, extra: Int) {
        // The middle argument is always 2. Without a listener the update is dropped.
        listener?.adjustLayerRange(value, 2, extra)
    }
}
