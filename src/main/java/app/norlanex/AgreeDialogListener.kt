/*
 * Callbacks that report whether the user agreed or disagreed in a DialogFragment, with an int
 * code.
 */
package app.norlanex

import androidx.fragment.app.DialogFragment

interface AgreeDialogListener {
    fun onDisagree(dialog: DialogFragment, which: Int)
    fun onAgree(dialog: DialogFragment, which: Int)
}
