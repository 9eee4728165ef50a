/*
 * Listens to a fragment manager's attach events. For five known dialog and fragment types, it
 * points their listener, callback or presenter field at the ID photo editor, so their events reach
 * it. Other fragments are left untouched, and only the first matching branch runs.
 */
package app.idphoto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.enhance.SaveImageSheet
import app.norlanex.ConfirmDialog
import ai.dialog.UnlockVipDialog
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import cutout.dialog.BatchQuitDialog
import idphoto.ui.MenuFragment

/** Wires child fragments once they attach to the activity. */
class ActivityAttachListener(private val activity: EditIDPhotoActivity) : FragmentOnAttachListener {
    /**
     * Runs as each fragment attaches. The listener must be registered before the fragments attach,
     * or fragments attached earlier stay unwired.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = activity
        } else if (fragment is SaveImageSheet) {
            fragment.listener = activity
        } else if (fragment is BatchQuitDialog) {
            fragment.callback = activity
        } else if (fragment is MenuFragment) {
            fragment.presenter = activity
        } else if (fragment is ConfirmDialog) {
            fragment.listener = activity
        }
    }
}
