package com.melvovan.drararix.lib.base.view

import android.graphics.Paint
import app.bitmap.PaintFactory

/**
 * The colour circle's paint, its stroke width copied from the view's border width once, at
 * creation.
 */
class CircleBorderPaintSupplier(private val view: CircleColorView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
        paint.strokeWidth = view.borderWidth
        return paint
    }
}
