/*
 * Holds the transform of a selection box drawn in a video view and answers touch queries against
 * it. The box is a size-sized rectangle in its own coordinates, and matrix maps it into view
 * space. updateBounds writes the mapped corners, centre and bounding rect into points and
 * displayRect. hitTest only reads those cached values, so updateBounds must run after any matrix
 * change and before hit testing. scaleAndClamp applies a scale to matrix, limited by the view's
 * showRect and a minimum size, then calls updateBounds itself; handle icons and paints are created
 * lazily on first use.
 */
package boxselection

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.box.VideoBoxSelectionView

class BoxTransformHelper(
    val view: VideoBoxSelectionView,
    val size: BoxSize
) {
    /**
     * Axis-aligned bounds of the mapped box in view coordinates; it stays empty until updateBounds
     * runs.
     */
    val displayRect: RectF = RectF()
    /**
     * Box bounds under the trial scale, used only to find which edges of showRect would be
     * crossed.
     */
    val currentRect: RectF = RectF()
    /**
     * Box bounds before the pending scale; the clamped factors are ratios against this rect.
     */
    val previousRect: RectF = RectF()
    /**
     * The box transform; every cached point and rect is derived from it.
     */
    val matrix = Matrix()
    val backupMatrix = Matrix()
    /**
     * Reused by scaleAndClamp to try a scale without touching matrix, so no Matrix is allocated
     * per call.
     */
    val scratchMatrix = Matrix()
    /**
     * Five x,y pairs; hitTest uses pair 1 as the delete handle, pair 2 as the scale handle and
     * pair 3 as the add handle, and all are zero until updateBounds first runs.
     */
    val points: FloatArray = FloatArray(10)
    val paint: Paint by lazy(BoxPaintProvider())
    val secondaryPaint: Paint by lazy(BoxPaintProvider())

    // The provider also serves a non-bitmap action, so its result is cast here.
    @Suppress("UNCHECKED_CAST")
    val trashIcon: Bitmap? by (lazy(ViewActionProvider(this, 0)) as Lazy<Bitmap?>)
    /**
     * Decoded on first access, which needs view.context; hitTest triggers this on its first call.
     */
    val addIcon: Bitmap? by lazy(AddIconProvider(this))
    val scaleFrameIcon: Bitmap? by lazy(ScaleFrameIconProvider(this))

    // 2: scale handle, 1: delete handle, 3: add handle, 4: inside the box, 0: nothing
    fun hitTest(x: Float, y: Float): Int {
        // Each handle is a circle of half the icon width plus menuPadding around its cached point,
        // compared on squared distance so no square root is needed. With a 48 px icon and padding
        // 8 the radius is 32, so a touch hits when distSq is at most 1024. Handles are tested
        // scale, then delete, then add, so where circles overlap the earlier one wins, and a null
        // icon skips its handle.
        var dx: Float = x - this@BoxTransformHelper.points[4]
        var dy: Float = y - this@BoxTransformHelper.points[5]

        var distSq = (dx * dx) + (dy * dy)

        this@BoxTransformHelper.scaleFrameIcon?.let {
            val radius = (it.width / 2).toFloat() + view.menuPadding
            if (radius * radius >= distSq) return 2
        }

        // The delete handle is only hit-tested while view.boxSize is above 1.
        if (view.boxSize > 1) {
            dx = x - this@BoxTransformHelper.points[2]
            dy = y - this@BoxTransformHelper.points[3]

            distSq = (dx * dx) + (dy * dy)

            this@BoxTransformHelper.trashIcon?.let {
                val radius = (it.width / 2).toFloat() + view.menuPadding
                if (radius * radius >= distSq) return 1
            }
        }

        dx = x - this@BoxTransformHelper.points[6]
        dy = y - this@BoxTransformHelper.points[7]

        distSq = (dx * dx) + (dy * dy)

        this@BoxTransformHelper.addIcon?.let {
            val radius = (it.width / 2).toFloat() + view.menuPadding
            if (radius * radius >= distSq) return 3
        }

        // Reached only when no handle matched.
        return if (displayRect.contains(x, y)) 4 else 0
    }

    // Corners clockwise from top-left, then the centre, mapped through the matrix.
    fun updateBounds() {
        // Fills the unmapped corners and centre in box coordinates; for a 200 by 100 box the
        // centre pair is (100, 50) before mapping.
        var coord = 0.0f
        var sum = this@BoxTransformHelper.points

        sum[0] = coord
        coord = 0.0f

        sum[1] = coord
        this@BoxTransformHelper.points[3] = coord

        var boxWidth = this@BoxTransformHelper.size.width
        this@BoxTransformHelper.points[2] = boxWidth.toFloat()
        this@BoxTransformHelper.points[4] = boxWidth.toFloat()
        val boxHeight = this@BoxTransformHelper.size.height
        this@BoxTransformHelper.points[5] = boxHeight.toFloat()
        sum = this@BoxTransformHelper.points
        sum[6] = coord
        sum[7] = boxHeight.toFloat()

        this@BoxTransformHelper.points[8] = (boxWidth / 2.0f)
        this@BoxTransformHelper.points[9] = (boxHeight / 2.0f)

        // Maps the pairs in place, so points must hold box coordinates when this runs.
        this@BoxTransformHelper.matrix.mapPoints(this@BoxTransformHelper.points)

        coord = this@BoxTransformHelper.size.width.toFloat()
        val height = this@BoxTransformHelper.size.height.toFloat()
        this@BoxTransformHelper.displayRect.set(0.0f, 0.0f, coord, height)
        this@BoxTransformHelper.matrix.mapRect(this@BoxTransformHelper.displayRect)
    }

    /**
     * Scales matrix about the pivot, first replacing a factor that would push the box past
     * view.showRect, then raising any factor below the minimum size, and finally refreshes the
     * cached bounds.
     */
    fun scaleAndClamp(
        scaleX: Float,
        scaleY: Float,
        pivotX: Float,
        pivotY: Float
    ) {
        val trialMatrix = this@BoxTransformHelper.scratchMatrix

        // Trial copy, so matrix itself is unchanged until the final postScale.
        trialMatrix.set(this@BoxTransformHelper.matrix)

        val width = this@BoxTransformHelper.size.width.toFloat()
        val height = this@BoxTransformHelper.size.height.toFloat()
        this@BoxTransformHelper.previousRect.set(0.0f, 0.0f, width, height)
        trialMatrix.mapRect(this@BoxTransformHelper.previousRect)

        trialMatrix.postScale(scaleX, scaleY, pivotX, pivotY)

        val boxWidth = this@BoxTransformHelper.size.width.toFloat()
        val boxHeight = this@BoxTransformHelper.size.height.toFloat()
        this@BoxTransformHelper.currentRect.set(0.0f, 0.0f, boxWidth, boxHeight)
        trialMatrix.mapRect(this@BoxTransformHelper.currentRect)

        var clampedX = scaleX
        var clampedY = scaleY

        // Corner cases are tested before single edges, so a box crossing two edges gets both
        // factors replaced; after a single-edge match the other factor keeps the requested value.
        // Left and top clamps are measured from the old centre: with previousRect left 100,
        // centerX 200 and showRect.left 50, clampedX = 150 / 100 = 1.5.
        if (this@BoxTransformHelper.currentRect.left < view.showRect.left &&
            this@BoxTransformHelper.currentRect.top < view.showRect.top
        ) {
            // top-left
            clampedX =
                (this@BoxTransformHelper.previousRect.centerX() - view.showRect.left) /
                        (this@BoxTransformHelper.previousRect.centerX() - this@BoxTransformHelper.previousRect.left)

            clampedY =
                (this@BoxTransformHelper.previousRect.centerY() - view.showRect.top) /
                        (this@BoxTransformHelper.previousRect.centerY() - this@BoxTransformHelper.previousRect.top)
        } else if (this@BoxTransformHelper.currentRect.top < view.showRect.top &&
            this@BoxTransformHelper.currentRect.right > view.showRect.right
        ) {
            // top-right
            clampedX =
                (view.showRect.right - this@BoxTransformHelper.previousRect.left) /
                        (this@BoxTransformHelper.previousRect.right - this@BoxTransformHelper.previousRect.left)

            clampedY =
                (this@BoxTransformHelper.previousRect.centerY() - view.showRect.top) /
                        (this@BoxTransformHelper.previousRect.centerY() - this@BoxTransformHelper.previousRect.top)
        } else if (this@BoxTransformHelper.currentRect.left < view.showRect.left &&
            this@BoxTransformHelper.currentRect.bottom > view.showRect.bottom
        ) {
            // left-bottom
            clampedX =
                (this@BoxTransformHelper.previousRect.centerX() - view.showRect.left) /
                        (this@BoxTransformHelper.previousRect.centerX() - this@BoxTransformHelper.previousRect.left)

            clampedY =
                (view.showRect.bottom - this@BoxTransformHelper.previousRect.top) /
                        (this@BoxTransformHelper.previousRect.bottom - this@BoxTransformHelper.previousRect.top)
        } else if (this@BoxTransformHelper.currentRect.right > view.showRect.right &&
            this@BoxTransformHelper.currentRect.bottom > view.showRect.bottom
        ) {
            // bottom-right
            clampedX =
                (view.showRect.right - this@BoxTransformHelper.previousRect.left) /
                        (this@BoxTransformHelper.previousRect.right - this@BoxTransformHelper.previousRect.left)

            clampedY =
                (view.showRect.bottom - this@BoxTransformHelper.previousRect.top) /
                        (this@BoxTransformHelper.previousRect.bottom - this@BoxTransformHelper.previousRect.top)
        } else if (this@BoxTransformHelper.currentRect.left < view.showRect.left) {
            // horizontal clamp
            clampedX =
                (this@BoxTransformHelper.previousRect.centerX() - view.showRect.left) /
                        (this@BoxTransformHelper.previousRect.centerX() - this@BoxTransformHelper.previousRect.left)
        } else if (this@BoxTransformHelper.currentRect.right > view.showRect.right) {
            // Right and bottom clamps are measured from the old left or top edge: with
            // previousRect left 100, right 300 and showRect.right 400, clampedX = 300 / 200 = 1.5.
            clampedX =
                (view.showRect.right - this@BoxTransformHelper.previousRect.left) /
                        (this@BoxTransformHelper.previousRect.right - this@BoxTransformHelper.previousRect.left)
        } else if (this@BoxTransformHelper.currentRect.top < view.showRect.top) {
            // vertical clamp
            clampedY =
                (this@BoxTransformHelper.previousRect.centerY() - view.showRect.top) /
                        (this@BoxTransformHelper.previousRect.centerY() - this@BoxTransformHelper.previousRect.top)
        } else if (this@BoxTransformHelper.currentRect.bottom > view.showRect.bottom) {
            clampedY =
                (view.showRect.bottom - this@BoxTransformHelper.previousRect.top) /
                        (this@BoxTransformHelper.previousRect.bottom - this@BoxTransformHelper.previousRect.top)
        }

        val values = FloatArray(9)
        this@BoxTransformHelper.matrix.getValues(values)

        // The matrix scale entries are read here as the current scale.
        val currentXY = floatArrayOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])

        // neither side may shrink below a fifth of the original width
        val minScaleX = 0.2f / currentXY[0]
        // For a 200 by 100 box with MSCALE_Y 1, minScaleY = 0.2 * 2 = 0.4, keeping the height at
        // least 40.
        val minScaleY = (0.2f * size.width / size.height) / currentXY[1]

        // The minimum is applied after the showRect clamps, so it wins when both apply.
        val finalX = if (clampedX < minScaleX) minScaleX else clampedX
        val finalY = if (clampedY < minScaleY) minScaleY else clampedY

        this@BoxTransformHelper.matrix.postScale(finalX, finalY, pivotX, pivotY)

        // Refreshes points and displayRect so the next hitTest sees the scaled handles.
        updateBounds()
    }
}
