package app.cutout.support

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.melvovan.drararix.lib.base.R
import cutout.dialog.CutoutTextInputSheet
import cutout.ui.TextColorAdapter2

class DrawableOrAdapterSupplier(val value: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
    0 -> {
        val context = value as Context
        // This may return null if the drawable can't be loaded.
        AppCompatResources.getDrawable(context, R.drawable.ic_broken_image)
    }
    else -> {
        val sheet = value as CutoutTextInputSheet
        // Each pick first applies the style at that position. Only after that is the panel
        // repositioned, so its placement reflects the new style.
        TextColorAdapter2(sheet.requireContext(), sheet.inputMode) { index, text, color ->
            sheet.applyStyleOnAdapterPosition(index, text, color)
            sheet.adjustStylePanelPosition()
        }
    }
}
}
