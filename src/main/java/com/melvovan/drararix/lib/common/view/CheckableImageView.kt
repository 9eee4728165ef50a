/*
 * An image view that keeps a checked flag and reports it as the checked drawable state, so
 * state-list drawables can show it. Initialization attaches a CheckableClickListener and reads the
 * initial checked and touch-disabled flags from XML attributes. Changing the flag refreshes the
 * drawable state only when the value differs.
 */
package com.melvovan.drararix.lib.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.ui.click.CheckableClickListener
import com.melvovan.drararix.lib.common.R

/**
 * An {@link ImageView} that supports the {@link Checkable} interface.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked: Boolean = false
    private var touchDisabled : Boolean = false

    init {
        setOnClickListener(CheckableClickListener(this))

        context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView)?.apply {
            // Goes through setChecked, so a true value here already triggers a drawable state
            // refresh.
            isChecked = getBoolean(R.styleable.CheckableImageView_isImageChecked, false)
            touchDisabled = getBoolean(R.styleable.CheckableImageView_disableTouch, false)
            recycle()
        }
    }

    override fun isChecked(): Boolean  = checked

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int) =
        super.onCreateDrawableState(extraSpace + 1).apply {
            if (checked) {
                mergeDrawableStates(this, CHECKED_STATE_SET)
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false consumes no touch, so touches never reach the click listener and never
        // toggle the view.
        return if (touchDisabled) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun setChecked(checked: Boolean) {
        // Skips redundant drawable refreshes when the value is unchanged.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {}

    interface OnCheckedChangeListener {}
}
