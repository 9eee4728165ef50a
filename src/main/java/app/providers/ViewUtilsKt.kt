/*
 * View extension helpers for hiding the keyboard, measuring a view, tinting compound drawables,
 * building rounded shape and ripple backgrounds or foregrounds, setting visibility from any
 * thread, and adding keyboard-hiding touch listeners across a view tree. The ripple helpers follow
 * one pattern: a black rectangle mask with the given corner radii limits the ripple, and the
 * ripple color is the theme's colorControlHighlight, or 0 when there is no context or the
 * attribute does not resolve.
 */
package app.providers

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import app.view.anim.VisibilityRunnable

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.isLaidOutNonEmpty(): Boolean {
    // Before the first layout, or with a zero side, this returns false even if width and height
    // have been set.
    return isLaidOut && width > 0 && height > 0
}

fun View.measureToSize(): Size {
    // UNSPECIFIED makes the current size only a hint, so the result is the size the content wants.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
    // This replaces the view's measured size until the next layout pass measures it again.
    measure(widthSpec, heightSpec)
    return Size(measuredWidth, measuredHeight)
}

fun AppCompatTextView.tintCompoundDrawables(@ColorInt color: Int) {
    // mutate makes the tint apply only to this copy rather than to other users of the same
    // drawable. Null slots stay null.
    val drawables = compoundDrawablesRelative.map {
        it?.let { wrap ->
            val wrapped = DrawableCompat.wrap(wrap).mutate()
            DrawableCompat.setTint(wrapped, color)
            wrapped
        }
    }
    // Indices follow compoundDrawablesRelative order: start, top, end, bottom.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawables.getOrNull(0),
        drawables.getOrNull(1),
        drawables.getOrNull(2),
        drawables.getOrNull(3)
    )
}

fun View.setCornerBackground(
    radius: Float = 0f,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    @ColorInt fillColor: Int = Color.WHITE
) {
    // A non-zero radius overrides the separate top corner radii
    val topLeftSizeValue = if (radius != 0f) radius else topLeftRadius
    val topRightSizeValue = if (radius != 0f) radius else topRightRadius
    // The bottom corners are rounded only through radius. For example, radius 0 with topLeft 16
    // gives 16, top-right 0 and both bottoms 0.
    val bottomLeftSizeValue = if (radius != 0f) radius else 0f
    val bottomRightSizeValue = if (radius != 0f) radius else 0f
    val shapeAppearance = com.google.android.material.shape.ShapeAppearanceModel.builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeftSizeValue)
        .setTopRightCorner(CornerFamily.ROUNDED, topRightSizeValue)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRightSizeValue)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftSizeValue)
        .build()
    // The tint fills the whole shape with fillColor.
    background = com.google.android.material.shape.MaterialShapeDrawable(shapeAppearance).apply {
        setTint(fillColor)
    }
}

fun View.setRippleBackground(cornerRadius: Float, @ColorInt fillColor: Int = Int.MIN_VALUE) {
    val rippleColor =
        context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0
    // Eight values, an x and y radius for each of the four corners.
    val contentRadius = if (cornerRadius == 0f) {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    } else {
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
    }
    val maskDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = contentRadius
        setColor(Color.BLACK)
    }
    // Int.MIN_VALUE means no fill content
    val content = if (fillColor == Int.MIN_VALUE) {
        null
    } else {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = contentRadius
            setColor(fillColor)
        }
    }
    // With null content, only the ripple draws inside the mask, over a transparent area.
    background = RippleDrawable(ColorStateList.valueOf(rippleColor), content, maskDrawable)
}

fun View.setGradientRippleBackground(
    cornerRadius: Float,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    backgroundColors: IntArray,
    strokeWidth: Int = 0,
    @ColorInt strokeColor: Int = 0,
) {
    val rippleColor =
        context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0
    val contentRadius = if (cornerRadius == 0f) {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    } else {
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
    }
    val maskDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = contentRadius
        setColor(Color.BLACK)
    }
    // The gradient runs across backgroundColors in the given orientation, using the same corner
    // radii as the mask.
    val content = GradientDrawable(orientation, backgroundColors).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = contentRadius
        // A stroke is drawn only when its width is positive and its color is not fully transparent
        // (0).
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            setStroke(strokeWidth, strokeColor)
        }
    }
    background = RippleDrawable(ColorStateList.valueOf(rippleColor), content, maskDrawable)
}

fun View.setRippleForeground(cornerRadius: Float) {
    val rippleColor =
        context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0
    val contentRadius = if (cornerRadius == 0f) {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    } else {
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
    }
    val maskDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = contentRadius
        setColor(Color.BLACK)
    }
    // As a foreground, the ripple draws over the view's content instead of behind it.
    foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, maskDrawable)
}

fun View.addRippleForegroundOnLayout(
    cornerRadius: Float = 0f,
    circular: Boolean = true,
    rounded: Boolean = false
) {
    // The listener needs the view's size, so the foreground is only set after the next layout.
    // Both circular and rounded only take effect when true, with circular taking precedence.
    viewTreeObserver.addOnGlobalLayoutListener(
        RippleForegroundListener(this, circular, rounded, cornerRadius)
    )
}

fun View.setVisibleOnMainThread(visible: Boolean) {
    // Off the main thread, the change is posted to the view's queue and applied later rather than
    // immediately.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        post(VisibilityRunnable(this, visible))
    } else {
        // Hiding uses GONE, so the view also gives up its layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setKeyboardDismissOnTouch(callback: () -> Unit) {
    // EditText views get no listener, so touching an input field does not hide the keyboard.
    if (this !is EditText) {
        setOnTouchListener(KeyboardDismissTouchListener(this, callback))
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            // Children get UnitProvider() instead of callback, so only the view this is called on
            // receives the caller's callback.
            innerView.setKeyboardDismissOnTouch(UnitProvider())
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouch(provider: () -> Any?) {
    if (this !is EditText) {
        // The listener hides the keyboard and returns false, so the view still handles the touch.
        setOnTouchListener(HideKeyboardTouchListener(this, provider))
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            // As above, descendants get UnitProvider() rather than the caller's provider.
            innerView.setHideKeyboardOnTouch(UnitProvider())
        }
    }
}
