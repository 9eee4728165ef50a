/*
 * Makes the save-image sheet the listener of each ConfirmDialog or FunctionGuideBottomSheet as it
 * attaches to the fragment manager. Other fragments are ignored.
 */
package app.cutout.enhance

import account.password.FunctionGuideBottomSheet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.norlanex.ConfirmDialog

class SaveImageAttachListener(
    val sheet: SaveImageSheet
) : FragmentOnAttachListener {

    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        // Both branches are needed because the listener field sits on two unrelated types.
        when (fragment) {
            is ConfirmDialog -> {
                fragment.listener = sheet
            }

            is FunctionGuideBottomSheet -> {
                fragment.listener = sheet
            }
        }
    }
}
