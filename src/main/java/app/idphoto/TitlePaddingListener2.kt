package app.idphoto

import android.view.View
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity

class TitlePaddingListener(val activity: IDPhotoSizeActivity) : View.OnLayoutChangeListener {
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
        // The listener removes itself first so the padding is applied once. Otherwise every later
        // layout would grow the title again.
        view.removeOnLayoutChangeListener(this)
        with(activity.binding) {
            val params = titleLayout.layoutParams
            // statusBarInset is added to the height and also replaces the top padding. For example,
            // height 56 with statusBarInset 24 becomes 80 with 24 top padding.
            params.height += activity.statusBarInset
            titleLayout.layoutParams = params
            titleLayout.setPadding(
                    titleLayout.paddingLeft,
                    activity.statusBarInset,
                    titleLayout.paddingRight,
                    titleLayout.paddingBottom
            )

            // Only the list's bottom padding changes.
            sizeRecycler.setPadding(
                    sizeRecycler.paddingLeft,
                    sizeRecycler.paddingTop,
                    sizeRecycler.paddingRight,
                    activity.bottomBarInset
            )
        }
    }
}
