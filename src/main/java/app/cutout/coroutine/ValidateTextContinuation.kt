/*
 * Calls the stored ApplyFontAction once for each validation result it receives.
 */
package app.cutout.coroutine

import cutout.dialog.ApplyFontAction

class ValidateTextContinuation(
    private val onValidated: ApplyFontAction
) {

    operator fun invoke(isValid: Boolean) {
        onValidated()
    }
}
