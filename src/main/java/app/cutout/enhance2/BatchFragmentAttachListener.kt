/*
 * Makes the batch activity the callback or listener of each known dialog or sheet as it attaches
 * to the fragment manager. Because it runs on every attach, fragments the manager restores are
 * reconnected as well.
 */
package app.cutout.enhance2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.norlanex.UnlockVipDialog
import app.norlanex.ConfirmDialog
import app.cutout.enhance.ImageSaveSettingsSheet
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import cutout.dialog.BatchQuitDialog

internal class BatchFragmentAttachListener(private val activity: BatchEnhanceActivity) :
    FragmentOnAttachListener {
    /**
     * The type checks are exclusive, so only the first matching branch assigns. Fragments of any
     * other type are left untouched.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is BatchQuitDialog) {
            fragment.callback = activity
        } else if (fragment is ConfirmDialog) {
            fragment.listener = activity
        } else if (fragment is UnlockVipDialog) {
            fragment.listener = activity
        } else if (fragment is ImageSaveSettingsSheet) {
            fragment.listener = activity
        }
    }
}
