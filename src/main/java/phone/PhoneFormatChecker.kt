package phone

import app.util.PhoneValidator

/** Phone checks of the bind and login screens. */
object PhoneFormatChecker {
    @JvmStatic
    fun isMainland(): Boolean = PhoneValidator.isMainland()

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        phone != null && phone.matches(Regex(if (isMainland()) "1\\d{10}" else "\\+?\\d{5,15}"))

    @JvmStatic
    fun isOneKeyEnabled(): Boolean = PhoneValidator.isEnabled()
}
