/*
 * Once the view has been laid out, gives it a ripple foreground in the theme's
 * colorControlHighlight. The flags pick the mask shape: an oval when circular, a pill whose corner
 * radius is half the shorter side when bounded, and otherwise a rounded rectangle using
 * cornerRadius. The listener removes itself on its first call, so it runs only once per
 * registration.
 */
package app.view.anim

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class RippleForegroundListener(
    val view: View,
    val circular: Boolean,
    val bounded: Boolean,
    val cornerRadius: Float
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val typedValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)
        val colorStateList = ColorStateList.valueOf(typedValue.data)

        val mask = when {
            circular -> ShapeDrawable(OvalShape())

            bounded -> {
                val radius = min(view.width, view.height) / 2f
                ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
            }

            else -> when {
                // A zero cornerRadius uses the view's diagonal as the radius, so a 300 by 400 view
                // gives 500.
                cornerRadius == 0f -> {
                    val maxRadius = sqrt(view.width.toDouble().pow(2) + view.height.toDouble().pow(2)).toFloat()
                    ShapeDrawable(RoundRectShape(FloatArray(8) { maxRadius }, null, null))
                }

                else -> ShapeDrawable(RoundRectShape(FloatArray(8) { cornerRadius }, null, null))
            }
        }.apply {
            // The mask only limits where the ripple draws; its own colour is not drawn.
            paint.color = Color.WHITE
        }

        val rippleDrawable = RippleDrawable(colorStateList, null, mask).apply {
            if (circular) {
                radius = view.height / 2
            }
        }

        view.setForeground(rippleDrawable)
    }

}
