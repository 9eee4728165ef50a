package com.pelnemex.common

import android.util.Patterns

object StringUtil {
    @JvmStatic
    fun isEmail(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    @JvmStatic
    fun isValidCaptcha(text: String?): Boolean = !text.isNullOrEmpty() && text.all(Char::isDigit)
}
