/*
 * Confirm callback with an int argument; its default body ignores it.
 */
package ai.dialog

interface ConfirmListener {
    fun onConfirm(extra: Int) {}
}
