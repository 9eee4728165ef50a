/*
 * Single-method listener that receives two display flags in one call.
 */
package app.cutout.support

interface ToggleCallback {
    fun onToggle(showOriginal: Boolean, showActual: Boolean)
}
