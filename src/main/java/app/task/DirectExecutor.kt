/*
 * Runs each submitted command at once, on the calling thread, with no queue or thread switch.
 */
package app.task

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
