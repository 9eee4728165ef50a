/*
 * Picks one of three behaviours from the index given at construction and casts the stored argument
 * to the type that behaviour needs, so an argument of the wrong type fails with a
 * ClassCastException when invoked. Index 0 builds a saved-state controller for the owner, 1 opens
 * a photo wall sheet, and every other index builds a retouch template adapter.
 */
package androidx.savedstate

import androidx.fragment.app.FragmentManager
import app.base.ui.BaseBottomSheetDialogFragment
import app.cutout.support.EnhanceActionHandler
import app.cutout.support.EnhanceAiEraserLayout
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import retouch.AIRetouchTemplateAdapter

// Runs one of several small actions, chosen by index.
class SavedStateAction(private val arg: Any?, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> SavedStateRegistryController.create(arg as SavedStateRegistryOwner)
            1 -> {
                val iDPhotoSizeActivity = arg as IDPhotoSizeActivity
                val sheet: BaseBottomSheetDialogFragment = PhotoWallSheet.Factory.newInstance(false, 0, false, 0, false, 60)
                val supportFragmentManager: FragmentManager = iDPhotoSizeActivity.supportFragmentManager
                sheet.show(supportFragmentManager, "")
                // Returns Unit, so callers of this branch get no value back from the shown sheet.
                Unit
            }
            else -> {
                val layout = arg as EnhanceAiEraserLayout
                // Any index other than 0 and 1 lands here; the handler is built from the same
                // layout and 0.
                AIRetouchTemplateAdapter(layout.activity, EnhanceActionHandler(layout, 0))
            }
        }
    }
}
