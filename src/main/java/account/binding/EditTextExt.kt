/*
 * Kotlin extension shortcuts that hand an EditText or Context straight to the matching
 * EditTextUtils call.
 */
package account.binding

import android.content.Context
import android.widget.EditText

fun EditText.showPassword() = EditTextUtils.showPassword(this)

fun EditText.hidePassword() = EditTextUtils.hidePassword(this)

/**
 * Negates isPasswordShown, so true means the text is masked.
 */
fun EditText.isPasswordMasked() = !EditTextUtils.isPasswordShown(this)

fun EditText.setOnDoneAction(onDone: () -> Unit) = EditTextUtils.setOnDoneAction(this, onDone)

fun Context.isGoogleKeyboard() = EditTextUtils.isGoogleKeyboard(this)
