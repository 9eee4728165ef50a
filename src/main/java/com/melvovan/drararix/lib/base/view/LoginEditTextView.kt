/*
 * Wraps an inflated login field layout that holds an edit box, a tip line and one optional
 * trailing control, all configured from XML attributes. The background switches among normal,
 * focused and error drawables. The tip line's colour and visibility follow the error and sticky
 * flags through setErrorState. Input type codes, the suffix mode and the processing state decide
 * how the edit box accepts text. Focus, text, editor-action and click handling are handed to
 * helper listeners that each receive this view, which can reach binding and the state fields
 * exposed as JVM fields.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBinding
import view.helper.CodeCountDownTimer
import view.helper.EditActionListener
import view.helper.LoginEditActionListener
import view.helper.LoginEditFocusListener
import view.helper.LoginEditTextWatcher
import view.helper.PasswordVisibilityClickListener
import view.helper.SendCodeClickListener

class LoginEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Inflated without attaching, so init can add the root itself as the only child.
     */
    @JvmField val binding: LayoutLoginEditTextBinding =
        LayoutLoginEditTextBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmField var editListener: CodeCountDownTimer? = null
    @JvmField var editActionListener: EditActionListener? = null

    private var tipText: String = ""

    @JvmField var isError: Boolean = false
    @JvmField val normalBackgroundRes: Int
    @JvmField val focusBackgroundRes: Int
    @JvmField val errorBackgroundRes: Int

    private var inputType: Int = DEFAULT_INT
    private var hintText: String = ""
    /**
     * -1 means none of the three suffix views is shown.
     */
    private var suffixMode: Int = -1

    private var isEnable = true
    @JvmField var isInputComplete: Boolean
    private var isStickyTips = false
    private var maxLength = 100


    init {
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditTextView)
        normalBackgroundRes = typedArray.getResourceId(
            R.styleable.LoginEditTextView_editNormalBackground,
            R.drawable.shape_login_edit_normal
        )
        focusBackgroundRes = typedArray.getResourceId(
            R.styleable.LoginEditTextView_editFocusBackground,
            R.drawable.shape_login_edit_focus
        )
        errorBackgroundRes = typedArray.getResourceId(
            R.styleable.LoginEditTextView_editErrorBackground,
            R.drawable.shape_login_edit_error
        )
        isStickyTips =
            typedArray.getBoolean(R.styleable.LoginEditTextView_isStickTipText, false)


        isError = typedArray.getBoolean(R.styleable.LoginEditTextView_isError, false)
        isInputComplete =
            typedArray.getBoolean(R.styleable.LoginEditTextView_isInputComplete, false)

        tipText = typedArray.getString(R.styleable.LoginEditTextView_tipText) ?: ""
        hintText = typedArray.getString(R.styleable.LoginEditTextView_editHintText) ?: ""
        inputType = typedArray.getInteger(R.styleable.LoginEditTextView_editInputType, DEFAULT_INT)
        suffixMode = typedArray.getInteger(R.styleable.LoginEditTextView_editSuffixMode, -1)
        isEnable = typedArray.getBoolean(R.styleable.LoginEditTextView_editIsEnable, true)
        // The attribute default of 254 replaces the field's initial 100, so the length filter is
        // built from the attribute value or 254.
        maxLength = typedArray.getInteger(R.styleable.LoginEditTextView_editMaxLength, 254)
        // Codes: 1 is email, 2 is password, 3 is number, and anything else is plain text.
        setEditInputType(inputType)
        val editImeOptions =
            typedArray.getInteger(R.styleable.LoginEditTextView_editImeOptions, 1)
        // Only an explicit 0 gives IME_ACTION_NEXT. The default 1 and any other value give
        // IME_ACTION_DONE.
        if (editImeOptions == 0) {
            binding.inputEdit.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.inputEdit.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        typedArray.recycle()

        // This runs before the focus listener is attached and while the edit box has no focus, so
        // a non-error start gets the normal background.
        setErrorState(isError)
        setSuffixVisible(suffixMode)
        // A disabled field starts in the processing state. Passing false here still reapplies the
        // configured input type.
        setProcessing(!isEnable)
        binding.textVisibilityIv.isChecked = false
        binding.inputEdit.hint = hintText
        binding.tipsTv.text = tipText
        // Replaces any filters already on the edit box with the single length cap.
        binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        binding.inputEdit.onFocusChangeListener = LoginEditFocusListener(this)
        binding.inputEdit.addTextChangedListener(LoginEditTextWatcher(this))
        binding.inputEdit.setOnEditorActionListener(LoginEditActionListener(this))
        binding.textVisibilityIv.setOnClickListener(PasswordVisibilityClickListener(this))
        binding.getCodeTv.setOnClickListener(SendCodeClickListener(this))
    }

    fun setEditActionListener(listener: EditActionListener) {
        editActionListener = listener
    }

    private fun setEditInputType(inputType: Int) {
        when (inputType) {
            1 -> {
                binding.inputEdit.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            3 -> {
                binding.inputEdit.inputType = InputType.TYPE_CLASS_NUMBER
            }
            2 -> {
                binding.inputEdit.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            else -> {
                binding.inputEdit.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    fun clearInputFocus() = binding.inputEdit.clearFocus()

    fun getEditText(): String {
        return binding.inputEdit.text.toString()
    }

    fun setEditText(text: String) {
        binding.inputEdit.setText(text)
    }

    fun setErrorState(isError: Boolean) {
        this.isError = isError
        if (isError) {
            // In error the tip is always shown in the error colour, whatever isStickyTips says.
            binding.tipsTv.setTextColor(ContextCompat.getColor(context, R.color.colorE00000))
            binding.tipsTv.setVisibleOnMainThread(true)
            binding.contentLayout.setBackgroundResource(errorBackgroundRes)
        } else {
            // Outside error the tip stays visible only when sticky, and the background follows
            // whether the edit box currently has focus.
            binding.tipsTv.setTextColor(ContextCompat.getColor(context, R.color.color8C8B99))
            binding.tipsTv.setVisibleOnMainThread(isStickyTips)
            if (binding.inputEdit.hasFocus()) {
                binding.contentLayout.setBackgroundResource(focusBackgroundRes)
            } else {
                binding.contentLayout.setBackgroundResource(normalBackgroundRes)
            }
        }
    }

    fun setProcessing(isProcessing: Boolean) {
        binding.inputEdit.isEnabled = !isProcessing
        binding.inputEdit.isFocusable = !isProcessing
        binding.inputEdit.isFocusableInTouchMode = !isProcessing
        // Password fields keep their input type while processing; any other type becomes
        // TYPE_NULL. Leaving processing restores the configured type through setEditInputType.
        if (isProcessing && inputType != 2) {
            binding.inputEdit.inputType = InputType.TYPE_NULL
        } else {
            setEditInputType(inputType)
        }
    }

    fun setStickyTips(sticky: Boolean) {
        isStickyTips = sticky
        // Applies immediately, even in the error state, so setStickyTips(false) hides an error tip
        // until setErrorState runs again.
        binding.tipsTv.setVisibleOnMainThread(isStickyTips)
    }

    /**
     * 0 shows the visibility toggle, 1 the send-code text and 2 the countdown text. Any other
     * value hides all three.
     */
    fun setSuffixVisible(suffix: Int) {
        binding.textVisibilityIv.setVisibleOnMainThread(suffix == 0)
        binding.getCodeTv.setVisibleOnMainThread(suffix == 1)
        binding.timeCounterTv.setVisibleOnMainThread(suffix == 2)
    }

    fun setTipsText(text: String) {
        tipText = text
        binding.tipsTv.text = text
    }

}
