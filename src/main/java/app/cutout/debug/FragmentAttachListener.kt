/*
 * Hooks into fragment attachment so that each PhotoWallSheet attached through the observed
 * FragmentManager reports its results to the test activity; all other fragments are ignored.
 */
package app.cutout.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity

class FragmentAttachListener(private val activity: CutoutTestActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallSheet) {
            // The listener is set on attach rather than at creation, so a sheet that the manager
            // restores is wired up again too.
            fragment.setResultListener(activity)
        }
    }
}
