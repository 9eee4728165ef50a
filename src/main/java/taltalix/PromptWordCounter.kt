/*
 * A text watcher that refreshes the generate button on every edit, then shows the text's length in
 * wordCountTv and colours it.
 */
package taltalix

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

internal class PromptWordCounter(private val activity: TaltaLixGeneratorActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The button is refreshed before the count is updated, on each edit, whatever the length.
        activity.updateGenerateButton()
        val count = s?.length ?: 0
        val binding = activity.getBinding()
        binding.wordCountTv.text = count.toString()
        // The threshold is 300: a length of 299 gives color2D2D33, 300 or more gives colorE55757,
        // and null text counts as 0.
        val textColor = if (count >= 300) {
            ContextCompat.getColor(activity, R.color.colorE55757)
        } else {
            ContextCompat.getColor(activity, R.color.color2D2D33)
        }
        binding.wordCountTv.setTextColor(textColor)
    }
}
