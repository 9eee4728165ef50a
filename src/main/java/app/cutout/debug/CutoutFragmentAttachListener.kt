/*
 * Whenever a PhotoWallSheet is attached, gives it the held CutoutTestActivity as its result
 * listener; any other fragment is ignored.
 */
package app.cutout.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity

class CutoutFragmentAttachListener(
    val activity: CutoutTestActivity
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is PhotoWallSheet -> {
                fragment.setResultListener(activity)
            }
        }
    }
}
