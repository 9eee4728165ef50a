/*
 * Helpers for edit text fields: done-key handling, toggling password visibility, detecting the
 * keyboard in use, and masking emails and phone numbers for display.
 */
package account.binding

import android.content.Context
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import android.widget.EditText

object EditTextUtils {
    fun setOnDoneAction(editText: EditText, onDone: () -> Unit) {
        // The done action runs onDone and is consumed. Other actions are also reported as consumed
        // unless the id is IME_NULL, so only IME_NULL events fall through to default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDone()
                true
            } else actionId != EditorInfo.IME_NULL
        }
    }

    fun isPasswordShown(editText: EditText): Boolean {
        val transformationMethod = editText.transformationMethod
        if (transformationMethod != null) {
            // Only HideReturnsTransformationMethod counts as shown; a null method or any other
            // one, including PasswordTransformationMethod, reads as hidden.
            if (transformationMethod is HideReturnsTransformationMethod) {
                return true
            }
        }
        return false
    }

    fun showPassword(editText: EditText) {
        editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Keeps the cursor at the end of the text after the transformation changes.
        editText.setSelection(editText.text.length)
    }

    fun hidePassword(editText: EditText) {
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        editText.setSelection(editText.text.length)
    }

    fun isGoogleKeyboard(context: Context): Boolean {
        val currentInputMethod: String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) ?: return false
        return try {
            // Matches on the package prefix of the default input method's id; an unset setting has
            // already returned false above.
            currentInputMethod.startsWith("com.google.android.inputmethod.")
        } catch (e: Exception) {
            false
        }
    }

    fun maskEmail(email: String): String {
        var hiddenEmail = email
        val strings = email.split("@")
        if (strings[0].length > 4) {
            val toHideFirstCount = (strings[0].length - 4) / 2
            hiddenEmail = email.replaceRange(
                toHideFirstCount,
                0 + toHideFirstCount + 4,
                "****"
            ).toString()
        }
        return hiddenEmail
    }

    fun maskPhone(phone: String): String {
        return if (phone.length >= 11) {
            // Indices 3 to 6 are replaced, so 13812345678 becomes 138****5678; numbers shorter
            // than 11 characters come back as they are.
            phone.replaceRange(3, 7, "****").toString()
        } else {
            phone
        }
    }


}
