/*
 * Builds a two-line button (a title and an optional description) by inflating a layout into this
 * FrameLayout and setting it up from XML attributes for texts, background mode and enabled state.
 * The setters keep private copies of the title and description, so setLoadingState can blank both
 * views and later restore them. The enabled flag is stored here and copied onto the inner
 * rootLayout and the text and drawable colours, and isEnabled and setEnabled both go through it.
 * Clicks are taken on rootLayout but passed on with this view as the source.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import app.providers.setVisibleOnMainThread
import app.providers.tintCompoundDrawables
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.LayoutAiProcessButtonBinding

class AIProcessButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val DEFAULT_BG_MODE = 0
    }

    /**
     * Holds the background choice: 0 selects the primary ripple and any other value selects the
     * gradient ripple. It is read only in init, so changing the background after construction has
     * no effect.
     */
    private var bgMode = DEFAULT_BG_MODE
    /**
     * These hold the last texts that were set, so setLoadingState can put them back after blanking
     * the views.
     */
    private var titleText = ""
    private var descText = ""
    private var buttonEnabled = true

    /**
     * This is declared before the init block, so the layout is already inflated when init runs.
     * Inflating with attach set to true adds the layout as this FrameLayout's child.
     */
    val binding = LayoutAiProcessButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AIProcessButton)
        titleText = typedArray.getString(R.styleable.AIProcessButton_apb_titleText) ?: ""
        descText = typedArray.getString(R.styleable.AIProcessButton_apb_descText) ?: ""
        // If the attribute is missing, the value falls back to 0, which means the primary ripple
        // background.
        bgMode = typedArray.getInt(R.styleable.AIProcessButton_apb_bgMode, 0)
        buttonEnabled = typedArray.getBoolean(R.styleable.AIProcessButton_apb_buttonEnable, true)
        typedArray.recycle()

        binding.titleTv.text = titleText
        if (descText.isEmpty()) {
            binding.descTv.setVisibleOnMainThread(false)
        } else {
            binding.descTv.setVisibleOnMainThread(true)
            binding.descTv.text = descText
        }

        val background = if (bgMode == 0) {
            R.drawable.ripple_primary_button
        } else {
            R.drawable.ripple_gradient_button
        }
        binding.rootLayout.setBackgroundResource(background)

        // This runs after the texts are set, so the first colours match the attribute. It also
        // sets rootLayout's enabled state.
        setButtonEnabled(buttonEnabled)

        // Widths are known only after layout, and this code runs once. For example, at density 3,
        // 16dp becomes 48.5 and truncates to 48 px; with a root width of 300, paddings of 12 and
        // 12, and a description width of 80, the title's max width is 148. It is not recomputed
        // when the description changes later.
        binding.root.doOnLayout {
            // reserve 16dp next to the description
            val maxWidth =
                binding.root.width - binding.root.paddingStart - binding.root.paddingEnd - binding.descTv.width -
                    (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            binding.titleTv.maxWidth = maxWidth
        }
    }

    fun setTitleText(text: String) {
        titleText = text
        binding.titleTv.text = titleText
    }

    fun setDescText(text: String) {
        descText = text
        if (descText.isEmpty()) {
            binding.descTv.setVisibleOnMainThread(false)
        } else {
            binding.descTv.setVisibleOnMainThread(true)
            binding.descTv.text = descText
        }
    }

    /**
     * The description is shown or hidden as in setDescText, but empty text returns before the
     * drawables are touched, so an earlier diamond stays on the hidden view.
     */
    fun setDescCompoundDrawable(text: String, showDrawable: Boolean) {
        descText = text
        if (descText.isEmpty()) {
            binding.descTv.setVisibleOnMainThread(false)
            return
        }
        binding.descTv.setVisibleOnMainThread(true)
        binding.descTv.text = descText

        if (showDrawable) {
            binding.descTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_diamond_white, 0, 0, 0
            )
            binding.descTv.compoundDrawablePadding =
                (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()

            // The tint follows the current enabled state, and setButtonEnabled tints it again
            // whenever the state changes.
            val color = if (buttonEnabled) {
                Color.WHITE
            } else {
                ContextCompat.getColor(context, R.color.color33FFFFFF)
            }
            binding.descTv.tintCompoundDrawables(color)

        } else {
            binding.descTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        // While loading, both texts are cleared but the stored copies are kept. Passing false
        // restores them, and the description reappears only if its stored text is non-empty.
        binding.titleTv.text = if (isLoading) "" else titleText
        binding.descTv.text = if (isLoading) "" else descText
        binding.descTv.setVisibleOnMainThread(!isLoading && descText.isNotEmpty())
    }

    /**
     * This reports the stored flag, not the View's own enabled flag, because setEnabled does not
     * call super.
     */
    override fun isEnabled(): Boolean = buttonEnabled

    override fun setEnabled(enabled: Boolean) {
        setButtonEnabled(enabled)
    }

    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
        binding.rootLayout.isEnabled = enabled

        val textColor = if (buttonEnabled) {
            Color.WHITE
        } else {
            ContextCompat.getColor(context, R.color.color33FFFFFF)
        }
        binding.titleTv.setTextColor(textColor)
        binding.descTv.setTextColor(textColor)

        // The compound drawables are tinted too, so a diamond set by setDescCompoundDrawable dims
        // along with the text.
        binding.descTv.tintCompoundDrawables(textColor)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is wrapped so callers receive this view rather than the inner rootLayout.
        binding.rootLayout.setOnClickListener { l?.onClick(this) }
    }
}
