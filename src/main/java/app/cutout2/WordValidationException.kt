/*
 * Exception that pairs a numeric status with a message, for failed word validation.
 */
package app.cutout2

data class WordValidationException(val status: Int, val msg: String): Exception(msg)
