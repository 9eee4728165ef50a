/*
 * Runnable whose kind picks between reselecting the home tab on the main activity and showing the
 * soft keyboard for an EditText. Both Activity and View implement KeyEvent.Callback, so one field
 * type can hold either target.
 */
package app.callbacks2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.melvovan.drararix.module.main.ui.main.MainActivity1

internal class SwitchedInputRunnable(
    private val kind: Int,
    private val target: KeyEvent.Callback,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as MainActivity1).run {
                    selectTab(
                        binding.homeTv,
                        binding.homeIv
                    )
                }
            }

            else -> {
                val editText = target as EditText
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 requests the keyboard with no extra show options, and only an EditText
                // target reaches this call.
                imm.showSoftInput(editText, 0)
            }
        }
    }
}
