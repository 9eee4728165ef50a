/*
 * Reports batch progress as completed out of total, then signals completion.
 */
package app.cutout.listener

interface ProgressListener {
    fun onProgressUpdate(completed: Int, total: Int)
    fun onDone()
}
