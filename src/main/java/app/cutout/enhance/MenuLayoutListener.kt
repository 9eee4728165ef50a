package app.cutout.enhance

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class MenuLayoutListener(private val activity: PhotoEnhanceActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the height and padding are added only once; a later layout pass would
        // otherwise grow menuContainer by bottomBarInset again.
        view.removeOnLayoutChangeListener(this)
        activity.binding.menuContainer.updateLayoutParams {
            height += activity.bottomBarInset
        }
        activity.binding.menuContainer.updatePadding(bottom = activity.bottomBarInset)
    }
}
