/*
 * A FrameLayout whose only content is the privacy toast layout, inflated without a parent and
 * added at wrap-content size, with no other state or methods.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnemex.account.base.databinding.WxaccountLayoutToastPrivacyBinding

class PrivacyToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        val mBinding =
            WxaccountLayoutToastPrivacyBinding.inflate(LayoutInflater.from(context))

        addView(
            mBinding.root,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
    }
}
