/*
 * Wraps an inflated button and progress indicator so the button shows either its label or, while
 * processing, the indicator with the label cleared. refreshState combines the enable and
 * processing flags, which come from XML or the setters; each state setter calls it after storing
 * its flag. Clicks go to a helper listener that receives this view, from which clickListener is
 * reachable.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.LayoutMaterialProgressButtonBinding
import view.helper.OnProgressButtonClickListener
import view.helper.ProgressButtonClickListener

class MaterialProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutMaterialProgressButtonBinding =
        LayoutMaterialProgressButtonBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmField var isProcessing: Boolean = false
    @JvmField var clickListener: OnProgressButtonClickListener? = null
    private var isEnable: Boolean = true
    private var text: String = ""

    init {
        clipChildren = false
        this.addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialProgressButton)
        text = typedArray.getString(R.styleable.MaterialProgressButton_buttonText) ?: ""
        isProcessing = typedArray.getBoolean(R.styleable.MaterialProgressButton_buttonIsProcessing, false)
        // Without the attribute the button starts disabled.
        isEnable = typedArray.getBoolean(R.styleable.MaterialProgressButton_buttonIsEnable, false)
        typedArray.recycle()
        refreshState()
        binding.button.setOnClickListener(ProgressButtonClickListener(this))
    }

    fun setOnProgressButtonClickListener(listener: OnProgressButtonClickListener) {
        clickListener = listener
    }

    /**
     * A disabled button always shows the label and hides the indicator, even while isProcessing is
     * true. Only enabled and processing together blank the text.
     */
    fun refreshState() {
        binding.button.isEnabled = isEnable
        if (isEnable) {
            if (isProcessing) {
                binding.indicator.setVisibleOnMainThread(true)
                binding.button.text = ""
            } else {
                binding.indicator.setVisibleOnMainThread(false)
                binding.button.text = text
            }
        } else {
            binding.button.text = text
            binding.indicator.setVisibleOnMainThread(false)
        }
    }

    fun setButtonText(text: String) {
        this.text = text
        binding.button.text = text
    }

    /**
     * The setter is renamed on the JVM because its default name would clash with the
     * setButtonEnable function's signature.
     */
    var isButtonEnable: Boolean
        get() = isEnable
        @JvmName("applyButtonEnable") set(value) = setButtonEnable(value)

    fun setButtonEnable(enable: Boolean) {
        this.isEnable = enable
        refreshState()
    }

    fun setProcessing(processing: Boolean) {
        this.isProcessing = processing
        refreshState()
    }

}
