/*
 * Exception carrying an integer status; msg also becomes the Exception message.
 */
package ellerex

data class ElleRexException(val status: Int, val msg: String?) : Exception(msg)
