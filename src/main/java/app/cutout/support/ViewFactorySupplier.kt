/*
 * Supplies one of three objects by kind: 0 a shadowed Paint from a Context, 1 a
 * PaintingRatioAdapter for AiPaintingActivity, and any other kind a text style adapter for
 * CutoutTextInputSheet.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint

import androidx.core.content.ContextCompat

import app.bitmap.PaintFactory
import app.cutout.adapter.PaintingRatioAdapter
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.TextStyleAdapterProvider

class ViewFactorySupplier(val value: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
    0 -> {
        val context = value as Context
        // At density 3.0 the shadow radius is 3 × 10 + 0.5 = 30.5 px.
        PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
            .apply {
                color = ContextCompat.getColor(context, R.color.colorF7F8FA)
                // 10dp converted to pixels
                setShadowLayer(
                    Resources.getSystem().displayMetrics.density * 10 + 0.5F, 0F, 0F,
                    ContextCompat.getColor(context, R.color.color298C8B99)
                )
            }
    }
    1 -> {
        val thisRef = value as AiPaintingActivity
        // Each item the adapter passes to its lambda is forwarded to the activity's view model
        // through setSelectDimension.
        PaintingRatioAdapter(0, thisRef) {
            thisRef.viewModel.setSelectDimension(it)
        }
    }
    else -> TextStyleAdapterProvider(value as CutoutTextInputSheet).invoke()
}
}
