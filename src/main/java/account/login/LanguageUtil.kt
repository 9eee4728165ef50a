package account.login

import java.util.Locale

object LanguageUtil {
    /** Chinese written in traditional characters: the Hant script, or Taiwan, Hong Kong or Macau. */
    @JvmStatic
    fun isTraditionalChinese(): Boolean {
        val locale = Locale.getDefault()
        return locale.language == "zh" && (locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO"))
    }
}
