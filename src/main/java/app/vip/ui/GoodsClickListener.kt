package app.vip.ui

import android.annotation.SuppressLint
import android.view.View
import com.pelnemex.payment.bean.GoodsData

/** A goods card tapped: it becomes the selection (as VipOverseaAdapter's cards do). */
class GoodsClickListener(
    private val adapter: VipGoodsAdapter,
    private val position: Int,
    private val item: GoodsData
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onGoodsSelected(item)
    }
}
