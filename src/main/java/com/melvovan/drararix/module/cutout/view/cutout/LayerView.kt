/*
 * Holds one cutout layer on the editing canvas: its transform matrix, its on-screen outline, its
 * shadow and its brightness and saturation filters. Layout and transform calls (layoutLayer,
 * fitTo, updateMatrix, translate, scale) change layerMatrix, and each of them rebuilds
 * cornerPoints and outlinePath through updateOutline. updateOutline then realigns the shadow
 * through updateShadowMatrix. draw reads that state to paint the shadow, the clipped and
 * colour-filtered bitmap, the selection stroke and the replace badge. hitTest, toRecord and the
 * press animation read and change the same matrix, and shadow bitmaps are built by coroutines
 * launched on cutoutView.scope.
 */
package com.melvovan.drararix.module.cutout.view.cutout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.content.ContextCompat

import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.common.helper.BitmapPoolHelper
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer

import imaging.BitmapUtils

import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import records.LayerRecord

/**
 * showRect is the display area that layoutLayer maps layer coordinates into; cutoutView supplies
 * the context, the coroutine scope, the initial cut data and invalidate().
 */
class LayerView(
    private val cutoutView: AbstractCutoutView,
    private var layer: CutoutLayer,
    private val showRect: RectF
) {
    /**
     * Separate job handles let a new blur or shadow request cancel one that is still running, so a
     * stale result cannot overwrite a newer one.
     */
    private var blurJob: Job? = null
    private var shadowJob: Job? = null
    /**
     * Blurred, tinted shadow that draw paints; it stays null until createShadow finishes, and no
     * shadow is drawn while it is null.
     */
    private var shadowBitmap: Bitmap? = null
    /**
     * Kept unblurred so updateShadowBlur can blur it again without tinting the source again.
     */
    private var tintedShadowBitmap: Bitmap? = null

    //是否正在播放动画
    private var isAnimating = false

    /**
     * A new filter is built on each draw while brightness or saturation is non-zero.
     */
    private var colorFilter: ColorMatrixColorFilter? = null

    fun draw(
        canvas: Canvas,
        isLocalFormEditor: Boolean = false,
        isReplaceAll: Boolean = false,
        isShowAllSelected: Boolean = false
    ) {
        // The shadow is drawn first so the layer covers it, and only when it is enabled and at
        // least one of offset, blur or opacity is non-zero.
        layer.shadowParams.takeIf { it?.enabled == true }?.let { effect ->
            if (effect.offsetX != 0f || effect.offsetY != 0f || effect.blur != 0f || effect.opacity != 0f) {
                shadowBitmap?.let {
                    canvas.drawBitmap(it, shadowMatrix, shadowPaint)
                }
            }
        }

        // save/restore keeps the outline clip from reaching the shadow above or the replace badge
        // below.
        canvas.save()
        if (!isLocalFormEditor) {
            // Clipping to outlinePath gives non-background layers their rounded corners; the local
            // form editor draws the bitmap unclipped.
            canvas.clipPath(outlinePath)
        }

        if (layer.brightness != 0 || layer.saturation != 0) {
            //此时亮度和饱和度都不为0
            if (layer.brightness != 0 && layer.saturation != 0) {
                // When both values are set the two matrices are merged into one filter;
                // setConcat(a, b) applies b first, so brightness is applied before saturation.
                mixColorMatrix.reset()
                updateSaturationMatrix()
                updateBrightnessMatrix()
                mixColorMatrix.setConcat(saturationColorMatrix, brightnessColorMatrix)
                colorFilter = ColorMatrixColorFilter(mixColorMatrix)
            } else if (layer.brightness != 0 && layer.saturation == 0) {
                //此时亮度不为0，饱和度为0
                updateBrightnessMatrix()
                colorFilter = ColorMatrixColorFilter(brightnessColorMatrix)
            } else if (layer.brightness == 0 && layer.saturation != 0) {
                //此时亮度为默认值，饱和度不为默认值
                updateSaturationMatrix()
                colorFilter = ColorMatrixColorFilter(saturationColorMatrix)
            }
            imagePaint.colorFilter = colorFilter
        } else {
            imagePaint.colorFilter = null
        }
        canvas.drawBitmap(layer.layerBitmap, layerMatrix, imagePaint)
        // The stroke is drawn inside the clip, so only the half of its width that lies inside the
        // outline is visible.
        if (selected && !isLocalFormEditor) {
            canvas.drawPath(outlinePath, strokePaint)
        }
        canvas.restore()

        //处理替换文本问题
        if (!isLocalFormEditor && ((!isReplaceAll && layer.canReplace && isShowAllSelected) || (!isShowAllSelected && layer.canReplace))) {
            // The text size is measured once and cached; zero means it has not been measured yet.
            if (replaceTextHeight == 0 || replaceTextWidth == 0) {
                textPaint.getTextBounds(
                    replaceText,
                    0,
                    replaceText.length,
                    textBounds
                )
                replaceTextHeight = textBounds.height()
                replaceTextWidth = textBounds.width()
            }
            // 根据控制点中间位置绘制图标与文本
            val cy =
                anchorPoint.y + (replaceBitmap.height + replaceSpacing + replaceTextHeight) * 0.5f
            // The icon sits above the text, and the icon, the spacing and the text are stacked as
            // one block centred on anchorPoint, the mapped layer centre. cy is the bottom of that
            // block.
            canvas.drawBitmap(
                replaceBitmap,
                (anchorPoint.x - replaceBitmap.width / 2),
                anchorPoint.y - (replaceBitmap.height + replaceSpacing + replaceTextHeight) * 0.5f,
                strokePaint
            )

            // Vertically centres the text baseline within a text box of height replaceTextHeight
            // whose bottom is cy.
            val textOrigin = (cy - replaceTextHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(
                replaceText,
                (anchorPoint.x - replaceTextWidth / 2),
                textOrigin,
                textPaint
            )
        }
    }

    /**
     * Path in screen coordinates, rebuilt by updateOutline; draw clips and strokes with it and
     * hitTest turns it into a region.
     */
    private val outlinePath = Path()
    private val textBounds = Rect()
    private val bounds = RectF()
    private val center = PointF()
    private val hitRegion = Region()
    /**
     * Mapped layer centre used to place the replace badge and by getTouchArea.
     */
    private val anchorPoint = PointF()
    /**
     * Start point of the first trimmed edge, stored so the last corner curve can close back onto
     * it.
     */
    private val edgePoint = PointF()
    private val tangentPoint = FloatArray(2)

    //复用Matrix避免创建新对象
    //当前图层位移、缩放、旋转对应的矩阵
    private val inverseMatrix = Matrix()
    /**
     * Maps layer bitmap pixels to view coordinates; the only public matrix, read by callers and
     * written by every transform method here.
     */
    val layerMatrix = Matrix()
    /**
     * Baseline matrix set by layoutLayer, updateMatrix and saveMatrix; restoreBaseMatrix and the
     * press animation rebuild layerMatrix from it.
     */
    private val savedMatrix = Matrix()
    private val lastMatrix = Matrix()
    /**
     * 4dp gap between the replace icon and its text.
     */
    private var replaceSpacing = Resources.getSystem().displayMetrics.density * 4 + 0.5f
    private var replaceTextWidth = 0
    private var replaceTextHeight = 0

    //图层变换操作后的边界点数组，包含图层的边界点以及旋转缩放后的中心点
    private val cornerPoints = FloatArray(10)

    //是否点选中状态
    var selected = false

    //圆角大小
    private var cornerRadius = Resources.getSystem().displayMetrics.density * 6 + 0.5f

    private val imagePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { isDither = true } }
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
    }

    //当前缩放比例
    var currentScale = 1f
    /**
     * Only stored here; no method in this class reads it.
     */
    var baseScale = 1f

    //复用Path对象（添加为类成员变量）
    private val tempPath = Path()
    /**
     * Reused on every outline rebuild to find points at a set distance along each edge.
     */
    private val pathMeasure = PathMeasure()

    //复用对象避免频繁创建
    private val mixColorMatrix by lazy { ColorMatrix() }
    private val brightnessColorMatrix by lazy { ColorMatrix() }
    private val saturationColorMatrix by lazy { ColorMatrix() }
    private val shadowMatrix = Matrix()
    /**
     * Used only for the short press haptic in playPressAnimation.
     */
    private val vibrator by lazy {
        cutoutView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    private val replaceBitmap by lazy {
        BitmapFactory.decodeResource(
            cutoutView.context.resources,
            com.melvovan.drararix.module.cutout.R.drawable.cutout_ic_replace_image
        )
    }
    private val replaceText by lazy {
        cutoutView.context.getString(com.melvovan.drararix.lib.base.R.string.key_replace)
    }
    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.STROKE
            isFilterBitmap = true
            color = ContextCompat.getColor(cutoutView.context, R.color.colorPrimary)
            strokeWidth = Resources.getSystem().displayMetrics.density * 4 + 0.5f
        }
    }
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.WHITE
            isFilterBitmap = true
            textSize = Resources.getSystem().displayMetrics.density * 16 + 0.5f
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(cutoutView.context, R.color.colorCC000000)
            )
        }
    }

    /**
     * The centre is stored relative to the clip rect centre, so a layer centred in the clip
     * records (0, 0). The matrix is copied so later edits to layerMatrix do not change the record.
     */
    fun toRecord(isTextLayer: Boolean, clipRect: RectF): LayerRecord {
        val center = mapLayerCenter(layerMatrix)
        val clipCenterX = clipRect.centerX()
        val clipCenterY = clipRect.centerY()
        val displayCenterX = center[0] - clipCenterX
        val displayCenterY = center[1] - clipCenterY
        val matrixCopy = Matrix(layerMatrix)
        return layer.toLayerRecord(matrixCopy, isTextLayer, selected, displayCenterX, displayCenterY)
    }

    fun translate(dx: Float, dy: Float) {
        layerMatrix.postTranslate(dx, dy)
        // Every transform refreshes the outline so that drawing, hit testing and shadow placement
        // follow the new matrix.
        updateOutline()
    }

    /**
     * Scales so the bitmap covers the clip rect, using the larger of the two ratios, and centres
     * it. For a 1000x500 clip centred at (500,250) and a 200x200 bitmap: maxScale is 5, dx is 0
     * and dy is -250, so the bitmap covers y -250 to 750.
     */
    fun fitTo(cutoutClipRect: RectF) {
        layerMatrix.reset()
        layer.layerBitmap.run {
            val widthScale = 1f * cutoutClipRect.width() / width
            val heightScale = 1f * cutoutClipRect.height() / height
            val maxScale = max(widthScale, heightScale)

            val dx = cutoutClipRect.centerX() - (width * 0.5f) * maxScale
            val dy = cutoutClipRect.centerY() - (height * 0.5f) * maxScale
            layerMatrix.postTranslate(dx, dy)
            // Scaling about (dx, dy) keeps the translated top-left corner fixed, which leaves the
            // scaled centre on the clip centre.
            layerMatrix.postScale(maxScale, maxScale, dx, dy)
            updateOutline()
        }
        cutoutView.invalidate()
    }

    fun restoreBaseMatrix() {
        // Resets only the matrix; the outline and shadow stay stale until updateOutline runs.
        layerMatrix.set(savedMatrix)
    }


    //更新四边形外轮廓的路径
    fun updateOutline() {
        // cornerPoints is in screen coordinates after this call, so the corner radius below is a
        // fixed 6dp on screen whatever the layer's zoom.
        updateCornerPoints()

        anchorPoint.set(cornerPoints[0], cornerPoints[1])

        // Background and watermark layers keep sharp corners; every other type gets rounded
        // corners.
        when (layer.layerType) {
            "background", "watermark" -> {
                //复用outlinePath避免重复创建
                outlinePath.reset()
                outlinePath.moveTo(cornerPoints[2], cornerPoints[3])
                outlinePath.lineTo(cornerPoints[4], cornerPoints[5])
                outlinePath.lineTo(cornerPoints[6], cornerPoints[7])
                outlinePath.lineTo(cornerPoints[8], cornerPoints[9])
                outlinePath.close()
            }

            else -> {
                //重置主路径，避免重复创建对象
                outlinePath.reset()

                //通过复用tempPath减少临时对象创建

                //处理第一条边
                tempPath.reset()
                // Each edge is trimmed by cornerRadius at both ends, and the gap at each corner is
                // bridged by a quadTo whose control point is the original corner. PathMeasure
                // clamps distances to the edge length, so very short edges collapse instead of
                // failing.
                tempPath.moveTo(cornerPoints[2], cornerPoints[3])
                tempPath.lineTo(cornerPoints[4], cornerPoints[5])

                //计算起点和终点
                pathMeasure.setPath(tempPath, false)
                pathMeasure.getPosTan(cornerRadius, tangentPoint, null)
                outlinePath.moveTo(tangentPoint[0], tangentPoint[1])
                edgePoint.set(tangentPoint[0], tangentPoint[1])

                pathMeasure.getPosTan(pathMeasure.length - cornerRadius, tangentPoint, null)
                outlinePath.lineTo(tangentPoint[0], tangentPoint[1])

                //处理第二条边
                tempPath.reset()
                tempPath.moveTo(cornerPoints[4], cornerPoints[5])
                tempPath.lineTo(cornerPoints[6], cornerPoints[7])

                pathMeasure.setPath(tempPath, false)
                pathMeasure.getPosTan(cornerRadius, tangentPoint, null)
                outlinePath.quadTo(
                    cornerPoints[4], cornerPoints[5], tangentPoint[0], tangentPoint[1]
                )

                pathMeasure.getPosTan(pathMeasure.length - cornerRadius, tangentPoint, null)
                outlinePath.lineTo(tangentPoint[0], tangentPoint[1])

                //处理第三条边
                tempPath.reset()
                tempPath.moveTo(cornerPoints[6], cornerPoints[7])
                tempPath.lineTo(cornerPoints[8], cornerPoints[9])

                pathMeasure.setPath(tempPath, false)
                pathMeasure.getPosTan(cornerRadius, tangentPoint, null)
                outlinePath.quadTo(
                    cornerPoints[6], cornerPoints[7], tangentPoint[0], tangentPoint[1]
                )

                pathMeasure.getPosTan(pathMeasure.length - cornerRadius, tangentPoint, null)
                outlinePath.lineTo(tangentPoint[0], tangentPoint[1])

                //处理第四条边及闭合
                tempPath.reset()
                tempPath.moveTo(cornerPoints[8], cornerPoints[9])
                tempPath.lineTo(cornerPoints[2], cornerPoints[3])

                pathMeasure.setPath(tempPath, false)
                pathMeasure.getPosTan(cornerRadius, tangentPoint, null)
                outlinePath.quadTo(
                    cornerPoints[8], cornerPoints[9], tangentPoint[0], tangentPoint[1]
                )

                pathMeasure.getPosTan(pathMeasure.length - cornerRadius, tangentPoint, null)
                outlinePath.lineTo(tangentPoint[0], tangentPoint[1])

                //闭合路径
                outlinePath.quadTo(cornerPoints[2], cornerPoints[3], edgePoint.x, edgePoint.y)
                outlinePath.close()
            }
        }
        // Keeps the shadow aligned with each outline change.
        updateShadowMatrix()
    }

    /**
     * Needs both shadow params and a built shadow bitmap and returns quietly without either. It
     * scales the shadow to the layer's on-screen width, moves its centre onto the layer centre
     * plus the offset, and then rotates it like the layer.
     */
    fun updateShadowMatrix() {
        val shadowParams = layer.shadowParams ?: return
        val shadowBitmap = shadowBitmap ?: return
        shadowMatrix.apply {
            reset()
            // On-screen width and height of the layer bitmap under the current uniform scale.
            val scale = this@LayerView.scale
            val currentWidth = scale * layer.layerBitmap.width
            val currentHeight = scale * layer.layerBitmap.height

            val scaleFactor = currentWidth / (shadowBitmap.width - 50)
            postScale(scaleFactor, scaleFactor)

            //计算中心点对齐的位移
            val originalCenter = getCenter(layerMatrix, layer.layerBitmap)
            val shadowCenter = getCenter(shadowMatrix, shadowBitmap)

            //根据初始裁剪区域是否存在，来针对性处理阴影的偏移
            val initCutSize = cutoutView.initCutSize
            val initCutRect = cutoutView.initClipRect
            // With no initial cut the offset is multiplied by the layer scale; at scale 0.5, an
            // offsetX of 20 moves the shadow 10 pixels.
            val (reDiffX, reDiffY) = if (initCutRect == null || initCutSize == null) {
                (currentWidth * shadowParams.offsetX) / layer.layerBitmap.width to
                        (currentHeight * shadowParams.offsetY) / layer.layerBitmap.height
            } else {
                val maxInitWH =
                    com.facebook.appevents.codeless.internal.b_2.r() - (Resources.getSystem().displayMetrics.density * 16 + 0.5f)
                // With an initial cut the offset is scaled by maxInitWH / 2000 instead, so it does
                // not depend on the layer's zoom.
                val distanceOffset = (maxInitWH / 2000) * shadowParams.offsetX
                val distanceOffsetY = (maxInitWH / 2000) * shadowParams.offsetY
                distanceOffset to distanceOffsetY
            }

            // 平移到与原图中心重叠的位置
            postTranslate(
                originalCenter.x - shadowCenter.x + reDiffX,
                originalCenter.y - shadowCenter.y + reDiffY
            )

            // 获取并应用旋转角度
            val matrixValues = FloatArray(9)
            layerMatrix.getValues(matrixValues)
            // For a rotation MSKEW_X holds -sin and MSCALE_X holds cos, so atan2 gives the negated
            // angle; the constant turns radians into degrees, and negating it in postRotate gives
            // the layer's rotation.
            val rotationAngle =
                (atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * 57.29577951308232).toFloat()
            val newOriginalCenter = getCenter(layerMatrix, layer.layerBitmap)
            postRotate(-rotationAngle, newOriginalCenter.x, newOriginalCenter.y)
        }
    }

    //添加异步阴影效果
    fun createShadow() {
        // Does nothing unless shadow params exist, their bitmap hash is non-zero and the pool
        // holds that bitmap. Any earlier shadow job is cancelled before a new one starts.
        val shadowParams = layer.shadowParams ?: return
        if (shadowParams.shadowBitmapHash == 0) return
        val sourceBitmap =
            BitmapPoolHelper.instance.imageBitmapPool[shadowParams.shadowBitmapHash] ?: return
        shadowJob?.cancel()
        shadowJob = cutoutView.scope.launch {
            // An empty or unparseable colour falls back to black, so a bad colour string never
            // stops the shadow from being built.
            val shadowColor = try {
                if (shadowParams.color.isNullOrEmpty()) {
                    Color.BLACK
                } else {
                    Color.parseColor(shadowParams.color)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Color.BLACK
            }
            //先着色，再做模糊处理
            val tintedBitmap = BitmapUtils.tintBitmap(sourceBitmap, shadowColor, 0)
            tintedShadowBitmap = tintedBitmap
            // Opacity from 0 to 100 becomes a paint alpha; 40 gives 102.
            shadowPaint.alpha = (shadowParams.opacity * 1f / 100f * 255).toInt()
            // Blur from 0 to 100 becomes a radius, coerced into the 1 to 25 range that
            // Toolkit.blur accepts; blur 50 gives 13 and blur 100 gives 25.
            val newRadius = (shadowParams.blur * 24 / 100f + 1).toInt().coerceIn(1, 25)
            shadowBitmap = Toolkit.blur(tintedBitmap, newRadius, null)
            // The new bitmap can differ in size from the old one, so the matrix is rebuilt before
            // invalidating.
            updateShadowMatrix()
            cutoutView.invalidate()
        }
    }

    //判断触摸点是否与中心点处于同一竖线(0)、横线(1)或重合(2)
    fun getTouchArea(x: Float, y: Float): Int {
        // Compares truncated integer pixels, so points within the same whole pixel as the anchor
        // count as aligned; -1 means neither axis matches.
        val sameX = x.toInt() == anchorPoint.x.toInt()
        val sameY = y.toInt() == anchorPoint.y.toInt()
        return when {
            sameX && sameY -> {
                2
            }

            sameX -> {
                0
            }

            sameY -> {
                1
            }

            else -> {
                -1
            }
        }
    }

    //获取图片中心点经矩阵变换后的位置
    fun getCenter(matrix: Matrix, bitmap: Bitmap): PointF {
        // Returns a new PointF; the input matrix is not changed.
        val pts = floatArrayOf(bitmap.width * 0.5f, bitmap.height * 0.5f)
        matrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    /**
     * Same mapping as getCenter but always for this layer's bitmap, returned as an [x, y] array.
     */
    fun mapLayerCenter(matrix: Matrix): FloatArray {
        val layerBitmap = layer.layerBitmap
        val pts = floatArrayOf(layerBitmap.width * 0.5f, layerBitmap.height * 0.5f)
        matrix.mapPoints(pts)
        return pts
    }

    //当前图层矩阵的缩放值
    val scale: Float
        get() {
            // sqrt(scaleX² + skewY²) is the uniform scale with rotation removed; scale 2 rotated
            // 90° gives scaleX 0 and skewY 2, so the result is 2.
            val values = FloatArray(9)
            layerMatrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val skewY = values[Matrix.MSKEW_Y]
            return sqrt(skewY * skewY + scaleX * scaleX)
        }

    //保存矩阵数据，方便后续还原，尽量避免后续重复创建对象
    fun saveMatrix() {
        savedMatrix.set(layerMatrix)
    }

    //判断是否命中有效区域
    fun hitTest(x: Float, y: Float): Boolean {
        // A cheap region test against the outline comes first; then the point is mapped back into
        // bitmap pixels so that transparent areas inside the outline do not count as hits.
        outlinePath.computeBounds(bounds, true)
        // The region is built clipped to the path's bounds, since setPath only keeps the area the
        // clip region covers.
        hitRegion.setEmpty()
        hitRegion.setPath(
            outlinePath,
            Region(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt()
            )
        )
        if (!hitRegion.contains(x.toInt(), y.toInt())) return false
        //返回1个反转的矩阵，以确定原本图片在当前图层中的位置
        inverseMatrix.reset()
        // invert leaves inverseMatrix untouched when layerMatrix cannot be inverted, so the reset
        // above makes it the identity in that case.
        layerMatrix.invert(inverseMatrix)
        val pts = floatArrayOf(x, y)
        //返回该点在原始图片中的位置
        inverseMatrix.mapPoints(pts)
        // 像素点范围校验
        if (pts[0] < 0 || pts[1] < 0 || pts[0] >= layer.layerBitmap.width || pts[1] >= layer.layerBitmap.height) return false
        // A hit needs a pixel with non-zero alpha under the touch point.
        return Color.alpha(layer.layerBitmap.getPixel(pts[0].toInt(), pts[1].toInt())) != 0
    }

    /**
     * Picks a target rect in showRect by layer type, then fits the bitmap into it, stores the
     * result as both saved and current matrix, and refreshes outline, centre, scale and shadow.
     */
    fun layoutLayer(layerCutSize: CutSize) {
        val tempDstRect = RectF()
        when {
            // Layer coordinates are scaled by showRect over the reference size: the bitmap size
            // for backgrounds and the cut size for replaceable layers.
            layer.layerType == "background" || layer.canReplace -> {
                val widthRatio = 1f * showRect.width() / if (layer.layerType == "background") {
                    layer.layerBitmap.width
                } else {
                    layerCutSize.width
                }
                val heightRatio = 1f * showRect.height() / if (layer.layerType == "background") {
                    layer.layerBitmap.height
                } else {
                    layerCutSize.height
                }
                val dstLeft = showRect.left + widthRatio * layer.layerX
                val dstTop = showRect.top + heightRatio * layer.layerY
                val dstRight = dstLeft + widthRatio * layer.layerWidth
                val dstBottom = dstTop + heightRatio * layer.layerHeight
                tempDstRect.set(dstLeft, dstTop, dstRight, dstBottom)
            }

            layer.layerType == "watermark" -> {
                val bitmapWidth = layer.layerBitmap.width
                val bitmapHeight = layer.layerBitmap.height

                // Watermarks keep their natural size, pinned to the bottom-right with an 8dp right
                // margin and a 4dp bottom margin.
                val dstLeft = showRect.right - bitmapWidth - (Resources.getSystem().displayMetrics.density * 8 + 0.5f)
                val dstTop = showRect.bottom - bitmapHeight - (Resources.getSystem().displayMetrics.density * 4 + 0.5f)
                tempDstRect.set(
                    dstLeft, dstTop, dstLeft + bitmapWidth, dstTop + bitmapHeight
                )
            }

            else -> {
                // Other layers fit their longer side to 80% of showRect's shorter side, centred.
                // In a 1080x1440 showRect a 300x600 bitmap becomes 432x864.
                val minLength = min(showRect.width(), showRect.height())
                val bitmapWidth = layer.layerBitmap.width
                val bitmapHeight = layer.layerBitmap.height
                var dstWidth = 0f
                var dstHeight = 0f
                if (bitmapWidth > bitmapHeight) {
                    dstWidth = minLength * 0.8f
                    dstHeight = dstWidth * bitmapHeight / bitmapWidth
                } else {
                    dstHeight = minLength * 0.8f
                    dstWidth = dstHeight * bitmapWidth / bitmapHeight
                }
                tempDstRect.set(
                    showRect.centerX() - dstWidth / 2,
                    showRect.centerY() - dstHeight / 2,
                    showRect.centerX() + dstWidth / 2,
                    showRect.centerY() + dstHeight / 2
                )
            }
        }
        layerMatrix.reset()
        savedMatrix.reset()
        savedMatrix.postTranslate(tempDstRect.left, tempDstRect.top)
        val bitmapWidth = layer.layerBitmap.width
        val bitmapHeight = layer.layerBitmap.height
        // Fits the bitmap inside the target rect: a target wider than the bitmap's aspect uses the
        // height ratio. A 400x200 target with a 100x100 bitmap gives scale 2, placed at the rect's
        // top-left.
        val scale = if ((1f * tempDstRect.width()) / tempDstRect.height() > 1f * bitmapWidth / bitmapHeight) {
            (1f * tempDstRect.height()) / bitmapHeight
        } else {
            (1f * tempDstRect.width()) / bitmapWidth
        }
        savedMatrix.postScale(scale, scale, tempDstRect.left, tempDstRect.top)
        layerMatrix.set(savedMatrix)
        updateOutline()
        // updateCenterAndScale runs after updateOutline; both call updateCornerPoints with the
        // same matrix.
        updateCenterAndScale()
        // Rebuilds the shadow bitmap, since the layer's layout has changed.
        createShadow()
    }

    //更新控制点位置(0,1 中心点，2,3 图层左上角控制点，4,5 图层右上角控制点，6,7 图层右下角控制点，8,9 图层左下角控制点)
    fun updateCornerPoints() {
        //初始矩形控制点
        val w = layer.layerBitmap.width.toFloat()
        // The bitmap-space centre and corners are written fresh each time, then mapped in place;
        // mapPoints treats the 10 floats as 5 (x, y) pairs.
        val h = layer.layerBitmap.height.toFloat()
        cornerPoints[0] = w * 0.5f;cornerPoints[1] = h * 0.5f
        cornerPoints[2] = 0f;cornerPoints[3] = 0f
        cornerPoints[4] = w;cornerPoints[5] = 0f
        cornerPoints[6] = w;cornerPoints[7] = h
        cornerPoints[8] = 0f;cornerPoints[9] = h
        layerMatrix.mapPoints(cornerPoints)
    }

    /**
     * Replaces both the current and saved matrix, so later restoreBaseMatrix calls return to this
     * state.
     */
    fun updateMatrix(matrix: Matrix, isShowSelected: Boolean) {
        selected = isShowSelected
        layerMatrix.set(matrix)
        savedMatrix.set(matrix)
        updateCenterAndScale()
        updateOutline()
        createShadow()
    }

    fun scale(scaleFactor: Float, px: Float, py: Float) {
        layerMatrix.postScale(scaleFactor, scaleFactor, px, py)
        updateOutline()
    }

    fun updateBrightnessMatrix() {
        // Brightness is mapped linearly and then halved, and the result is added to each RGB
        // channel. Brightness 50 gives -255 + 0.75 × 510 = 127.5, so 63.75 is added; 0 adds
        // nothing.
        val dst = -255 + ((layer.brightness + 100) * 1f / 200) * 510
        val wholeDst = dst / 2
        brightnessColorMatrix.apply {
            reset()
            set(
                floatArrayOf(
                    1f, 0f, 0f, 0f, wholeDst, 0f, 1f, 0f, 0f, wholeDst,
                    0f, 0f, 1f, 0f, wholeDst, 0f, 0f, 0f, 1f, 0f
                )
            )
        }
    }

    fun updateSaturationMatrix() {
        // Saturation becomes a setSaturation factor of (s + 100) / 100: -100 gives 0 (grey), 0
        // gives 1 (unchanged) and 100 gives 2.
        val wholeDst = (layer.saturation + 100) * 1f / 200
        saturationColorMatrix.reset()
        saturationColorMatrix.setSaturation(wholeDst * 2)
    }

    /**
     * center and lastMatrix change only here, not in translate or scale.
     */
    fun updateCenterAndScale() {
        // 变换后控制点
        updateCornerPoints()
        // 中心控制点
        center.set(cornerPoints[0], cornerPoints[1])
        // 缩放值
        currentScale = scale
        // 当前状态
        lastMatrix.set(layerMatrix)
    }

    /**
     * Plays a 25 ms haptic pulse and then scales the layer from 95% back to 100% over 200 ms. The
     * callback runs when the animation ends.
     */
    @SuppressLint("Recycle")
    fun playPressAnimation(onAnimEnd: () -> Unit) {
        //如果动画正在执行，停止新动画
        if (isAnimating) return

        // 震动反馈
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    25,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(25)
        }

        //保存当前图层的矩阵，作为动画缩放的基准
        saveMatrix()

        // Each frame starts again from savedMatrix, so scales do not compound and the last frame
        // (1.0) leaves the layer exactly at its saved matrix. The pivot is center as last stored
        // by updateCenterAndScale.
        ObjectAnimator.ofFloat(0.95f, 1.0f).apply {
            duration = 200
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                layerMatrix.set(savedMatrix)  // 恢复到动画开始时的矩阵状态
                layerMatrix.postScale(scale, scale, center.x, center.y)  // 应用缩放效果
                updateOutline()  // 更新外轮廓
                cutoutView.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // This flag is what makes the guard at the top of this method ignore calls
                    // during a running animation.
                    isAnimating = true  // 设置动画状态为执行中
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    onAnimEnd()
                }
            })
            start()
        }
    }

    //按新的模糊值重新模糊已着色的阴影
    fun updateShadowBlur(blur: Int) {
        // Does nothing until createShadow has produced a tinted bitmap; it uses the same
        // blur-to-radius mapping as createShadow and cancels any blur still running.
        tintedShadowBitmap?.let {
            blurJob?.cancel()
            blurJob = cutoutView.scope.launch {
                val newRadius = (blur * 24 / 100f + 1).toInt().coerceIn(1, 25)
                shadowBitmap = Toolkit.blur(it, newRadius, null)
                cutoutView.invalidate()
            }
        }
    }

}
