/*
 * Copies MenuFragment's presenter onto each ColorFragment or BeautyFragment as it attaches,
 * reading the value at attach time. Other fragment types are ignored.
 */
package idphoto.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(
    val menuFragment: MenuFragment
) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fm: FragmentManager,
        fragment: Fragment
    ) {
        when (fragment) {
            is ColorFragment -> {
                fragment.presenter = menuFragment.presenter
            }

            is BeautyFragment -> {
                fragment.presenter = menuFragment.presenter
            }
        }
    }
}
