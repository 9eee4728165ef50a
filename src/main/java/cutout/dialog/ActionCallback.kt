/*
 * Callback that receives an optional action string as a result, plus a completion signal.
 */
package cutout.dialog

interface ActionCallback {
    fun onResult(action: String?)
    fun onDone()
}
