/*
 * Declares one no-argument callback, onClose, for implementers to receive.
 */
package app.account.fragment

interface DialogCloseListener {
    fun onClose()
}
