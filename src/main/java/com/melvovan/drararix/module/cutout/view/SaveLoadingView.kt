/*
 * Draws a save button as an icon bitmap scaled to fit and centered, with an overlay clipped to a
 * rounded rectangle that depends on the save state: a ring of colored bars while saving, or a
 * centered done bitmap when finished. Styled attributes supply the sizes, colors, bitmaps and
 * indicator settings once in init. onSizeChanged turns the current size into the icon matrix, the
 * done bounds and the clip path, and onDraw only reads them, so it depends on a size pass having
 * run first. setIconResource swaps the icon and reruns that size step itself.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.cutout.R
import kotlin.Lazy
import providers.addRippleForegroundOnLayout
import app.cutout.support.SaveLoadingSupplier
import app.cutout.support.SaveState
import app.cutout.support.ViewResourceFactory
import util.LazyUtils

class SaveLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultZero,
) : View(context, attrs, defStyleAttr) {

    /**
     * Read by onDraw to pick the overlay and returned by getSaveState; with NONE the when block
     * draws no overlay.
     */
    private val saveState = SaveState.NONE

    /**
     * Square of side doneSize centered in the view, filled in onSizeChanged and used as the
     * destination rect for the done bitmap.
     */
    private val doneBounds = RectF()
    /**
     * Reused for every indicator bar, so onDraw allocates no rect inside its loop.
     */
    private val indicatorRect = RectF()
    /**
     * Rounded rectangle over the whole view; it is rebuilt on each size change and limits the
     * overlay to the rounded corners.
     */
    private val clipPath = Path()
    private val bitmapMatrix = Matrix()
    private val indicatorColors = arrayListOf<Int>()

    /**
     * The same radius shapes both the clip path and the ripple foreground registered at the end of
     * init.
     */
    private val cornerRadius: Float
    private val doneSize: Float
    private val loadingColor: Int
    private var iconBitmap: Bitmap?
    private val doneBitmap: Bitmap?
    private val indicatorWidth: Float
    private val indicatorHeight: Float
    private val loadingRadius: Float
    private val indicatorNum: Int
    /**
     * Offset into indicatorColors; bar i gets color (currentNum + i) % indicatorNum.
     */
    private val currentNum: Int

    /**
     * Both paints are held as kotlin Lazy values and read through the value getters below.
     */
    private val bitmapPaintHolder: Lazy<Paint> = LazyUtils.lazy(SaveLoadingSupplier())
    private val bitmapPaint: Paint
        get() = bitmapPaintHolder.value

    private val paintHolder: Lazy<Paint> = LazyUtils.lazy(ViewResourceFactory(1))
    private val paint: Paint
        get() = paintHolder.value

    /**
     * Dimension defaults are dp values converted by hand with the system density, e.g. at density
     * 3.0 the corner radius default is 3.0 * 14 + 0.5 = 42.5 px.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SaveLoadingView)
        cornerRadius = typedArray.getDimension(
            R.styleable.SaveLoadingView_saveCornerRadius,
            Resources.getSystem().displayMetrics.density * 14 + 0.5f
        )

        doneSize = typedArray.getDimension(
            R.styleable.SaveLoadingView_saveDoneSize,
            Resources.getSystem().displayMetrics.density * 32 + 0.5f
        )
        loadingColor = typedArray.getColor(
            R.styleable.SaveLoadingView_saveLoadingColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorB3FFFFFF)
        )
        iconBitmap = AppCompatResources.getDrawable(
            context,
            typedArray.getResourceId(
                R.styleable.SaveLoadingView_saveIconRes,
                com.melvovan.drararix.lib.base.R.drawable.ic_export_gallery
            )
        )?.toBitmap()
        doneBitmap = AppCompatResources.getDrawable(
            context,
            typedArray.getResourceId(
                R.styleable.SaveLoadingView_saveDoneRes,
                com.melvovan.drararix.lib.base.R.drawable.ic_done
            )
        )?.toBitmap()

        indicatorWidth = typedArray.getDimension(
            R.styleable.SaveLoadingView_saveLoadingIndicatorWidth,
            Resources.getSystem().displayMetrics.density * 3 + 0.5f
        )
        indicatorHeight = typedArray.getDimension(
            R.styleable.SaveLoadingView_saveLoadingIndicatorHeight,
            Resources.getSystem().displayMetrics.density * 9 + 0.5f
        )
        loadingRadius = typedArray.getDimension(
            R.styleable.SaveLoadingView_saveLoadingRadius,
            Resources.getSystem().displayMetrics.density * 8 + 0.5f
        )

        indicatorNum = typedArray.getInt(R.styleable.SaveLoadingView_saveLoadingIndicatorNum, 8)
        currentNum = typedArray.getInt(R.styleable.SaveLoadingView_saveLoadingCurrentNum, 0)
        // The duration attribute is read but its value is not used
        typedArray.getInt(R.styleable.SaveLoadingView_saveLoadingIndicatorDuration, 400)
        val indicatorColorsArrayId = typedArray.getResourceId(
            R.styleable.SaveLoadingView_saveLoadingIndicatorColors,
            com.melvovan.drararix.lib.base.R.array.indicator_colors
        )
        // An id of 0 names no array, so the color list stays empty instead of calling getIntArray
        // with it.
        if (indicatorColorsArrayId != 0) {
            val indicatorColorArray = typedArray.resources.getIntArray(indicatorColorsArrayId)
            indicatorColorArray.forEach {
                indicatorColors.add(it)
            }
        }

        // A recycled TypedArray must not be read again, so every attribute is read before this
        // call.
        typedArray.recycle()

        addRippleForegroundOnLayout(this, cornerRadius)
    }

    fun getSaveState(): SaveState {
        return saveState
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The icon is drawn before clipPath is applied, so only the overlay below is cut to the
        // rounded corners.
        iconBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
        }
        canvas.clipPath(clipPath)
        when (saveState) {
            SaveState.SAVING -> {
                canvas.drawColor(loadingColor)
                canvas.save()
                canvas.translate(width * 0.5f, height * 0.5F)
                // With 8 indicators each bar is rotated 45 degrees from the previous one; the
                // negative sign turns them counterclockwise.
                val perAngle = 360f / indicatorNum.toFloat()
                // Draw the indicator bars around the center, shifting colors by currentNum
                for (i in 0 until indicatorNum) {
                    canvas.save()
                    canvas.rotate(-perAngle * i)
                    // The bar stands above the center between -(height + radius) and -radius, e.g.
                    // at density 3.0 the defaults give width 9.5, top -52 and bottom -24.5.
                    indicatorRect.set(
                        -indicatorWidth / 2f,
                        -(indicatorHeight + loadingRadius),
                        indicatorWidth / 2f,
                        -loadingRadius
                    )
                    val color = indicatorColors[(currentNum + i) % indicatorNum]
                    paint.color = color
                    canvas.drawRoundRect(
                        indicatorRect,
                        indicatorWidth / 2f,
                        indicatorWidth / 2f,
                        paint
                    )
                    canvas.restore()
                }
                canvas.restore()
            }

            // Covers the icon with loadingColor and puts the done bitmap, scaled into doneBounds,
            // at the center.
            SaveState.DONE -> {
                canvas.drawColor(loadingColor)
                doneBitmap?.let { bitmap ->
                    canvas.drawBitmap(bitmap, null, doneBounds, bitmapPaint)
                }
            }

            else -> {}
        }
    }

    /**
     * The translate and scale are set so that the icon fills the view along its tighter axis and
     * is centered along the other.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fit the icon bitmap into the view and center it
        iconBitmap?.let { bitmap ->
            val originRate = width * 1f / height
            val bitmapRate = bitmap.width * 1f / bitmap.height
            val bw: Float
            val bh: Float
            val rate: Float
            // A bitmap wider in ratio than the view is fitted to the width, e.g. 400x100 in
            // 200x100 gives bw 200, bh 50, rate 0.5, tx 0, ty 25; 100x100 there gives bh 100, bw
            // 100, rate 1, tx 50.
            if (bitmapRate > originRate) {
                bw = width.toFloat()
                bh = bitmap.height * bw / bitmap.width
                rate = bw / bitmap.width
            } else {
                bh = height.toFloat()
                bw = bitmap.width * bh / bitmap.height
                rate = bh / bitmap.height
            }

            val tx = (width - bw) * 0.5F
            val ty = (height - bh) * 0.5f
            bitmapMatrix.reset()
            bitmapMatrix.postTranslate(
                tx,
                ty
            )

            // Scaling around (tx, ty) keeps the translated origin fixed, so the bitmap covers
            // exactly tx..tx+bw by ty..ty+bh.
            bitmapMatrix.postScale(rate, rate, tx, ty)

            doneBounds.set(
                width * 0.5f - doneSize / 2f,
                height * 0.5F - doneSize / 2f,
                width * 0.5f + doneSize / 2f,
                height * 0.5f + doneSize / 2f
            )
        }

        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            Path.Direction.CCW
        )
    }

    /**
     * onSizeChanged is called directly with the current size because the matrix depends on the new
     * bitmap's dimensions and no layout pass would rerun it.
     */
    fun setIconResource(@DrawableRes resId: Int) {
        iconBitmap = AppCompatResources.getDrawable(context, resId)?.toBitmap()
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    companion object {
        const val defaultZero = 0
    }
}
