/*
 * Prints the load failure's stack trace and does nothing else.
 */
package app.cutout.layout

class RetouchLoadErrorHandler(private val exception: Throwable) {
    fun handle() {
        exception.printStackTrace()
    }
}
