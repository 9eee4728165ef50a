/*
 * Sets up a wrap-content popup with a transparent background that shows the batch-edit layout. It
 * takes no focus and ignores outside touches.
 */
package cutout.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import com.melvovan.drararix.lib.common.view.pop.RelativePopupWindow
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchEditPopBinding

class BatchEditPopup(val activity: Activity) : RelativePopupWindow() {

    init {
        val binding = CutoutBatchEditPopBinding.inflate(LayoutInflater.from(activity), null, false)
        contentView = binding.root

        isFocusable = false
        isOutsideTouchable = false
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The transparent drawable lets only the inflated layout's own background show.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
