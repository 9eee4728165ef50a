/*
 * Hands the host's colorListener to ColorFragment and BeautyFragment as they attach, and ignores
 * other fragments. It must be registered before those fragments attach.
 */
package app.cutout.idphoto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(private val host: ColorListenerHost) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is ColorFragment -> {
                fragment.colorListener = host.colorListener
            }

            is BeautyFragment -> {
                fragment.colorListener = host.colorListener
            }
        }
    }
}
