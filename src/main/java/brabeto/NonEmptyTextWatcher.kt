package brabeto

import android.text.Editable
import android.text.TextWatcher

/**
 * BrabeToInputSheet's prompt watcher (InputTextWatcher in BrabeToInputDialog): Generate is enabled
 * while the input holds any text.
 */
class NonEmptyTextWatcher(private val sheet: BrabeToInputSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        sheet.setGenerateEnabled(!s.isNullOrEmpty())
    }
}
