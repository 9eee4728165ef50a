/*
 * Provides two extension helpers named invoke. One pulls the content layout upward when the
 * product rows are taller than their recycler; the other sets a dialog's aspect ratio and
 * refreshes its label.
 */
package app.vip

import android.view.ViewGroup
import brabeto.BrabeToInputDialog
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity

object PurchaseLayoutListener {
    fun AiPointPurchaseActivity.invoke(itemHeight: Int) {
        val recyclerHeight = binding.productRecycler.measuredHeight
        val contentHeight = productAdapter.value.items.size * itemHeight
        if (contentHeight > recyclerHeight) {
            val lp = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // For example, with recycler 600, four 200-pixel rows (800) and a margin of 40, the
            // new margin is 600 − 800 + 40 = −160.
            lp.topMargin =
                recyclerHeight - contentHeight + lp.topMargin
            binding.contentLayout.layoutParams = lp
        }
    }

    fun BrabeToInputDialog.invoke(aspectRatio: String) {
        this.aspectRatio = aspectRatio
        updateAspectRatioText()
    }
}
