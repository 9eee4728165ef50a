/*
 * Rounds floats to Int with halves upward, e.g. 2.5 gives 3 and -2.5 gives -2.
 */
package util

object MathUtils {
    fun round(value: Float): Int = Math.round(value)
}
