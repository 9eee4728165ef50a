/*
 * Connects fragments to their host as the FragmentManager attaches them, so dialogs and sheets can
 * call back into the screen that shows them. Kind 0 treats target as EditIDPhotoActivity and hands
 * it to each known fragment type as listener, callback or presenter. Any other kind treats target
 * as a PhotoWallSheet and only links AiMaterialConfirmDialog. This runs on every attach, so a
 * restored fragment is linked the same way as a new one.
 */
package cutout.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import cutout.dialog.BatchQuitDialog
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.norlanex.AiMaterialConfirmDialog
import app.norlanex.ConfirmDialog
import app.norlanex.UnlockVipDialog
import app.cutout.enhance.SaveImageSheet
import account.password.FunctionGuideBottomSheet
import idphoto.ui.MenuFragment
import app.photowall.PhotoWallSheet
import app.cutout.watermark.RemoveWatermarkFragment

// kind selects which of the two attach callbacks this instance runs.
public class FragmentAttachListener(@JvmField val target: Any, @JvmField val kind: Int) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                val activity = target as EditIDPhotoActivity
                with(activity) {
                    // The first matching type wins, and other fragments are left untouched.
                    // RemoveWatermarkFragment gets bottomSheetCallback rather than the activity.
                    when (fragment) {
                        is UnlockVipDialog -> fragment.listener = this
                        is SaveImageSheet -> fragment.listener = this
                        is BatchQuitDialog -> fragment.callback = this
                        is MenuFragment -> fragment.presenter = this
                        is RemoveWatermarkFragment -> fragment.setListener(bottomSheetCallback)
                        is ConfirmDialog -> fragment.listener = this
                        is FunctionGuideBottomSheet -> fragment.listener = this
                    }
                }
            }

            else -> {
                val sheet = target as PhotoWallSheet
                if (fragment is AiMaterialConfirmDialog) {
                    fragment.setListener(sheet)
                }
            }
        }
    }
}
