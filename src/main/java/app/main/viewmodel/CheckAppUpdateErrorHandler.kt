/*
 * Prints the stack trace, then hands the error and a prefixed StringBuilder to b_2.b.
 */
package app.main.viewmodel

class CheckAppUpdateErrorHandler(private val error :Throwable) {
    public fun handle() {
        error.printStackTrace()
        androidx.concurrent.futures.b_2.b(error, StringBuilder("Check update error: "))
    }
}
