/*
 * Links dialogs attached to the host's fragment manager back to the host. An UnlockVipDialog gets
 * the host as its listener, an AigcConfirmDialog gets it as its callback, and other fragments are
 * left untouched.
 */
package app.studio

import app.norlanex.AigcConfirmDialog
import app.norlanex.UnlockVipDialog

class FragmentAttachListener2(
    private val host: CreativeFragment
) : androidx.fragment.app.FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = host
        } else if (fragment is AigcConfirmDialog) {
            fragment.callback = host
        }
    }
}
