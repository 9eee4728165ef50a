/*
 * Exception built from a message and passed to CutoutException with code -1011.
 */
package app.cutout2

data class ForceLoginException(val msg: String): CutoutException(Exception(msg), -1011)
