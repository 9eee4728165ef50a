/*
 * Whenever a ColorPickerSheet attaches to the fragment manager this listener is registered on,
 * sets that sheet's listener to the given TextBackgroundSheet so picked colors reach it. Other
 * fragments are ignored.
 */
package cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(private val backgroundFragment: TextBackgroundSheet) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is ColorPickerSheet -> fragment.listener = backgroundFragment
        }
    }
}
