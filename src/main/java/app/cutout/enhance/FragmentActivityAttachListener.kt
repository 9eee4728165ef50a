/*
 * Wires fragments to the batch enhance activity as they attach. The quit dialog, the VIP unlock
 * dialog, the save settings sheet and the confirm dialog each get the activity as their listener,
 * presenter or callback. Because this runs on every attach, fragments that the fragment manager
 * restores by itself are wired too.
 */
package app.cutout.enhance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.dialog.BatchQuitDialog
import ai.dialog.ConfirmDialog
import ai.dialog.UnlockVipDialog
import cutout.save.SaveSettingsSheet
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class FragmentActivityAttachListener(private val activity: BatchEnhanceActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The checks are exclusive and ordered, and any other fragment type is left alone.
        if (fragment is BatchQuitDialog) {
            fragment.quitListener = activity
        } else if (fragment is UnlockVipDialog) {
            fragment.listener = activity
        } else if (fragment is SaveSettingsSheet) {
            fragment.presenter = activity
        } else if (fragment is ConfirmDialog) {
            fragment.callback = activity
        }
    }
}
