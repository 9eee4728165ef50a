/*
 * Exception that carries a numeric status along with its message, for failed file validation.
 */
package app.cutout2

data class FileValidationException(val status: Int, val msg: String): java.lang.Exception(msg)
