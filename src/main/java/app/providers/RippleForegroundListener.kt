/*
 * Gives a view a ripple foreground once it has a size, shaped as an oval, a rectangle with corners
 * set to half the shorter side, or a rectangle with rounded corners. The listener runs on the
 * first global layout pass and then removes itself, so the mask is sized from the view's width and
 * height at that moment and is not rebuilt if the size changes later. The ripple color comes from
 * the theme's colorControlHighlight. The mask's white paint only marks where the ripple may draw.
 */
package app.providers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.pow
import kotlin.math.sqrt

class RippleForegroundListener(
    private val view: View,
    private val circular: Boolean,
    private val rounded: Boolean,
    private val cornerRadius: Float
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes the listener one-shot. Without this, every layout pass would
        // build a new foreground.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val typedValue = TypedValue()
        // typedValue.data is used directly as a color, so the attribute is expected to resolve to
        // a color value.
        view.context.theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)
        val rippleState = ColorStateList.valueOf(typedValue.data)
        val shapeDrawable = maskDrawable()

        // Null content means that only the ripple draws, limited to the mask's shape.
        val rippleDrawable = android.graphics.drawable.RippleDrawable(rippleState, null, shapeDrawable)
        if (circular) {
            // The ripple radius is half the height. For example, a view 96 px tall gets 48.
            rippleDrawable.setRadius(view.height / 2)
        }
        view.foreground = rippleDrawable
    }

    private fun maskDrawable(): android.graphics.drawable.ShapeDrawable {
        // circular takes precedence over rounded when both are true.
        val shapeDrawable = if (circular) {
            android.graphics.drawable.ShapeDrawable(android.graphics.drawable.shapes.OvalShape())
        } else if (rounded) {
            // Half the shorter side. A 200×80 view gets 40, which rounds the short ends fully.
            val radius = minOf(view.width, view.height) / 2f
            // RoundRectShape takes eight outer radii, an x and y value for each corner.
            android.graphics.drawable.ShapeDrawable(
                android.graphics.drawable.shapes.RoundRectShape(
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                    null,
                    null
                )
            )
        } else {
            if (cornerRadius == 0f) {
                // Diagonal length, large enough to round the whole view
                val radius =
                    sqrt(view.width.toDouble().pow(2.0) + view.height.toDouble().pow(2.0)).toFloat()
                android.graphics.drawable.ShapeDrawable(
                    android.graphics.drawable.shapes.RoundRectShape(
                        floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius
                        ),
                        null,
                        null
                    )
                )
            } else {
                android.graphics.drawable.ShapeDrawable(
                    android.graphics.drawable.shapes.RoundRectShape(
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        null,
                        null
                    )
                )
            }
        }
        // Only the mask's alpha matters to the ripple, so any opaque color works here.
        shapeDrawable.paint.color = android.graphics.Color.WHITE
        return shapeDrawable
    }
}
