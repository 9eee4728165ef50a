/*
 * Whenever a fragment attaches to the watched fragment manager, passes the HomeFragment2 host to
 * it. A PhotoWallSheet gets it as result listener, an UnlockVipDialog as listener and an
 * AigcConfirmDialog as callback. Other fragments are left untouched.
 */
package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import ai.dialog.AigcConfirmDialog
import ai.dialog.UnlockVipDialog
import app.photowall.PhotoWallSheet

internal class HostAttachListener(private val host: HomeFragment2) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is PhotoWallSheet -> fragment.setResultListener(host)
            is UnlockVipDialog -> fragment.listener = host
            is AigcConfirmDialog -> fragment.callback = host
        }
    }
}
