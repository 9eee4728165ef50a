/*
 * Keeps the painting screen's character counter, clear icon and create button in step with the
 * prompt after each edit. The before-change and on-change callbacks do nothing.
 */
package app.cutout.painting

import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity

class PromptTextWatcher(
    val activity: AiPaintingActivity
) : TextWatcher {
    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val length = editable?.length ?: 0
        activity.binding.apply {
            // The limit comes from the first input filter, which must be an
            // InputFilter.LengthFilter or the cast throws. A null editable counts as length 0, so
            // 12 characters with a limit of 200 show 12/200.
            textCountTv.text = "$length/${(promptEdit.filters[0] as InputFilter.LengthFilter).max}"
            if (length > 0) {
                // Only the digits of the current length are colored, because the span ends at
                // length.toString().length; for 12/200 it covers the first two characters. At
                // length 0 the text stays plain.
                textCountTv.text = SpannedString.valueOf(SpannableString.valueOf(textCountTv.text.toString()).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity.applicationContext, R.color.color2D2D33
                            )
                        ), 0, length.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }

            // Both controls are enabled only while the prompt holds at least one character.
            clearIv.isEnabled = editable != null && editable.length > 0
            createBtn.setButtonEnabled(editable != null && editable.length > 0)
        }
    }
}
