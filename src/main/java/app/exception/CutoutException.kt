/*
 * Wraps a cause exception with an integer error code, both shown by toString.
 */
package app.exception

open class CutoutException(val exception: Exception, val errorCode: Int) : Exception(exception) {
    override fun toString(): String {
        return "CutoutException(errorCode=$errorCode, exception=${exception.message})"
    }
}
