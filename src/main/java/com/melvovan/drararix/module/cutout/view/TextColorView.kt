/*
 * Draws one circular colour swatch with a ring around it and grows or shrinks it when selection
 * changes. colorMode picks the inner content: the lazily built colour wheel bitmap, a tinted
 * picker drawable, or a filled circle, where 0 paints white with a diagonal line across it. The
 * view always measures as a maxSize square. setIsSelect animates values between minSize/2 and
 * maxSize/2, and every draw sizes itself from currentRadius.
 */
package com.melvovan.drararix.module.cutout.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R
import app.cutout.support.ColorPickerDrawableProvider
import app.cutout.support.ColorWheelBitmapProvider
import app.cutout.support.TextColorAnimListener
import app.cutout.support.TextColorPaintProvider

class TextColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintLazy: Lazy<Paint>
    private val paint: Paint
        get() = paintLazy.value
    private val customPanelBitmapLazy: Lazy<Bitmap>
    private val customPanelBitmap: Bitmap
        get() = customPanelBitmapLazy.value
    private val colorPickerDrawableLazy: Lazy<Drawable?>
    private val colorPickerDrawable: Drawable?
        get() = colorPickerDrawableLazy.value

    // size
    private val minSize: Float
    private val maxSize: Float
    /**
     * Outer radius used by every drawing step. It starts at half of maxSize or minSize depending
     * on the initial selection.
     */
    var currentRadius: Float

    // stroke
    private val strokeWidth: Float
    private val strokeSelectedWidth: Float
    private val strokeColor: Int
    private val strokeSelectedColor: Int
    private val transparentLineColor: Int

    // color
    private var colorMode = Int.MIN_VALUE
    private val panelRect = RectF()
    /**
     * Inset of 10dp that keeps the picker icon away from the view edges.
     */
    private val panelInset = Resources.getSystem().displayMetrics.density * 10 + 0.5f

    // state
    private var isSelected = false

    // path
    private val selectionPath = Path()

    // anim
    private var isAnimating = false

    init {
        paintLazy = lazy(TextColorPaintProvider())
        customPanelBitmapLazy = lazy(ColorWheelBitmapProvider(this))
        colorPickerDrawableLazy = lazy(ColorPickerDrawableProvider(context))

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextColorView)
        colorMode = typedArray.getColor(R.styleable.TextColorView_tcvColor, Int.MIN_VALUE)
        minSize = typedArray.getDimension(
            R.styleable.TextColorView_tcvSize,
            Resources.getSystem().displayMetrics.density * 30 + 0.5f
        )
        maxSize = typedArray.getDimension(
            R.styleable.TextColorView_tcvMaxSize,
            Resources.getSystem().displayMetrics.density * 36 + 0.5f
        )

        strokeWidth = typedArray.getDimension(
            R.styleable.TextColorView_tcvStrokeWidth,
            Resources.getSystem().displayMetrics.density * 1 + 0.5f
        )
        strokeSelectedWidth = typedArray.getDimension(
            R.styleable.TextColorView_tcvStrokeSelectedWidth,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        strokeColor = typedArray.getColor(
            R.styleable.TextColorView_tcvStrokeColor, Color.parseColor("#E9E9Eb")
        )
        strokeSelectedColor = typedArray.getColor(
            R.styleable.TextColorView_tcvStrokeSelectedColor, Color.parseColor("#5555FF")
        )
        isSelected = typedArray.getBoolean(
            R.styleable.TextColorView_tcvIsSelect, false
        )

        transparentLineColor = typedArray.getColor(
            R.styleable.TextColorView_tcvTransparentLineColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorE55757)
        )
        typedArray.recycle()

        // Selected swatches start at full size; unselected ones start at the smaller size and are
        // centred in the maxSize square.
        currentRadius = if (isSelected) maxSize / 2 else minSize / 2
    }

    override fun onDraw(canvas: Canvas) {
        val newStrokeWidth = if (isSelected) strokeSelectedWidth else strokeWidth
        when (colorMode) {
            Int.MIN_VALUE -> {
                // Shrinks the wheel by half the stroke so its edge meets the middle of the ring;
                // for example, radius 45 with stroke 3.5 gives 43.25.
                val bitmapRadius = currentRadius - newStrokeWidth / 2
                panelRect.set(
                    width / 2.0f - bitmapRadius,
                    height / 2.0f - bitmapRadius,
                    width / 2.0f + bitmapRadius,
                    height / 2.0f + bitmapRadius
                )
                canvas.drawBitmap(customPanelBitmap, null, panelRect, paint)
            }

            Int.MAX_VALUE -> {
                panelRect.set(0f, 0f, width.toFloat(), height.toFloat())
                panelRect.inset(panelInset, panelInset)
                // When selected, the picker mode shows its state with a filled disc inside the
                // ring, because its ring keeps the plain colour below.
                if (isSelected) {
                    paint.style = Paint.Style.FILL
                    paint.color = strokeSelectedColor
                    canvas.drawCircle(
                        width * 1.0f / 2,
                        height * 1.0f / 2,
                        currentRadius - newStrokeWidth,
                        paint
                    )
                }
                colorPickerDrawable?.apply {
                    // Mutating first keeps the tint set here from spreading to other drawables
                    // that share the same resource state.
                    mutate()
                    val bounds = Rect()
                    // roundOut widens the float rectangle to whole pixels so the icon is not
                    // cropped.
                    panelRect.roundOut(bounds)
                    setBounds(bounds)
                    setTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                if (isSelected) {
                                    com.melvovan.drararix.lib.base.R.color.white
                                } else {
                                    com.melvovan.drararix.lib.base.R.color.color2D2D33
                                }
                            )
                        )
                    )
                    draw(canvas)
                }
            }

            else -> {
                paint.style = Paint.Style.FILL
                // Colour 0 is fully transparent and would paint nothing, so it is shown as white
                // and marked by the diagonal line drawn later.
                paint.color = if (colorMode == 0) {
                    Color.WHITE
                } else {
                    colorMode
                }
                canvas.drawCircle(
                    width * 1.0f / 2,
                    height * 1.0f / 2,
                    currentRadius - newStrokeWidth,
                    paint
                )
            }
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = newStrokeWidth
        // Selected rings use the highlight colour, except in picker mode, where selection is
        // already shown by the filled disc.
        paint.color = if (isSelected && colorMode != Int.MAX_VALUE) strokeSelectedColor else strokeColor
        canvas.drawCircle(
            width * 1.0f / 2,
            height * 1.0f / 2,
            currentRadius - newStrokeWidth / 2,
            paint
        )
        if (colorMode == 0) {
            paint.color = transparentLineColor
            paint.strokeWidth = 2 * strokeWidth
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            // This sum equals currentRadius, the outer edge of the ring.
            val newRadius = (currentRadius - newStrokeWidth / 2) + newStrokeWidth / 2

            canvas.save()
            selectionPath.reset()
            selectionPath.addCircle(
                width * 1.0f / 2,
                height * 1.0f / 2,
                newRadius,
                Path.Direction.CW
            )
            // Clipping to the circle cuts the line off exactly at the swatch edge.
            canvas.clipPath(selectionPath)

            // Rotate the canvas around the center of the circle
            canvas.rotate(-45f, width * 1.0f / 2, height * 1.0f / 2)

            // Draw the line within the circle area
            val horizontalLineStart = if (isSelected) 0f else (maxSize - minSize) / 2
            val horizontalLineEnd = if (isSelected) height.toFloat() else height - (maxSize - minSize) / 2
            // The vertical line becomes a diagonal after the rotation. When unselected, it is
            // inset by half the size difference, for example 9px at density 3 where the sizes are
            // 90.5 and 108.5.
            canvas.drawLine(
                width * 1.0f / 2,
                horizontalLineStart,
                width * 1.0f / 2,
                horizontalLineEnd,
                paint
            )

            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs, so layout parameters cannot change the size; maxSize 108.5
        // gives 109px.
        val size = (maxSize + 0.5f).toInt()
        setMeasuredDimension(size, size)
    }

    /**
     * Shows color: Int.MIN_VALUE the colour wheel, Int.MAX_VALUE the picker icon, any other a
     * filled swatch. With redraw false the change shows at the next draw.
     */
    fun changeColor(color: Int, redraw: Boolean) {
        colorMode = color
        if (redraw) {
            invalidate()
        }
    }

    // true : 放大
    // false : 缩小
    fun setIsSelect(select: Boolean) {
        // A request made while an animation runs is dropped, not queued.
        if (isSelected == select || isAnimating) {
            return
        }
        // The flag flips before the animation starts, so the next draw already uses the new stroke
        // width and colour while the radius is still changing.
        isSelected = select
        val start = if (select) minSize / 2 else maxSize / 2
        val end = if (select) maxSize / 2 else minSize / 2
        val animator = ValueAnimator.ofFloat(start, end)
        animator.interpolator = LinearInterpolator()
        animator.duration = 200L
        animator.addUpdateListener(TextColorAnimListener(this))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }
}
