/*
 * Gives every ColorPickerDialog that attaches to the watched fragment manager the
 * TextShadowFragment as its listener, setting it again on each attach.
 */
package app.cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ColorPickerAttachListener(val owner: TextShadowFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ColorPickerDialog) {
            fragment.listener = owner
        }
    }
}
