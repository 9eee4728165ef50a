/*
 * A single agree callback for a DialogFragment, carrying an int code.
 */
package app.norlanex

import androidx.fragment.app.DialogFragment

interface DialogConfirmListener {
    fun onAgree(dialog: DialogFragment, which: Int)
}
