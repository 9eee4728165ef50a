package com.pelnemex.common

import java.util.Locale

object LanguageMap {
    @JvmStatic
    fun getLangName(language: String): String = Locale(language).getDisplayLanguage(Locale.ENGLISH)

    /** "zh_CN" / "zh-CN" style code to the server's "zh-CN" form. */
    @JvmStatic
    fun androidLCToServerLC(code: String?): String = code.orEmpty().replace('_', '-')
}
