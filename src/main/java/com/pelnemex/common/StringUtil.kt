package com.pelnemex.common

import android.util.Patterns

object StringUtil {
    @JvmStatic
    fun isEmail(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
