/*
 * Thread whose run executes the given block once on the new thread.
 */
package app.thread

class InvokeThread(
    private val block: () -> Unit
) : Thread() {

    override fun run() {
        block()
    }
}
