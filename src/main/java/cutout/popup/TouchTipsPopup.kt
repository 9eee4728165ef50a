package cutout.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.melvovan.drararix.lib.common.view.pop.RelativePopupWindow
import com.melvovan.drararix.module.cutout.databinding.CutoutTouchImageTipsPopBinding

/** The tip that asks the user to paint over what should go before pressing done; a tap outside closes it. */
class TouchTipsPopup(activity: Activity) : RelativePopupWindow() {

    val binding: CutoutTouchImageTipsPopBinding = CutoutTouchImageTipsPopBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        isFocusable = false
        isOutsideTouchable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the tip centred above the anchor, moved by the offsets. */
    fun show(anchor: View, offsetX: Int, offsetY: Int) {
        showRelativeTo(anchor, offsetX, offsetY)
    }
}
