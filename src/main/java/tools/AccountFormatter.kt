package tools

import account.binding.EditTextUtils

/** Masks an account for display, by the bind screens' rules (account.binding.EditTextUtils). */
object AccountFormatter {
    fun maskPhone(phone: String?): String = phone?.let(EditTextUtils::maskPhone).orEmpty()

    fun maskEmail(email: String?): String = email?.let(EditTextUtils::maskEmail).orEmpty()
}
