/*
 * A FrameLayout that inflates the last-time tip layout into itself at wrap-content size and lets
 * callers set its hint text. onTouchEvent returns false for every event, so this view never
 * consumes the touches it receives.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnemex.account.base.R
import com.pelnemex.account.base.databinding.WxaccountLayoutTipLasttimeBinding

class LastTimeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated with no parent, so the size comes from the wrap-content params
        // passed to addView.
        val binding =
            WxaccountLayoutTipLasttimeBinding.inflate(LayoutInflater.from(context))
        addView(
            binding.root,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    fun setLastTimeText(text: String) {
        findViewById<TextView>(R.id.tv_hint).text = text
    }
}
