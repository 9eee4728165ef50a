/*
 * Whenever a ColorValueInputDialog attaches to the watched fragment manager, its callback becomes
 * the owning ColorPickerDialog; other fragments are ignored.
 */
package app.cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class SheetAttachListener(private val owner: ColorPickerDialog) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, frag: Fragment) {
        if (frag is ColorValueInputDialog) {
            frag.callback = owner
        }
    }
}
