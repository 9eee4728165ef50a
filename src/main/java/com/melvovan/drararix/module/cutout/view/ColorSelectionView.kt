/*
 * Draws one swatch in a colour picker row. startColor picks the look: Int.MAX_VALUE means a
 * colour-picker icon, DEFAULT_VALUE (0) a transparency checkerboard, and any other value a fill
 * from gradientPaint, while isColorWheel overrides all of these with a colour wheel image.
 * Attributes set the initial colours, border sizes, corner radius and checked state, and
 * updateState replaces them later. The fill shader depends on the view size, so it is rebuilt in
 * onSizeChanged and, when updateState runs before layout, deferred with post; onDraw clips to a
 * rounded rectangle and then adds a selected border, a plain border, or none.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR

class ColorSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    @ColorInt
    var startColor: Int = Color.WHITE

    /**
     * Int.MIN_VALUE marks "no end colour", which gives a solid fill instead of a gradient.
     */
    @ColorInt
    var endColor: Int = Int.MIN_VALUE
    var borderColor: Int = Color.WHITE
    @ColorInt
    var selectedBorderColor: Int = Color.WHITE
    private var borderWidth: Float = 0f
    private var selectedBorderWidth: Float = 0f
    private var cornerRadius = 0f

    /**
     * Inset of about 10dp kept around the picker icon inside the swatch.
     */
    private val insetSize = Resources.getSystem().displayMetrics.density * 10 + 0.5f
    private val borderPath = Path()
    private val bounds = RectF()
    private var isChecked = false
    private var isColorWheel = false
    private var isRadial = true

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }
    private val gradientPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL } }
    /**
     * Rasterises the checkerboard drawable once at its intrinsic size so onDraw can stretch it
     * into bounds; the !! throws if the resource cannot be loaded.
     */
    private val transparentBitmap by lazy {
        ContextCompat.getDrawable(getContext(), R.drawable.bg_transparent)!!.let {
            val width = it.intrinsicWidth
            val height = it.intrinsicHeight

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)

            bitmap
        }
    }
    /**
     * The same rasterising for the colour wheel image shown when isColorWheel is set.
     */
    private val colorWheelBitmap by lazy {
        ContextCompat.getDrawable(getContext(), R.drawable.bg_color_wheel)!!.let {
            val width = it.intrinsicWidth
            val height = it.intrinsicHeight

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)

            bitmap
        }
    }
    private val colorPickerDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_color_picker)
    }

    init {
        // Attribute defaults are a white start, no end colour, a colorDFDFE0 border of about 2dp,
        // a colorPrimary selected border of about 4dp, a corner radius of about 8dp, and
        // unchecked; the typed array is recycled once read.
        context.obtainStyledAttributes(attrs, CutoutR.styleable.ColorSelectionView).run {
            startColor = getColor(CutoutR.styleable.ColorSelectionView_selectionColor, Color.WHITE)
            endColor = getColor(CutoutR.styleable.ColorSelectionView_selectionEndColor, Int.MIN_VALUE)
            borderColor =
                getColor(
                    CutoutR.styleable.ColorSelectionView_selectionBorderColor,
                    ContextCompat.getColor(context, R.color.colorDFDFE0)
                )
            selectedBorderColor =
                getColor(
                    CutoutR.styleable.ColorSelectionView_selectionSelectedBorderColor,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            borderWidth =
                getDimension(
                    CutoutR.styleable.ColorSelectionView_selectionBorderWidth,
                    Resources.getSystem().displayMetrics.density * 2 + 0.5f
                )
            selectedBorderWidth =
                getDimension(
                    CutoutR.styleable.ColorSelectionView_selectionSelectedBorderWidth,
                    Resources.getSystem().displayMetrics.density * 4 + 0.5f
                )
            cornerRadius =
                getDimension(
                    CutoutR.styleable.ColorSelectionView_selectorBorderRadius,
                    Resources.getSystem().displayMetrics.density * 8 + 0.5f
                )
            isChecked =
                getBoolean(CutoutR.styleable.ColorSelectionView_selectionChecked, false)
            recycle()
        }
    }

    /**
     * Builds the fill shader from the current width and height; the parameter shadows the field of
     * the same name. The picker sentinel gets no shader, a missing end colour gives a two-stop
     * gradient of one colour, which paints solid, and otherwise the gradient is radial or
     * top-to-bottom.
     */
    private fun setPaintShader(isRadial: Boolean) {
        gradientPaint.shader = when (startColor) {
            Int.MAX_VALUE -> {
                null
            }
            else -> {
                if (endColor == Int.MIN_VALUE) {
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        height.toFloat(),
                        intArrayOf(startColor, startColor),
                        null,
                        Shader.TileMode.CLAMP
                    )
                } else {
                    if (isRadial) {
                        // A centred radial gradient reaching half the longer side: in an 80x60
                        // view the radius is 40, so the corners, 50 away, take the clamped end
                        // colour.
                        RadialGradient(
                            width / 2f,
                            height / 2f,
                            Math.max(width, height) / 2f,
                            intArrayOf(startColor, endColor),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    } else {
                        // A vertical gradient from startColor at the top edge to endColor at the
                        // bottom.
                        LinearGradient(
                            0f,
                            0f,
                            0f,
                            height.toFloat(),
                            intArrayOf(startColor, endColor),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }
                }
            }
        }
        invalidate()
    }

    fun updateState(
        isChecked: Boolean, cornerRadius: Float, @ColorInt startColor: Int, @ColorInt endColor: Int,
        isColorWheel: Boolean, isRadial: Boolean
    ) {
        // Every field is set before the shader is rebuilt, because setPaintShader reads startColor
        // and endColor.
        this.isChecked = isChecked
        this.cornerRadius = cornerRadius
        this.isColorWheel = isColorWheel
        this.startColor = startColor
        this.endColor = endColor
        this.isRadial = isRadial

        // Gradients need a real size; before that the rebuild is posted to run later on the UI
        // thread, and onSizeChanged rebuilds it again once the size changes.
        if (width > 0 && height > 0) {
            setPaintShader(isRadial)
        } else {
            post {
                setPaintShader(isRadial)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        borderPath.reset()
        borderPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        // Everything below is clipped to the rounded shape, so strokes centred on borderPath show
        // only their inner half; the default 4dp selected border appears about 2dp wide.
        canvas.clipPath(borderPath)

        bounds.set(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )

        if (isColorWheel) {
            canvas.drawBitmap(colorWheelBitmap, null, bounds, paint)
        } else {
            when (startColor) {
                Int.MAX_VALUE -> {
                    // A checked picker swatch gets a solid background in the selected border
                    // colour instead of an outline; the border step at the end skips this case.
                    if (isChecked) {
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = selectedBorderWidth
                        paint.color = selectedBorderColor
                        canvas.drawPath(borderPath, paint)
                    }

                    // The icon sits insetSize in from each side, rounded outwards to whole pixels,
                    // and is tinted white on the filled checked background or dark otherwise;
                    // mutate keeps the tint from reaching other users of the same drawable.
                    bounds.inset(insetSize, insetSize)
                    colorPickerDrawable?.let { drawable ->
                        drawable.mutate()
                        val rect = Rect()
                        bounds.roundOut(rect)
                        drawable.bounds = rect
                        drawable.setTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    if (isChecked) R.color.white else R.color.color2D2D33
                                )
                            )
                        )
                        drawable.draw(canvas)
                    }
                }
                DEFAULT_VALUE -> {
                    // The transparent choice shows the checkerboard stretched to the swatch.
                    canvas.drawBitmap(transparentBitmap, null, bounds, paint)
                }
                else -> {
                    // Solid or gradient colour; the shader has to match the current size already.
                    canvas.drawRect(bounds, gradientPaint)
                }
            }
        }

        if (isChecked) {
            // A selected outline for every checked swatch except the picker, which was filled
            // above.
            if (startColor != Int.MAX_VALUE) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = selectedBorderWidth
                paint.color = selectedBorderColor
                canvas.drawPath(borderPath, paint)
            }
        } else if (startColor == DEFAULT_VALUE
            || startColor == Int.MAX_VALUE
            || (startColor == -0x1 && !isColorWheel && endColor == Int.MIN_VALUE)
        ) {
            // Reached for an unchecked swatch only when it is transparent, the picker, or plain
            // solid white (-0x1 is opaque white), and never for a white gradient or the colour
            // wheel.
            paint.strokeWidth = borderWidth
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            canvas.drawPath(borderPath, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the shader for the new size, since gradient coordinates are fixed when the
        // shader is created.
        setPaintShader(isRadial)
    }

    companion object {
        /**
         * Start colour for the transparent choice; it equals Color.TRANSPARENT.
         */
        const val DEFAULT_VALUE = 0
    }
}
