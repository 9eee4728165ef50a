/*
 * Defines a single-method callback for reporting a dismissal.
 */
package cutout.dialog

interface DismissCallback {
    fun onDismiss()
}
