/*
 * Runs each submitted task at once, synchronously, on the calling thread.
 */
package executor

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
