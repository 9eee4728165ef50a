/*
 * Supplies a value by kind: 0 loads the broken-image drawable from a Context, and any other kind
 * builds the text colour adapter for a CutoutTextInputSheet.
 */
package app.cutout.support

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.melvovan.drararix.lib.base.R
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.TextColorAdapterProvider

class DrawableOrAdapterSupplier(val value: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
    0 -> {
        val context = value as Context
        AppCompatResources.getDrawable(context, R.drawable.ic_broken_image)
    }
    else -> TextColorAdapterProvider(value as CutoutTextInputSheet).invoke()
}
}
