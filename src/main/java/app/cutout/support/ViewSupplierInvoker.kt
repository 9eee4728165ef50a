/*
 * Types 0 and 1 each return a newly built Paint. Type 2 returns whatever ColorAdapterSupplier
 * yields for the target, and the remaining values return the result of AdjustLayoutClearAction.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.FixImageView

/**
 * Builds a value chosen by type. target must match the class cast in that branch. Every type above
 * 2 forgets the enhance screen's closed adjust panel.
 */
class ViewSupplierInvoker(val target: Any?, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val v = target as FixImageView
            // Unlike type 1, this builds a plain Paint instead of using PaintFactory.
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = v.fillColor
            paint
        }
        1 -> {
            val ctx = target as Context
            val paint = PaintFactory.create(1, true)
            paint.color = ContextCompat.getColor(ctx, R.color.colorF7F8FA)
            // Converts 10dp to pixels using the system density. At density 3 this gives 30.5. The
            // value stays a float, so the added 0.5 remains part of the radius.
            val shadowRadius = Resources.getSystem().displayMetrics.density * 10 + 0.5f
            // With zero x and y offsets, the shadow spreads evenly around whatever the Paint
            // draws.
            paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, ContextCompat.getColor(ctx, R.color.color298C8B99))
            paint
        }
        2 -> ColorAdapterSupplier(target).invoke()
        else -> AdjustLayoutClearAction(target as PhotoEnhanceActivity).invoke()
    }
}
