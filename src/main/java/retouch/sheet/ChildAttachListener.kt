/*
 * Registered on a sheet's child fragment manager, it makes each attaching PhotoWallSheet report
 * its results to the owning ImageRetouchSheet, ignoring other fragments.
 */
package retouch.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet

class ChildAttachListener(private val owner: ImageRetouchSheet) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, child: Fragment) {
        if (child is PhotoWallSheet) {
            child.setResultListener(owner)
        }
    }
}
