/*
 * Relays every fragment attached through the watched FragmentManager, together with that manager,
 * to the bottom sheet's onChildFragmentAttached.
 */
package app.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

internal class BottomSheetFragmentAttachListener(private val fragment: BaseBottomSheetDialogFragment<*>) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        this.fragment.onChildFragmentAttached(fragmentManager, fragment)
    }
}
