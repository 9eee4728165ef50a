/*
 * Hands the save sheet to child dialogs as they attach, as the callback of a ConfirmDialog or the
 * listener of a TermsLinkClickListener fragment; other fragments are left alone.
 */
package cutout.save

import ai.dialog.ConfirmDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.dialog.TermsLinkClickListener

internal class FragmentAttachListener(
    private val sheet: SaveImageSheet,
) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fm: FragmentManager, fragment: Fragment,
    ) {
        if (fragment is ConfirmDialog) {
            fragment.callback = sheet
        } else if (fragment is TermsLinkClickListener) {
            fragment.listener = sheet
        }
    }
}
