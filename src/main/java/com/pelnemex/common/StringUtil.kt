package com.pelnemex.common

import android.util.Patterns

object StringUtil {
    @JvmStatic
    fun isEmail(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** A captcha is digits only (its length is checked by the callers). */
    @JvmStatic
    fun isValidCaptcha(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }
}
