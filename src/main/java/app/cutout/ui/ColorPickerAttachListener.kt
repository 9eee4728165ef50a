/*
 * Sets the owning ShadowConfigFragment as the listener of every ColorPickerDialog attached to the
 * FragmentManager this is registered with, and ignores every other fragment.
 */
package app.cutout.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.dialog.ColorPickerDialog

class ColorPickerAttachListener(val owner: ShadowConfigFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is ColorPickerDialog) {
            fragment.listener = owner
        }
    }
}
