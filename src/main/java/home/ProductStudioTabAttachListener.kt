/*
 * Gives every UnlockVipDialog that attaches through the watched fragment manager the tab fragment
 * as its listener, so the dialog's callbacks reach that fragment.
 */
package home

import ai.dialog.UnlockVipDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

internal class ProductStudioTabAttachListener(private val tabFragment: ProductStudioTabFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = tabFragment
        }
    }
}
