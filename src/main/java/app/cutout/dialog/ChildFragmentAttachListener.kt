/*
 * Whenever a ColorPickerDialog attaches as a child, the hosting TextBackgroundDialog is set as its
 * listener, so picker updates reach the sheet's onUpdate.
 */
package app.cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(private val fragment: TextBackgroundDialog) : FragmentOnAttachListener {
    /**
     * The parameter shadows the field, so this.fragment is the hosting sheet and fragment is the
     * one attaching.
     */
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        (fragment as? ColorPickerDialog)?.listener = this.fragment
    }
}
