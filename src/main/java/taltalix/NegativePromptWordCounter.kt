/*
 * A text watcher that shows the watched text's length in negativeWordCountTv and colours it,
 * acting only after each change.
 */
package taltalix

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

internal class NegativePromptWordCounter(
    private val activity: TaltaLixGeneratorActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val count = s?.length ?: 0
        // At 300 characters or more the counter uses colorE55757: for example, 299 keeps
        // color2D2D33 and 300 switches. Null text counts as 0.
        val textColor = if (count >= 300) {
            ContextCompat.getColor(activity, R.color.colorE55757)
        } else {
            ContextCompat.getColor(activity, R.color.color2D2D33)
        }
        activity.getBinding().apply {
            negativeWordCountTv.text = count.toString()
            negativeWordCountTv.setTextColor(textColor)
        }
    }
}
