/*
 * Callbacks from an UnlockVipDialog: an indexed selection, or a close.
 */
package app.norlanex

import ai.dialog.UnlockVipDialog

interface DialogActionListener {
    fun onSelect(dialog: UnlockVipDialog, which: Int)
    fun onClose()
}
