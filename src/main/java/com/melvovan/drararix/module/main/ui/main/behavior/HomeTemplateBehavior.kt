/*
 * Collapses and expands the children of the middleMenuLayout view as the user scrolls vertically,
 * and keeps the dependent child laid out just under the visible part of that menu. A single scale
 * field, from 0 (collapsed) to maxScale (expanded), is shared by every path. Drags in
 * onNestedPreScroll and onNestedScroll change it by pixel distance, while onStopNestedScroll and
 * onNestedFling animate it through animateMenu. Every change goes through applyScale and then
 * layoutChildren. A new touch scroll resets fling state in onStartNestedScroll, onNestedFling
 * records the velocity, and when an animation started during a fling ends, part of that velocity
 * is handed back to the RecyclerView.
 */
package com.melvovan.drararix.module.main.ui.main.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import callback.OffsetCallback
import com.melvovan.drararix.module.main.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HomeTemplateBehavior<V : View>(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * Menu height in px, taken from the dependency in layoutDependsOn; drag distance is divided by
     * three times this value to get a change in scale.
     */
    private var middleMenuHeight: Int = 0
    /**
     * The running snap or fling animation, cancelled when a new touch scroll starts or another
     * animation begins.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set by onNestedFling for flings of at least flingThreshold px/s; it decides whether a
     * TYPE_NON_TOUCH pull animates and whether an ended animation re-flings the list.
     */
    private var flinging: Boolean = false
    private var flingVelocity = 0f
    /**
     * Last nested scroll target; animateMenu re-flings it when it is a RecyclerView.
     */
    private var nestedScrollTarget: View? = null
    /**
     * True from animateMenu's start until its end listener runs; meanwhile onNestedPreScroll
     * limits how much fling scroll it consumes near an edge.
     */
    private var animating = false
    /**
     * Gives layoutChildren the width in px for cutoutLayout and enhanceLayout at the current
     * scale.
     */
    var offsetCallback: OffsetCallback? = null
    private val maxScale = 1f
    /**
     * Current menu scale, 1 when fully expanded and 0 when collapsed; animateMenu also writes it
     * every frame, so drags continue from the animated value.
     */
    private var scale = 1f
    /**
     * With this factor, dragging three menu heights moves scale across its whole range.
     */
    private val dragFactor = 3f
    /**
     * onStopNestedScroll collapses below this scale and expands at or above it.
     */
    private val snapThreshold = 0.5f
    private val stopDuration = 300L
    private val flingDuration = 300L
    /**
     * Fling speed in px/s below which onNestedFling ignores a fling; above twice this value, a
     * pull-to-expand animation takes half of flingDuration.
     */
    private val flingThreshold = 1500
    /**
     * Scale distance from either end inside which fling scrolling snaps to that end and consumes
     * only part of dy.
     */
    private val edgeThreshold = 0.1f

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // The height is recorded only while it is still 0, so a menu that has not been measured
        // yet is retried on later calls.
        return if (dependency.id == R.id.middleMenuLayout) {
            if (middleMenuHeight == 0) {
                middleMenuHeight = dependency.height
                dependency.pivotY = 0f
            }
            true
        } else {
            super.layoutDependsOn(parent, child, dependency)
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        val menu = parent.findViewById<ViewGroup>(R.id.middleMenuLayout)
        menu?.let {
            // Scale is read from the first menu child, which applyScale keeps equal to the scale
            // field, so a new layout pass keeps the current collapse; with menu height 200 and
            // scale 0.5, the child's top sits 100 px below the menu's top.
            val currentScale = menu.getChildAt(0).scaleY
            val parentHeight = it.height
            val topOffset = (parentHeight * currentScale).toInt()
            val top = it.top + topOffset
            val bottom = top + (parent.height - top)
            child.layout(0, top, parent.width, bottom)
            return true
        }

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        nestedScrollTarget = target
        // Only a new touch scroll drops fling state and stops the running animation; a
        // TYPE_NON_TOUCH start during a fling leaves the animation running.
        if (type == ViewCompat.TYPE_TOUCH) {
            flinging = false
            flingVelocity = 0f
            animator?.cancel()
            animator = null
            animating = false
        }

        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val menu = coordinatorLayout.findViewById<ViewGroup>(R.id.middleMenuLayout) ?: return
        if (menu.pivotY != 0f) {
            menu.pivotY = 0f
        }

        // During fling scrolling (TYPE_NON_TOUCH), nothing is consumed once scale already sits at
        // the end that dy moves toward.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if ((dy > 0 && scale <= 0f) || (dy < 0 && scale >= maxScale)) {
                return
            }

            if (animating) {
                val isNearStart =
                    (dy > 0 && scale < edgeThreshold) || (dy < 0 && scale > maxScale - edgeThreshold)
                if (isNearStart) {
                    // While a snap animation runs, a fling near the edge gives up only the distance
                    // to that edge / 0.1 of dy; at scale 0.04 and dy 50 it consumes 20px.
                    val flingConsumeRatio =
                        if (dy > 0) scale / edgeThreshold else (maxScale - scale) / edgeThreshold
                    val adjustedDy = dy.toFloat()
                    val flingConsumeY = (flingConsumeRatio * adjustedDy).toInt()
                    consumed[1] = flingConsumeY
                    return
                }
            }
        }

        // Only upward content scroll (dy > 0) collapses the menu here; with middleMenuHeight 200,
        // a dy of 60 lowers scale by 60 / 600 = 0.1. While middleMenuHeight is 0 the float
        // division gives infinity and scale drops straight to 0.
        if (dy > 0 && scale > 0f) {
            val delta = dy.toFloat()
            val targetScale = max(
                0f,
                scale - delta / (middleMenuHeight * dragFactor)
            )

            val isFlinging = type == ViewCompat.TYPE_NON_TOUCH
            // During a fling, coming within edgeThreshold of 0 snaps scale to 0 and consumes dy in
            // proportion to what was left: scale 0.15 and dy 60 give a target of 0.05, a ratio of
            // 0.5, so 30 px are consumed and the rest scrolls the list.
            val inEdgeZone = isFlinging && targetScale < edgeThreshold
            if (inEdgeZone) {
                applyScale(menu, 0f)
                scale = 0f
                val consumeRatio = targetScale / edgeThreshold
                val consumedY = (consumeRatio * delta).toInt()
                consumed[1] = consumedY
            } else {
                applyScale(menu, targetScale)
                scale = targetScale
                // A drag consumes all of dy, so the list stays still while the menu collapses.
                consumed[1] = dy
            }

            layoutChildren(
                menu = menu,
                scale = scale,
                child = child,
                coordinatorLayout = coordinatorLayout
            )
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The menu expands only when content is pulled down (dyUnconsumed < 0) and the
        // RecyclerView is already at its top.
        if (dyUnconsumed < 0 && target is RecyclerView && !target.canScrollVertically(-1)) {
            val menu = coordinatorLayout.findViewById<ViewGroup>(R.id.middleMenuLayout)
            if (menu != null && scale < maxScale) {
                // A fling that onNestedFling accepted expands the menu by animation instead of by
                // distance; above 3000 px/s the animation takes 150 ms, otherwise 300 ms.
                if (type == ViewCompat.TYPE_NON_TOUCH && flinging) {
                    val duration = if (abs(flingVelocity) > flingThreshold * 2) {
                        flingDuration / 2
                    } else flingDuration

                    animateMenu(
                        menu = menu,
                        child = child,
                        targetScale = maxScale,
                        duration = duration,
                        coordinatorLayout = coordinatorLayout
                    )

                    consumed[1] = dyUnconsumed
                } else {
                    val delta = -dyUnconsumed
                    // delta is positive here; with middleMenuHeight 200, a leftover of -60 px
                    // raises scale by 0.1.
                    val newScale = min(maxScale, scale + delta / (middleMenuHeight * dragFactor))
                    val isFlinging = type == ViewCompat.TYPE_NON_TOUCH
                    val inEdgeZone = isFlinging && newScale > maxScale - edgeThreshold
                    if (inEdgeZone) {
                        applyScale(menu, maxScale)
                        scale = maxScale
                        // scale was just set to maxScale, so this is 0 and nothing is reported as
                        // consumed for the snap.
                        val adjustedScale = scale - maxScale
                        val consumeRatio = adjustedScale / edgeThreshold
                        val consumedY = (consumeRatio * dyUnconsumed).toInt()
                        consumed[1] = consumedY
                    } else {
                        applyScale(menu, newScale)
                        scale = newScale
                        consumed[1] = dyUnconsumed
                    }

                    layoutChildren(
                        menu = menu,
                        scale = scale,
                        child = child,
                        coordinatorLayout = coordinatorLayout
                    )
                }
            }
        }

        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Slow flings clear the fling state and are left to the target view.
        if (abs(velocityY) < flingThreshold) {
            flinging = false
            flingVelocity = 0f
            return false
        }
        flinging = true
        flingVelocity = velocityY
        val menu = coordinatorLayout.findViewById<ViewGroup>(R.id.middleMenuLayout)
        menu ?: return false

        val isScrollingUp = velocityY < 0
        // Positive velocity collapses the menu to 0 and negative velocity expands it to maxScale;
        // a fling toward an end the menu has already reached is not taken.
        val targetScale = if (velocityY > 0) 0f else maxScale
        if ((targetScale == 0f && scale <= 0f) || (targetScale == maxScale && scale >= maxScale)) {
            return false
        }

        // An expanding fling is taken only when the RecyclerView is at its top; returning true
        // reports the fling as consumed.
        return if (isScrollingUp) {
            if (target is RecyclerView && !target.canScrollVertically(-1)) {
                animateVelocity(
                    menu = menu,
                    child = child,
                    velocityY = velocityY,
                    targetScale = targetScale,
                    coordinatorLayout = coordinatorLayout
                )
                true
            } else {
                false
            }
        } else {
            animateVelocity(
                menu = menu,
                child = child,
                velocityY = velocityY,
                targetScale = targetScale,
                coordinatorLayout = coordinatorLayout
            )
            true
        }
    }

    private fun animateVelocity(
        menu: ViewGroup,
        child: V,
        velocityY: Float,
        targetScale: Float,
        coordinatorLayout: CoordinatorLayout
    ) {
        // Faster flings animate faster: 4000 px/s gives 300 × 0.6 = 180 ms, and from 7000 px/s
        // upward the duration stays at 90 ms.
        val variableDuration = (flingDuration * (1 - min(0.7f, (abs(velocityY) / 10000)))).toLong()
        animateMenu(
            menu = menu,
            child = child,
            targetScale = targetScale,
            duration = variableDuration,
            coordinatorLayout = coordinatorLayout
        )
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        // Snapping only follows a touch scroll that did not become an accepted fling, and only
        // from a partial scale.
        if (type == ViewCompat.TYPE_TOUCH && !flinging) {
            coordinatorLayout.findViewById<ViewGroup>(R.id.middleMenuLayout)?.let {
                if (scale <= 0f || scale >= maxScale) {
                    return@let
                }

                // For example, scale 0.3 snaps to 0 and scale 0.5 snaps to maxScale.
                val targetScale = if (scale < snapThreshold) 0f else maxScale
                animateMenu(
                    menu = it,
                    child = child,
                    targetScale = targetScale,
                    duration = stopDuration,
                    coordinatorLayout = coordinatorLayout
                )
            }
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    /**
     * 8 dp in px using the system display density, e.g. 8 × 2.0 + 0.5 = 16.5, which truncates to
     * 16; layoutChildren multiplies it by scale to widen the gap before enhanceLayout.
     */
    private val firstSpacing = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 12 dp in px, multiplied by scale in the same way to widen the gap before moreToolsIv.
     */
    private val secondSpacing =
        (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    private fun layoutChildren(
        menu: ViewGroup,
        scale: Float,
        child: V,
        coordinatorLayout: CoordinatorLayout?
    ) {
        // The child's top follows the visible part of the menu: scale 0 puts it at menu.top, and
        // scale 1 puts it one full menu height lower.
        val reduceHeight = (menu.height * scale).toInt()
        val top = menu.top + reduceHeight
        val bottom = top + ((coordinatorLayout?.height ?: child.bottom) - top)
        child.layout(0, top, child.width, bottom)
        // Without a callback the offset is 0, which gives cutoutLayout and enhanceLayout zero
        // width.
        val offset = offsetCallback?.getOffset(scale) ?: 0
        val cutoutLayout = coordinatorLayout?.findViewById<View>(R.id.cutoutLayout)
        val enhanceLayout = coordinatorLayout?.findViewById<View>(R.id.enhanceLayout)
        val moreToolsIv = coordinatorLayout?.findViewById<View>(R.id.moreToolsIv)
        // The three views are placed in a row only when all of them are found. At density 2, scale
        // 0.5, offset 100 and cutoutLayout.left 16, the cutout ends at 116, enhanceLayout spans
        // 132 to 232, and moreToolsIv starts at 252.
        if (cutoutLayout != null && enhanceLayout != null && moreToolsIv != null) {
            // cutoutLayout
            val cutoutRight = cutoutLayout.left + offset
            cutoutLayout.layout(cutoutLayout.left, cutoutLayout.top, cutoutRight, cutoutLayout.bottom)

            // enhanceLayout
            val enhanceSpacing = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val enhanceLeft = cutoutRight + enhanceSpacing + (firstSpacing * scale).toInt()
            val enhanceRight = enhanceLeft + offset
            enhanceLayout.layout(enhanceLeft, enhanceLayout.top, enhanceRight, enhanceLayout.bottom)

            // moreToolsIv
            val moreToolsSpacing =
                (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val moreToolsLeft = enhanceRight + moreToolsSpacing + (secondSpacing * scale).toInt()
            val moreToolsRight = moreToolsLeft + moreToolsIv.width
            moreToolsIv.layout(moreToolsLeft, moreToolsIv.top, moreToolsRight, moreToolsIv.bottom)

            // moreToolsIv fades in as the menu collapses, the reverse of the menu items' alpha.
            moreToolsIv.alpha = 1f - scale
        }
    }

    /**
     * Does not touch the scale field; callers set it themselves.
     */
    private fun applyScale(menu: ViewGroup, scale: Float) {
        for (i in 0 until menu.childCount) {
            val item = menu.getChildAt(i)
            // The pivot at the top centre makes items shrink toward their top edge, while alpha
            // fades them by the same value.
            item.pivotX = item.width / 2f
            item.pivotY = 0f
            item.scaleX = scale
            item.scaleY = scale
            item.alpha = scale
        }
    }

    private fun animateMenu(
        menu: ViewGroup,
        child: V,
        targetScale: Float,
        duration: Long,
        coordinatorLayout: CoordinatorLayout
    ) {
        // cancel() runs the old animator's end listener, which clears animating, so animating is
        // set true only after the cancel.
        animator?.cancel()
        animator = null
        animating = true
        // Fling state is captured when the animation starts, while flingVelocity is read again
        // when it ends.
        val flingState = flinging
        val newAnimator = ValueAnimator.ofFloat(scale, targetScale).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                applyScale(menu, animatedValue)
                scale = animatedValue
                layoutChildren(
                    menu = menu,
                    scale = animatedValue,
                    child = child,
                    coordinatorLayout = coordinatorLayout
                )
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    // Only an animation started during an accepted fling passes 60% of the
                    // velocity back to the RecyclerView, e.g. 4000 px/s becomes 2400, and then
                    // clears the fling state.
                    if (flingState && abs(flingVelocity) > flingThreshold) {
                        val rv = nestedScrollTarget
                        if (rv is RecyclerView) {
                            val consumeRatio = 0.6f
                            val nextVelocity = flingVelocity * consumeRatio
                            rv.fling(0, nextVelocity.toInt())
                        }
                        flinging = false
                        flingVelocity = 0f
                    }
                }
            })

            start()
        }

        animator = newAnimator
    }
}
