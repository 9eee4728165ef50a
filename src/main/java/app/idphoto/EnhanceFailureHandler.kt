/*
 * Reacts to a failed enhance request. It turns the editor's enhance switch off, greys its label,
 * and posts a CancelClickListener one second later. It then shows a login prompt for
 * ForceLoginException, or else a timeout or failure toast.
 */
package app.idphoto

import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.cutout2.ForceLoginException
import imageutil.ToastUtils

/** Enhance failure handler: resets the toggle and shows the failure toast. */
class EnhanceFailureHandler(private val activity: EditIDPhotoActivity) : (Int, Exception) -> Unit {
  override fun invoke(reason: Int, e: Exception) {
    val b = activity.binding as CutoutActivityEditIdphotoBinding
    // Clearing the listener first keeps the reset from running the switch's change handler; it is
    // not reattached here.
    b.enhanceSwitchBtn.setOnCheckedChangeListener(null)
    b.enhanceSwitchBtn.isChecked = false
    val b2 = activity.binding as CutoutActivityEditIdphotoBinding
    b2.enhanceTv.setTextColor(ContextCompat.getColor(activity, R.color.color8C8B99))
    val binding = activity.binding
    binding.root.postDelayed(CancelClickListener(activity), 1000L)
    // -1 marks a timeout
    val resId = if (reason == -1) R.string.key_process_timeout else R.string.key_process_failed
    if (e is ForceLoginException) {
      activity.showLoginRequired(true)
    } else {
      ToastUtils.showDraraRixToast(activity, activity.getString(resId), 28)
    }
  }
}
