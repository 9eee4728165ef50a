/*
 * Routes each ColorPickerSheet attached through the watched FragmentManager to the shadow adjust
 * fragment.
 */
package app.cutout.watermark

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import cutout.dialog.ColorPickerSheet

class AttachListener(val watermarkFragment: ShadowAdjustFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        // Other fragment types are ignored, and a sheet attached before this listener was
        // registered is not hooked.
        if (fragment is ColorPickerSheet) {
            fragment.listener = watermarkFragment
        }
    }
}
