package app.vip.ui

import android.view.View
import com.pelnemex.payment.bean.GoodsData

/** A goods row of GoodsAdapter tapped: it becomes the selection (as app.cutout.ModeClickListener's goods rows do). */
class ProductClickListener(
    private val adapter: GoodsAdapter,
    private val position: Int,
    private val data: GoodsData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val previousPosition = adapter.selectedPosition
        if (previousPosition != position) {
            adapter.selectedPosition = position
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(position)
            adapter.selectionListener.invoke(data, true)
        }
    }
}
