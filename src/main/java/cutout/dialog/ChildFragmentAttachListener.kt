/*
 * Gives the sheet to every ColorPickerSheet attached through this listener as its listener, so
 * picked colors reach that sheet; other fragments are ignored.
 */
package cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(val sheet: TextShadowSheet) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ColorPickerSheet) {
            fragment.listener = sheet
        }
    }
}
