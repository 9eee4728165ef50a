package cutout.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.melvovan.drararix.module.cutout.databinding.CutoutRetouchPopBinding

/** The hint under the done button, its arrow pointing up at it, that painted strokes wait to be applied. */
class RetouchPopup(activity: Activity) : PopupWindow() {

    val binding: CutoutRetouchPopBinding = CutoutRetouchPopBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        isFocusable = false
        isOutsideTouchable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the hint below the anchor, its end edge at the anchor's end, moved by the offsets. */
    fun show(anchor: View, offsetX: Int, offsetY: Int) {
        PopupWindowCompat.showAsDropDown(this, anchor, offsetX, offsetY, Gravity.END)
    }
}
