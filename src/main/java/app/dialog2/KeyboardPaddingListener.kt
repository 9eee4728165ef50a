package app.dialog2

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

class KeyboardPaddingListener(
    val decorView: View,
    val activity: WebViewActivity,
    val rootGroup: ViewGroup,
) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        Log.d("layout_trace","onGlobalLayout")
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The first pass records the full visible height; later passes pad the bottom by what the keyboard covers
        if (activity.visibleFrameHeight == 0) {
            activity.visibleFrameHeight = rect.height()
        } else {
            if (activity.visibleFrameHeight != rect.height()) {
                // E.g. stored 2000 and visible 1200 give a bottom padding of basePaddingBottom + 800.
                val dimen = activity.visibleFrameHeight - rect.height()
                rootGroup.setPadding(rootGroup.paddingLeft, rootGroup.paddingTop, rootGroup.paddingRight, activity.basePaddingBottom + dimen)
            } else {
                rootGroup.setPadding(rootGroup.paddingLeft, rootGroup.paddingTop, rootGroup.paddingRight, activity.basePaddingBottom)
            }
        }
        // Removed after one pass, so each instance adjusts the padding once.
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
