package app.idphoto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.idphoto.IdPhotoFragment
import app.cutout.ui.RemoveWatermarkFragment
import app.cutout.dialog.BatchQuitDialog
import app.dialog.ItemSelectDialog
import ai.dialog.ConfirmDialog
import ai.dialog.UnlockVipDialog
import cutout.save.SaveImageSheet
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

/** Wires child fragments once they attach to the activity. */
class ActivityAttachListener(private val activity: EditIDPhotoActivity) : FragmentOnAttachListener {
    /**
     * Called for every fragment attached to this manager, including ones the system recreates, so
     * each gets its listener pointed at the current activity. Only the first matching type
     * applies.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = activity
        } else if (fragment is SaveImageSheet) {
            fragment.presenter = activity
        } else if (fragment is BatchQuitDialog) {
            fragment.quitListener = activity
        } else if (fragment is IdPhotoFragment) {
            fragment.actionListener = activity
        } else if (fragment is RemoveWatermarkFragment) {
            // This fragment takes the activity's back-press callback rather than the activity
            // itself.
            fragment.menuListener = activity.backPressCallback
        } else if (fragment is ConfirmDialog) {
            fragment.callback = activity
        } else if (fragment is ItemSelectDialog) {
            fragment.listener = activity
        }
    }
}
