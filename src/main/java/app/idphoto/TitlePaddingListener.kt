/*
 * One-shot layout listener. It grows the editor's title bar by the status bar inset and moves its
 * top padding to that inset, so the content sits below the status bar.
 */
package app.idphoto

import android.view.View
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

class TitlePaddingListener(private val activity: EditIDPhotoActivity) : View.OnLayoutChangeListener {
  override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    // Removed first so the inset is added once; the layout this triggers would otherwise grow the
    // bar again.
    v.removeOnLayoutChangeListener(this)
    val params = activity.binding.titleLayout.layoutParams
    params.height += activity.statusBarInset
    activity.binding.titleLayout.layoutParams = params
    activity.binding.titleLayout.setPadding(activity.binding.titleLayout.paddingLeft, activity.statusBarInset, activity.binding.titleLayout.paddingRight, activity.binding.titleLayout.paddingBottom)
  }
}
