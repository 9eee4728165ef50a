/*
 * Sets the given TextOutlineSheet as listener on each ColorPickerSheet attached to the fragment
 * manager it watches, so picker color events reach that sheet.
 */
package cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ColorSheetAttachListener(
    private val owner: TextOutlineSheet
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ColorPickerSheet) {
            fragment.listener = owner
        }
    }
}
