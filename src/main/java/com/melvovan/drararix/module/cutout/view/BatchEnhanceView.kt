/*
 * Draws one image tile with a rounded, shadowed outline and, depending on state, a broken-image
 * placeholder, a failure mask with retry text and a corner icon, or a small loading box with three
 * circling dots. Drawing order is fixed: outline and clip, background bitmap, then either the
 * original or the result bitmap, then the overlay for the state. onSizeChanged lays out the dot
 * triangle that the indicator animator moves the dots around, and onDraw rebuilds the outline
 * after each size change. Taps are turned into listener calls chosen by state. Assigning state,
 * bitmaps or matrices does not redraw by itself; only the animator and touch-up call invalidate.
 */
package com.melvovan.drararix.module.cutout.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import app.cutout.support.DialogCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * JvmOverloads creates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class BatchEnhanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Wide white stroke with a soft shadow. It is drawn along the outline before the canvas is
     * clipped, so bitmaps drawn later can cover its inner half.
     */
    private val shadowPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = resources.displayMetrics.density * 10
            color = Color.WHITE
            setShadowLayer(strokeWidth / 2, 0f, 0f, 0X1F000000)
        }
    }

    /**
     * Null means the outline must be rebuilt from the current size; onSizeChanged sets it back to
     * null.
     */
    private var clipPath: Path? = null

    private val paint: Paint by lazy {
        Paint()
    }

    private val bitmapPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }

    /**
     * Lazy, so failTextColor and failTextSize are read on first use in onDraw, after init has
     * assigned them.
     */
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = failTextColor
            textSize = failTextSize
        }
    }

    private val brokenImageDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, CutoutR.drawable.cutout_remove_image)
    }

    /**
     * Drawn through originalMatrix in every state except 2.
     */
    var originalBitmap: Bitmap? = null

    /**
     * Drawn through resultMatrix, and only when state is 2.
     */
    var resultBitmap: Bitmap? = null

    val originalMatrix = Matrix()

    /**
     * Drawn first in every state, under the original or result bitmap.
     */
    var backgroundBitmap: Bitmap? = null

    val backgroundMatrix = Matrix()

    val resultMatrix = Matrix()

    private val indicatorColors = arrayListOf<Int>()

    /**
     * Public and shared. onSizeChanged stores the dot triangle bounds here, and state 0 in onDraw
     * replaces them with the loading box.
     */
    val boundsRect = RectF()

    private var actionListener: DialogCallback? = null

    //-2:error  -1:fail   0:loading   1:success  2:undo
    var state = 0

    /**
     * Index 0 to 2 of the triangle vertex the first dot leaves in the current animation cycle.
     */
    private var animFrame: Int = 0

    /**
     * The loading box and its dots are drawn only when this is non-null.
     */
    var previewBitmap: Bitmap? = null

    /**
     * When true, state 0 draws no loading overlay.
     */
    var isFinished = false

    private var dot1X = 0f
    private var dot1Y = 0f
    private var dot2X = 0f
    private var dot2Y = 0f
    private var dot3X = 0f
    private var dot3Y = 0f
    /**
     * The three triangle vertices from onSizeChanged. It stays empty until the first size change,
     * and the animator moves no dots while it is empty.
     */
    private val dotPositions = arrayListOf<Pair<Float, Float>>()


    /**
     * Length of one animation cycle in milliseconds. In each cycle every dot moves one vertex
     * along the triangle.
     */
    private val indicatorDuration: Int
    private val cornerRadius: Float
    private val maskColor: Int
    private val failText: String
    internal val failTextColor: Int
    internal val failTextSize: Float
    private val failBitmap: Bitmap
    private val failResSize: Float
    /**
     * Dot radius, also used in the triangle layout in onSizeChanged.
     */
    private val dotRadius: Float
    private val dotColor1: Int
    private val dotColor2: Int
    private val dotColor3: Int
    /**
     * Space between the edges of neighbouring dots, so vertex centres are 2 * dotRadius + dotGap
     * apart horizontally.
     */
    private val dotGap: Float
    val loadingBgColor: Int
    private val loadingBgRadius: Float
    /**
     * Side of the square loading box, centred in the view.
     */
    val loadingBgSize: Float

    /**
     * Kept so that a restart or a detach can cancel the running animator.
     */
    var indicatorAnimator: ValueAnimator? = null

    private val roundRectPath: Path = Path()

    /**
     * Time and position of ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag or a long
     * press.
     */
    private var touchDownTime: Long = 0

    private val touchPoint = PointF()

    /**
     * Cancelled in onDetachedFromWindow, and a cancelled scope starts no new coroutines, so it
     * cannot be reused after the view is reattached.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Fit-centre: the bitmap is scaled to fit entirely inside the view and centred. Example: view
     * 1000x500 and bitmap 400x400 give scale 500/400 = 1.25 and dx = 500 - 250 = 250, dy = 0.
     * Scaling about (dx, dy) after translating keeps the top-left at (250, 0) and maps the far
     * corner to (750, 500). It needs a laid-out view, because width and height are 0 before
     * layout.
     */
    fun fitBitmap(bitmap: Bitmap, matrix: Matrix) {
        matrix.reset()
        val viewRatio = 1f * width / height
        val bitmapRatio = 1f * bitmap.width / bitmap.height
        val scale: Float = if (viewRatio > bitmapRatio) {
            height * 1f / bitmap.height
        } else {
            width * 1f / bitmap.width
        }

        val dx = width * 0.5f - bitmap.width * scale * 0.5f
        val dy = height * 0.5f - bitmap.height * scale * 0.5f
        matrix.postTranslate(dx, dy)
        matrix.postScale(scale, scale, dx, dy)
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, CutoutR.styleable.BatchEnhanceView
        )
        //一个像素的密度，通过乘系数将像素密度转为具体设备像素、虚拟像素
        val densityValue = Resources.getSystem().displayMetrics.density

        //indicator宽度
        val indicatorWidth = typedArray.getDimension(
            CutoutR.styleable.BatchEnhanceView_enhanceIndicatorWidth,
            4 * densityValue + 0.5f
        )

        //indicator高度
        val indicatorHeight = typedArray.getDimension(
            CutoutR.styleable.BatchEnhanceView_enhanceIndicatorHeight,
            8 * densityValue + 0.5f
        )

        //indicator最小半径
        val loadingRadius = typedArray.getDimension(
            CutoutR.styleable.BatchEnhanceView_enhanceLoadingRadius,
            8 * densityValue + 0.5f
        )

        //indicator数量
        val indicatorNum = typedArray.getInt(CutoutR.styleable.BatchEnhanceView_enhanceIndicatorNum, 8)

        //每次点亮数量 可以不用
        val currentNum = typedArray.getInt(CutoutR.styleable.BatchEnhanceView_enhanceCurrentNum, 0)

        //每个indicator动画时间
        indicatorDuration = typedArray.getInt(CutoutR.styleable.BatchEnhanceView_enhanceIndicatorDuration, 500)

        cornerRadius = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceCornerRadius, 8 * densityValue + 0.5f)

        maskColor = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceMaskColor, ContextCompat.getColor(context, R.color.color7F000000))

        failText = typedArray.getString(CutoutR.styleable.BatchEnhanceView_enhanceFailText) ?: context.getString(R.string.key_try_again)

        failTextColor = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceFailTextColor, Color.WHITE)

        failTextSize = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceFailTextSize, 16 * densityValue + 0.5f)
        
        failResSize = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceFailResSize, 22 * densityValue + 0.5f)

        typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceBorderMargin, 0f)

        // The icon is rasterised at its intrinsic size and then scaled to a failResSize square.
        // The `!!` throws if the resource can't be loaded, and createBitmap throws for drawables
        // that have no positive intrinsic size.
        val drawable: Drawable =
            ContextCompat.getDrawable(context, typedArray.getResourceId(CutoutR.styleable.BatchEnhanceView_enhanceFailRes, CutoutR.drawable.cutout_remove_image))!!
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        failBitmap = bitmap.scale(failResSize.toInt(), failResSize.toInt())
        bitmap.recycle()

        //loading扫动颜色
        val resId = typedArray.getResourceId(
            CutoutR.styleable.BatchEnhanceView_enhanceIndicatorColors,
            R.array.loadingIndicatorColorArray
        )
        // A resource id of 0 means no array, so the colour list stays empty.
        if (resId != 0) {
            val colors = typedArray.resources.getIntArray(resId)
            for (color in colors) {
                indicatorColors.add(color)
            }
        }

        dotRadius = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceDotRadius, 4 * densityValue + 0.5f)

        dotColor1 = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceDotColor1, ContextCompat.getColor(context, R.color.color52B4FE))

        dotColor2 = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceDotColor2, ContextCompat.getColor(context, R.color.color85E7FE))

        dotColor3 = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceDotColor3, ContextCompat.getColor(context, R.color.color5555FF))

        dotGap = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceDotGap, 12 * densityValue + 0.5f)

        loadingBgColor = typedArray.getColor(CutoutR.styleable.BatchEnhanceView_enhanceLoadingBgColor, ContextCompat.getColor(context, R.color.color99000000))

        loadingBgRadius = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceLoadingBgRadius, 8 * densityValue + 0.5f)

        loadingBgSize = typedArray.getDimension(CutoutR.styleable.BatchEnhanceView_enhanceLoadingBgSize, 52 * densityValue + 0.5f)

        typedArray.recycle()
    }

    /**
     * Any running animator is cancelled first, so repeated calls never leave two animators
     * updating the same dots.
     */
    fun startIndicatorAnimation() {
        indicatorAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = indicatorDuration.toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // The animator repeats forever. Advancing animFrame at each repeat makes the next
            // cycle start where the last one ended, so the rotation continues instead of jumping
            // back.
            override fun onAnimationRepeat(animation: Animator) {
                animFrame++
                if (animFrame == 3) animFrame = 0
            }
        })
        animator.addUpdateListener { animation ->
            // Each dot moves towards the next position of the triangle
            val fraction = animation.animatedValue as Float
            // Example with animFrame 0: dot1 goes from P0 to P1, dot2 from P1 to P2 and dot3 from
            // P2 to P0. With animFrame 1, dot1 starts at P1, where it stopped.
            if (dotPositions.size == 3) {
                val start1 = dotPositions[animFrame]
                val start2 = dotPositions[(animFrame + 1) % 3]
                val start3 = dotPositions[(animFrame + 2) % 3]
                dot1X = start1.first + (start2.first - start1.first) * fraction
                dot1Y = start1.second + (start2.second - start1.second) * fraction
                dot2X = start2.first + (start3.first - start2.first) * fraction
                dot2Y = start2.second + (start3.second - start2.second) * fraction
                dot3X = start3.first + (start1.first - start3.first) * fraction
                dot3Y = start3.second + (start1.second - start3.second) * fraction
            }
            // Runs on every frame, whatever the state, for as long as the animator is running.
            invalidate()
        }
        animator.start()
        this.indicatorAnimator = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation is started only if the view is loading when attached; later changes to
        // state do not start or stop it.
        if (state == 0) {
            startIndicatorAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        indicatorAnimator?.cancel()
        scope.cancel()
    }

    /**
     * This method draws every state; state 0 also depends on the dot positions updated by the
     * animator.
     */
    override fun onDraw(canvas: Canvas) {
        // The outline is built from the current size at the first draw after each size change.
        if (clipPath == null) {
            val clipPath = Path()
            // Each corner is a quadratic curve whose control point is the rectangle corner, which
            // is close to a quarter circle of cornerRadius.
            clipPath.moveTo(0f, cornerRadius)
            clipPath.quadTo(0f, 0f, cornerRadius, 0f)
            clipPath.lineTo(width - cornerRadius, 0f)
            clipPath.quadTo(width.toFloat(), 0f, width.toFloat(), cornerRadius)
            clipPath.lineTo(width.toFloat(), height - cornerRadius)
            clipPath.quadTo(width.toFloat(), height.toFloat(), width - cornerRadius, height.toFloat())
            clipPath.lineTo(cornerRadius, height.toFloat())
            clipPath.quadTo(0f, height.toFloat(), 0f, height - cornerRadius)
            clipPath.close()
            this.clipPath = clipPath
        }
        clipPath?.let {
            canvas.drawPath(it, shadowPaint)
            // The clip applies to everything drawn after it, so the bitmaps and overlays get the
            // rounded corners.
            canvas.clipPath(it)
        }

        backgroundBitmap?.let {
            canvas.drawBitmap(it, backgroundMatrix, bitmapPaint)
        }

        // Only state 2 shows resultBitmap. Every other state shows originalBitmap.
        if (state == 2) {
            resultBitmap?.let {
                canvas.drawBitmap(it, resultMatrix, bitmapPaint)
            }
        } else {
            originalBitmap?.let {
                canvas.drawBitmap(it, originalMatrix, bitmapPaint)
            }
        }

        when (state) {
            -2 -> {
                // Fills the whole clip with white over any bitmap, then draws the placeholder at
                // half the view width, keeping its aspect ratio. Example: 400 wide view and a
                // 100x80 drawable give 200x160 at left 100, top (height - 160) / 2.
                canvas.drawColor(Color.WHITE)
                brokenImageDrawable?.apply {
                    val brokenImageWidth = width / 2f
                    val brokenImageHeight = brokenImageWidth * intrinsicHeight / intrinsicWidth
                    val left = (width - brokenImageWidth) / 2f
                    val top = (height - brokenImageHeight) / 2f
                    val right = left + brokenImageWidth
                    val bottom = top + brokenImageHeight
                    setBounds(
                        left.toInt(),
                        top.toInt(),
                        right.toInt(),
                        bottom.toInt()
                    )
                    draw(canvas)
                }
            }

            -1 -> {
                canvas.drawColor(maskColor)

                val textWidth = textPaint.measureText(failText)
                val centerY = height * 0.5f
                // ascent is negative, so this is negative when the descent is smaller than the
                // ascent. Example: ascent -30 and descent 8 give -22, which puts the baseline 11
                // px below the centre so the glyphs sit centred.
                val textHeight = textPaint.descent() + textPaint.ascent()
                canvas.drawText(failText, (width - textWidth) / 2f, centerY - textHeight / 2f, textPaint)

                //需要图标怎么处理
                val bitmap = failBitmap
                // The icon sits in the top-right corner. onTouchEvent uses the same square to
                // decide between onClose and onCancel.
                canvas.drawBitmap(bitmap, width - bitmap.width.toFloat(), 0f, bitmapPaint)
            }

            0 -> {
                if (isFinished) return
                // save and restore undo the rounded-box clip below, so that clip does not stay on
                // the canvas after state 0 is drawn.
                canvas.save()

                // These are the left and top of a loadingBgSize square centred in the view; the
                // next two lines give its right and bottom.
                val bgCenterX = (width - loadingBgSize) * 0.5f
                val bgCenterY = (height - loadingBgSize) * 0.5f
                val bgRight = (width + loadingBgSize) * 0.5f
                val bgBottom = (height + loadingBgSize) * 0.5f
                boundsRect.set(bgCenterX, bgCenterY, bgRight, bgBottom)

                previewBitmap?.let { bitmap ->
                    val path = roundRectPath.apply {
                        reset()
                        addRoundRect(boundsRect, loadingBgRadius, loadingBgRadius, Path.Direction.CW)
                    }
                    canvas.clipPath(path)
                    canvas.drawBitmap(bitmap, null, boundsRect, bitmapPaint)
                    paint.color = dotColor1
                    // The dots use view coordinates from onSizeChanged and are centred on the view
                    // like the box, so they appear inside it when the triangle is smaller than the
                    // box.
                    canvas.drawCircle(dot1X, dot1Y, dotRadius, paint)

                    paint.color = dotColor2
                    canvas.drawCircle(dot2X, dot2Y, dotRadius, paint)

                    paint.color = dotColor3
                    canvas.drawCircle(dot3X, dot3Y, dotRadius, paint)
                }

                canvas.restore()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath = null

        // The three dots form a triangle: two on top, one at the bottom center
        val totalWidth = dotRadius * 4 + dotGap
        val totalHeight = sqrt(
            (2 * dotRadius + dotGap).toDouble().pow(2.0) - (totalWidth / 2 - dotRadius).toDouble().pow(2.0)
        ).toFloat() + dotRadius

        // boundsRect temporarily holds the triangle bounds here. onDraw overwrites it in state 0.
        boundsRect.set((w - totalWidth) / 2f, (h - totalHeight) / 2f, (w + totalWidth) / 2f, (h + totalHeight) / 2f)

        dotPositions.clear()
        // Vertices: top-left, bottom-centre and top-right, each inset by dotRadius so whole dots
        // stay inside the bounds.
        dotPositions.add(Pair(boundsRect.left + dotRadius, boundsRect.top + dotRadius))
        dotPositions.add(Pair(boundsRect.centerX(), boundsRect.bottom - dotRadius))
        dotPositions.add(Pair(boundsRect.right - dotRadius, boundsRect.top + dotRadius))

        // The dots are placed on their vertices at once, so the loading box shows them correctly
        // before the first animator update.
        dot1X = dotPositions[0].first
        dot1Y = dotPositions[0].second
        dot2X = dotPositions[1].first
        dot2Y = dotPositions[1].second
        dot3X = dotPositions[2].first
        dot3Y = dotPositions[2].second
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while loading gives up the gesture, so ACTION_UP never arrives and no
        // listener is called in state 0.
        if (state == 0) return false

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint.set(event.x, event.y)
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap is under 200 ms with under 10 raw pixels of movement; the limit is not
                // scaled by density.
                if (System.currentTimeMillis() - touchDownTime < 200 &&
                    sqrt(
                        (touchPoint.x - event.x).pow(2) +
                                (touchPoint.y - event.y).pow(2)
                    ) < 10
                ) {
                    // States 1 and 2 confirm. States -1 and -2 check the top-right icon square: a
                    // hit closes, anywhere else cancels.
                    if (state >= 1) {
                        actionListener?.onConfirm()
                    } else {
                        val x = event.x
                        val y = event.y

                        val failBitmap = failBitmap
                        if (x >= width - failBitmap.width && x <= width && y >= 0f && y <= failBitmap.height) {
                            actionListener?.onClose()
                        } else {
                            actionListener?.onCancel()
                        }
                    }
                }
                invalidate()
            }
        }
        // Every event in states other than 0 is consumed, so the matching ACTION_UP arrives here.
        return true
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setLorroVexActionListener(listener: DialogCallback) {
        this.actionListener = listener
    }

}
