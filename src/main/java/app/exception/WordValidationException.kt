/*
 * Exception carrying a numeric status; msg also becomes its message.
 */
package app.exception

data class WordValidationException(val status: Int, val msg: String) : Exception(msg) {
}
