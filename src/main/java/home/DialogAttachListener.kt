/*
 * Whenever one of two dialogs attaches to the watched fragment manager, sets the
 * NewCreativeFragment host as the UnlockVipDialog's listener or as the AigcConfirmDialog's
 * callback. Any other fragment is ignored.
 */
package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import ai.dialog.AigcConfirmDialog
import ai.dialog.UnlockVipDialog

/**
 * Like HostAttachListener, but without PhotoWallSheet.
 */
internal class DialogAttachListener(private val host: NewCreativeFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is UnlockVipDialog -> fragment.listener = host
            is AigcConfirmDialog -> fragment.callback = host
        }
    }
}
