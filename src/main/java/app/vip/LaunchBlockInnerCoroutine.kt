/*
 * Holds a suspend block and returns its result when `run` is called.
 */
package app.vip

class LaunchBlockInnerCoroutine(
    private val block: suspend () -> Any?,
    ) {

    suspend fun run() :Any? {
        return block()
    }
}
