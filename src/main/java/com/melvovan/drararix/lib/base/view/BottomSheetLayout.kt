/*
 * Slides a FrameLayout down and up between a collapsed state and its full height by driving
 * translationY from a progress value, 0 for collapsed and 1 for expanded. setProgress is the one
 * place that turns progress into an offset. Both collapse and expand animate progress from its
 * current value with a fresh ValueAnimator, using CollapseUpdateListener or ExpandUpdateListener
 * as the update listener. A translationY set from outside is kept as a base and added to the
 * collapse offset, so neither overwrites the other. The starting state comes from XML and is
 * applied once the view has a height.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.melvovan.drararix.lib.base.R
import view.helper.CollapseUpdateListener
import view.helper.ExpandUpdateListener

class BottomSheetLayout : FrameLayout {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Full-travel duration in milliseconds. Collapse and expand scale it by the distance still to
     * go.
     */
    var animationDuration: Long = 250

    private var progress = DEFAULT_FLAG.toFloat()

    private var translationBase = DEFAULT_FLAG.toFloat()
    private var collapseOffset = DEFAULT_FLAG.toFloat()
    /**
     * setCollapsedHeight raises the view's minimum height to at least this value.
     */
    private var collapsedHeight = DEFAULT_FLAG

    private lateinit var valueAnimator: ValueAnimator

    private var progressListener: ProgressListener? = null

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    private fun setCollapsedHeight(value: Int) {
        collapsedHeight = value
        val h = super.getMinimumHeight()
        super.setMinimumHeight(if (h < collapsedHeight) collapsedHeight else h)
    }

    fun setProgress(value: Float) {
        progress = value
        // The offset is the hidden part scaled by how much is left to expand. With height 600,
        // collapsedHeight 100 and value 0.25, the view moves 0.75 * 500 = 375 px down.
        collapseOffset = (1 - value) * (height - collapsedHeight)
        // This goes to super, so the overridden setTranslationY does not store the offset as the
        // base.
        super.setTranslationY(collapseOffset + translationBase)
        progressListener?.onProgress(value)
    }

    fun collapse() {
        // The old animator is stopped before being replaced, so it stops writing progress before
        // the new one starts.
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }

        valueAnimator = ValueAnimator.ofFloat(progress, 0f)
        valueAnimator.addUpdateListener(CollapseUpdateListener(this))
        // From progress 0.4 with 250 ms this runs 100 ms, so the speed is the same from any
        // starting point. At progress 0 the duration is 0 ms.
        valueAnimator.duration = (animationDuration * progress).toLong()
        valueAnimator.start()
    }

    fun expand() {
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }

        valueAnimator = ValueAnimator.ofFloat(progress, 1f)
        valueAnimator.addUpdateListener(ExpandUpdateListener(this))
        valueAnimator.duration = (animationDuration * (1 - progress)).toLong()
        valueAnimator.start()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout)
        val collapsedHeight =
            typedArray.getDimensionPixelSize(
                R.styleable.BottomSheetLayout_collapsedHeight,
                0
            )
        val isExpand =
            typedArray.getBoolean(R.styleable.BottomSheetLayout_isExpand, false)

        setCollapsedHeight(collapsedHeight)
        val h = super.getMinimumHeight()
        super.setMinimumHeight(if (h < collapsedHeight) collapsedHeight else h)

        typedArray.recycle()
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)

        val progress = if (isExpand) 1f else 0f
        // Before the first layout the height is 0. In that case the start state waits for the
        // first layout change, and the listener removes itself so it runs only once.
        if (height == 0) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    setProgress(progress)
                }
            })
        } else {
            setProgress(progress)
        }
    }

    /**
     * Click listeners passed here are dropped, so none is attached through this method.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        //disable
    }

    fun setOnProgressListener(l: ProgressListener?) {
        progressListener = l
    }

    fun setOnProgressListener(l: (Float) -> Unit) {
        progressListener = FunctionProgressListener(l)
    }

    /**
     * Keeps the caller's value as the base, so later setProgress calls add their offset to it
     * instead of replacing it.
     */
    override fun setTranslationY(translationY: Float) {
        translationBase = translationY
        super.setTranslationY(collapseOffset + translationY)
    }

    interface ProgressListener {
        fun onProgress(value: Float)
    }

    private class FunctionProgressListener(private val listener: (Float) -> Unit) :
        ProgressListener {
        override fun onProgress(value: Float) {
            listener(value)
        }
    }
}
