/*
 * One callback type shared by two screens and chosen by kind: 0 switches the main activity to a
 * tab index, and any other kind deletes one image from the retouch activity's list.
 */
package app.studio

import androidx.fragment.app.Fragment
import app.bitmap3.showSimpleToast
import app.retouch.RetouchMode
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import cutout.retouch.RetouchImageSheet

// Shared callback; kind selects which behaviour runs.
class DispatchLambda(private val kind: Int, private val fragment: Fragment) : Function1<Any?, Any?> {
    override fun invoke(a0: Any?): Any? {
        return when (kind) {
            0 -> run {
                // The fragment must match kind and a0 must be an Int, or the casts throw.
                val fragment = fragment as NewHomeFragment
                // a0 is the tab index, and nothing is selected when the host activity isn't a
                // MainActivity.
                val index = a0 as Int
                (fragment.activity as? MainActivity)?.selectTab(index)
                Unit
            }
            else -> run {
                val sheet = fragment as RetouchImageSheet
                val index = a0 as Int
                // Works on a mutable copy of the image list; without a retouch activity or an
                // image list nothing changes.
                sheet.retouchActivity?.let { activity ->
                    val list = activity.imageList?.toMutableList() ?: return@let
                    // The toast shows before removal, and index must lie inside the list.
                    activity.applicationContext.showSimpleToast(activity.getString(R.string.key_delete))
                    list.removeAt(index)
                    // Removing the only image sets the current index to -1, resets the fix view,
                    // returns to manual mode and disables saving.
                    if (list.isEmpty()) {
                        activity.currentIndex = -1
                        (activity.binding as CutoutImageRetouchActivityBinding).fixImageView.resetAll(false)
                        activity.setEditMode(RetouchMode.MANUAL)
                        (activity.binding as CutoutImageRetouchActivityBinding).saveIv.isEnabled = false
                    }
                    // The copy replaces the list before navigation refreshes; removing index 1 of
                    // three images leaves two.
                    activity.imageList = list
                    activity.updateNavigation()
                }
                Unit
            }
        }
    }
}
