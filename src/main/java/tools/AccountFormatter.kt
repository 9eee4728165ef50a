package tools

/** Masks an account for display: 138****5678, a***@mail.com. */
object AccountFormatter {
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        return phone.take(3) + "****" + phone.takeLast(4)
    }

    fun maskEmail(email: String?): String {
        val at = email?.indexOf('@') ?: -1
        if (at <= 0) return email ?: ""
        return email!!.take(1) + "***" + email.substring(at)
    }
}
