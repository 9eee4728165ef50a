/*
 * Collects View helpers for hiding the keyboard, checking and measuring size, tinting compound
 * drawables, building rounded, ripple and gradient backgrounds or foregrounds, setting visibility
 * from any thread, and wiring touch listeners through a view tree. The ripple helpers each build a
 * rectangle mask, plus an optional content layer, with the same corner radii. They wrap these in a
 * RippleDrawable coloured by the theme's colorControlHighlight. The touch helpers walk the tree
 * recursively and skip EditText views themselves.
 */
package app.view.anim

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import app.providers.HideKeyboardTouchListener
import app.providers.UnitProvider
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.isLaidOutWithSize(): Boolean {
    return isLaidOut && width > 0 && height > 0
}

/**
 * Uses the current width and height as UNSPECIFIED hints, so the result is the size the view asks
 * for, which can differ from its laid-out size; the call also overwrites the view's measured
 * values.
 */
fun View.measureSize(): Size {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED))
    return Size(measuredWidth, measuredHeight)
}

fun AppCompatTextView.tintCompoundDrawables(@ColorInt color: Int) {
    // Each non-null drawable is wrapped and mutated before tinting, so the tint does not reach
    // other users of the same drawable state; empty slots stay null.
    val tintedDrawables = compoundDrawablesRelative.map { drawable ->
        drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            val mutatedDrawable = wrappedDrawable.mutate()
            DrawableCompat.setTint(mutatedDrawable, color)
            mutatedDrawable
        }
    }

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        tintedDrawables.getOrNull(0),
        tintedDrawables.getOrNull(1),
        tintedDrawables.getOrNull(2),
        tintedDrawables.getOrNull(3)
    )
}

@JvmOverloads
fun View.setCornerBackground(
    radius: Float = 0f,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    @ColorInt color: Int = Color.WHITE
) {
    // A nonzero radius rounds all four corners and overrides topLeft and topRight; otherwise only
    // the top corners are rounded, so (0, 16, 16) rounds the top two by 16.
    val topLeftRadius = if (radius != 0f) radius else topLeft
    val topRightRadius = if (radius != 0f) radius else topRight
    val bottomLeftRadius = if (radius != 0f) radius else 0f
    val bottomRightRadius = if (radius != 0f) radius else 0f

    // Rounded corners of those sizes; the four edges keep the default straight edge.
    val shapeModel = ShapeAppearanceModel.builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeftRadius)
        .setTopRightCorner(CornerFamily.ROUNDED, topRightRadius)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftRadius)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRightRadius)
        .build()

    val drawable = com.google.android.material.shape.MaterialShapeDrawable(shapeModel).apply {
        setTint(color)
    }
    background = drawable
}

@JvmOverloads
fun View.setRippleBackground(
    radius: Float,
    backgroundColor: Int = Int.MIN_VALUE,
) {
    // Without a context, or when the attribute does not resolve, the ripple colour falls back to
    // 0.
    val rippleColor = context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0

    // The eight values are the x and y radii for each of the four corners.
    val radii = if (radius != 0f) {
        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    } else {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    }

    val maskDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(Color.BLACK)
    }

    // Int.MIN_VALUE marks that no background colour was given, which leaves the ripple with no
    // content layer.
    val contentDrawable = if (backgroundColor != Int.MIN_VALUE){
        GradientDrawable().apply{
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            setColor(backgroundColor)
        }
    }else{
        null
    }

    val rippleDrawable = RippleDrawable(ColorStateList.valueOf(rippleColor), contentDrawable, maskDrawable)
    background = rippleDrawable
}

@JvmOverloads
fun View.setGradientRippleBackground(
    radius: Float,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    backgroundColors:IntArray,
    strokeWidth:Int = 0,
    strokeColor:Int = 0,
) {
    val rippleColor = context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0

    val radii = if (radius != 0f) {
        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    } else {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    }

    val maskDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(Color.BLACK)
    }

    val contentDrawable = GradientDrawable(
        orientation,
        backgroundColors
    ).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        // A stroke colour of 0 counts as unset, so a fully transparent stroke is never applied.
        if(strokeWidth > 0 && strokeColor !=0){
            setStroke(strokeWidth,strokeColor)
        }
    }

    val rippleDrawable = RippleDrawable(ColorStateList.valueOf(rippleColor), contentDrawable, maskDrawable)
    background = rippleDrawable
}

/**
 * Uses the same mask as setRippleBackground but sets it as the foreground with no content layer,
 * so the ripple draws over the view's own background.
 */
fun View.setRippleForeground(radius: Float) {
    val rippleColor = context?.let { MaterialColors.getColor(it, R.attr.colorControlHighlight, 0) } ?: 0

    val radii = if (radius != 0f) {
        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    } else {
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    }

    val mask = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(Color.BLACK)
    }
    val rippleDrawable = RippleDrawable(
        ColorStateList.valueOf(rippleColor),
        null,
        mask
    )
    foreground = rippleDrawable
}

@JvmOverloads
fun addRippleOnLayout(view: View, cornerRadius:Float = 0f, circular: Boolean = true, bounded:Boolean = false) {
    val listener: ViewTreeObserver.OnGlobalLayoutListener = RippleForegroundListener(view, circular, bounded,cornerRadius)
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

fun View.setVisibilityOnMainThread(visible: Boolean) {
    // Off the main thread, the change is posted to the view's queue through VisibilityRunnable;
    // hidden means GONE, not INVISIBLE.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        post(VisibilityRunnable(this, visible))
    } else {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setClearFocusOnTouch(onClear: () -> Unit) {
    // On each touch down on a view that is not an EditText, this clears focus, hides the keyboard
    // and calls onClear; returning false lets the event go on to the view's other handling.
    if (this !is EditText) {
        setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clearFocus()
                hideKeyboard()
                onClear()
            }
            false
        })
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            // Descendants get an empty callback, so only the root's listener calls onClear.
            innerView.setClearFocusOnTouch {}
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchRecursive(provider: () -> Any?) {
    if (this !is EditText) {
        setOnTouchListener(HideKeyboardTouchListener(this, provider))
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            // Only the root gets the given provider; every descendant gets UnitProvider().
            innerView.setOnTouchRecursive(UnitProvider())
        }
    }
}
