/*
 * Wires the home fragment into dialogs as they attach. UnlockVipDialog receives it as its listener
 * and AigcConfirmDialog as its callback; any other fragment is left alone.
 */
package app.studio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.norlanex.AigcConfirmDialog
import app.norlanex.UnlockVipDialog

class FragmentAttachListener3(
    private val owner: NewHomeFragment
) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = owner
        } else if (fragment is AigcConfirmDialog) {
            fragment.callback = owner
        }
    }
}
