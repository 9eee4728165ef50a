/*
 * Hands the owning ModifySizeFragment's size-selection callback to size pages as they attach to
 * its child fragment manager. CalneMexFragment gets it as listener, CutoutCropFragment as
 * callback; other fragments are ignored. The callback is read at attach time only.
 */
package app.cutout.modifysize

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.watermark.CutoutCropFragment
import app.cutout.watermark.CalneMexFragment

class ModifySizeAttachListener(private val fragment: ModifySizeFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is CalneMexFragment -> {
                fragment.listener = this.fragment.getSizeSelectionListener()
            }
            is CutoutCropFragment -> {
                fragment.callback = this.fragment.getSizeSelectionListener()
            }
        }
    }
}
