/*
 * When a child fragment attaches, sets UnlockVipDialog's listener or AigcConfirmDialog's callback
 * to the owning HomeFragment and ignores every other fragment, so dialogs shown in the child
 * manager report back to it.
 */
package home

import ai.dialog.AigcConfirmDialog
import ai.dialog.UnlockVipDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(private val owner: HomeFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = owner
        } else if (fragment is AigcConfirmDialog) {
            fragment.callback = owner
        }
    }
}
