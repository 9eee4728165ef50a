/*
 * When child fragments attach, hands them the host's callback: only ColorFragment and
 * CutoutAlbumFragment instances receive it.
 */
package app.cutout.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(private val host: ChangeBackgroundFragment) : FragmentOnAttachListener {
    /**
     * Reads host.callback when each child attaches, so a later change to it does not reach
     * children that are already attached.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ColorFragment) {
            fragment.callback = host.callback
        } else if (fragment is CutoutAlbumFragment) {
            fragment.callback = host.callback
        }
    }
}
