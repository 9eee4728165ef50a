/*
 * After each change, updates the AI painting prompt's counter and buttons to match its text. The
 * counter reads "length/max", with max taken from the prompt's first input filter; a filter that
 * is not a LengthFilter throws ClassCastException. The length part is then colored. The clear icon
 * and create button are enabled only while the text is non-empty.
 */
package app.painting.handlers

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingBinding
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity

class PromptTextWatcher(private val activity: AiPaintingActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as length 0.
        val endIndex = s?.length ?: 0
        ((activity.binding as CutoutActivityAiPaintingBinding).textCountTv).text =
            "${endIndex}/${((activity.binding as CutoutActivityAiPaintingBinding).promptEdit.filters[0] as InputFilter.LengthFilter).max}"
        // With 12 characters and a max of 200 the text is "12/200", and the span covers the first
        // two characters, the digits of 12.
        if (endIndex > 0) {
            // Highlights the current character count
            ((activity.binding as CutoutActivityAiPaintingBinding).textCountTv).text = SpannedString.valueOf(
                SpannableString.valueOf(((activity.binding as CutoutActivityAiPaintingBinding).textCountTv).text.toString()).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.color2D2D33)),
                        0, endIndex.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }
        ((activity.binding as CutoutActivityAiPaintingBinding).clearIv).isEnabled = s != null && (s.isNotEmpty())
        (activity.binding as CutoutActivityAiPaintingBinding).createBtn.setButtonEnabled(s != null && s.isNotEmpty())
    }
}
