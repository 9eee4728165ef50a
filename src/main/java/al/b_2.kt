package al

object b_2 {
    @JvmStatic
    fun <T> a(obj: T?, message: String): T = obj ?: throw NullPointerException(message)
}
