/*
 * Callback interface for a single action notification with no arguments.
 */
package app.cutout.support

interface CutoutActionCallback {
    fun onActionTriggered()
}
