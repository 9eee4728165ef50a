/*
 * Shows a tip popup above the first item of the batch list. After a 500 ms delay it stops if the
 * activity is destroyed or item 0 has no view holder yet. It measures the BatchEditPopup content
 * against the window's visible frame, places it over the item and keeps it inside the frame's
 * height. The popup is handed to DismissDialogTask after 3 s, and then m is called on the store's
 * mmkv, if present.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.graphics.Rect
import android.view.View.MeasureSpec
import androidx.core.widget.PopupWindowCompat
import app.cutout.dialog.BatchEditPopup
import app.cutout.dialog.DismissDialogTask
import app.storage2.MmkvStore
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import kotlinx.coroutines.delay

internal suspend fun showTapEditTips(activity: LorroVexActivity) {
    delay(500)
    if (activity.isDestroyed) return

    val holder = activity.binding.batchRecycler.findViewHolderForLayoutPosition(0)
    val anchor = holder?.itemView ?: return

    val dialog = BatchEditPopup(activity)
    // Converts dp to px with rounding: at density 3, 6 dp gives 18 px and 12 dp gives 36 px.
    var paddingValue = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
    var popupPaddingBottom = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
    dialog.isClippingEnabled = true

    val popViewContainer = dialog.contentView

    val displayFrame = Rect().also { popViewContainer.getWindowVisibleDisplayFrame(it) }
    val displayWidth = displayFrame.width()
    val displayHeight = displayFrame.height()

    val dialogWidth = dialog.width
    // A width of -1 (MATCH_PARENT) is measured exactly to the visible frame, -2 (WRAP_CONTENT) is
    // measured as UNSPECIFIED, and any other value is used as an exact pixel size. The height
    // follows the same rule.
    val widthSize = if (dialogWidth != -1) {
        MeasureSpec.getSize(dialogWidth)
    } else {
        displayWidth
    }
    val widthMode = if (dialogWidth == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
    val heightSize = if (dialog.height != -1) {
        MeasureSpec.getSize(dialog.height)
    } else {
        displayHeight
    }
    val heightMode = if (dialog.height == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
    val widthSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
    val heightSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
    popViewContainer.measure(widthSpec, heightSpec)

    val x = popViewContainer.measuredWidth
    val y = popViewContainer.measuredHeight

    val xOff = paddingValue
    // showAsDropDown offsets from the anchor's bottom, so subtracting the popup and anchor heights
    // lifts the popup above the anchor. The padding then lowers it so its bottom sits 12 dp below
    // the anchor's top edge.
    val yOff = popupPaddingBottom - y - anchor.height
    val locations = IntArray(2)
    anchor.getLocationInWindow(locations)

    val top = locations[1]
    val anchorHeight = anchor.height
    val bottom = top + anchorHeight
    // Centres the popup on the anchor, then shifts it right by 6 dp: an anchor 300 wide, a popup
    // 200 wide and density 3 give 150 - 100 + 18 = 68.
    val left = (anchor.width / 2) - (x / 2) + xOff
    val heightInBottom = yOff + bottom
    // Example: anchor top 400, anchor height 200, popup height 150 and padding 36 give yOff -314
    // and a top at 286, which is used as it is. With anchor top 50 the top would be -64, so
    // yOffset -250 pins the popup to the window top.
    val yOffset = when {
        heightInBottom < 0 -> -bottom
        heightInBottom + y > displayHeight -> displayHeight - bottom - y
        else -> yOff
    }

    PopupWindowCompat.showAsDropDown(dialog, anchor, left, yOffset, 0)
    popViewContainer.postDelayed(DismissDialogTask(dialog), 3000L)

    MmkvStore.getInstance().mmkv?.m("key_show_batch_edit", false)
}
