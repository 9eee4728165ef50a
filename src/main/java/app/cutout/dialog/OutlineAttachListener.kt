/*
 * Whenever a ColorPickerDialog attaches, it gets the owning OutlineSheet as its listener, so
 * picked colors reach that sheet.
 */
package app.cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class OutlineAttachListener(private val owner: OutlineSheet) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, frag: Fragment) {
        if (frag is ColorPickerDialog) {
            frag.listener = owner
        }
    }
}
