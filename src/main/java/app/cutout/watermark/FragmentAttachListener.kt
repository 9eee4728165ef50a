/*
 * Passes the background fragment's callback to each CutoutColorFragment or CutoutAlbumFragment as
 * it attaches, and ignores every other fragment. binder.callback is read at attach time.
 */
package app.cutout.watermark

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(private val binder: CutoutBackgroundFragment) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is CutoutColorFragment -> {
                fragment.callback = binder.callback
            }

            is CutoutAlbumFragment -> {
                fragment.listener = binder.callback
            }
        }
    }
}
