/*
 * Drives a row of titles in which only the row at selectedPosition shows its indicator. Clicking a
 * title stores its position, rebinds every row and asks listener to scroll to it. After each bind,
 * a posted call gives listener.loadColorsForPanel the context, the row's position and the current
 * selection. It also passes a callback that performs the same select, rebind and scroll steps.
 */
package app.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.VipTitleListener
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.vip.databinding.VipItemVipTitleBinding

class VipTitleAdapter(
    val listener: VipTitleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val titles = ArrayList<String>()
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VipItemVipTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VipTitleViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val title = titles[position]
        with((holder as VipTitleViewHolder).binding) {
            ViewUtils.setVisible(indicator, selectedPosition == position)
            titleTv.text = title

            // post runs the call after binding returns. Since notifyDataSetChanged rebinds all
            // rows, each rebind posts a fresh call for every row that is bound again.
            titleTv.post {
                listener.loadColorsForPanel(
                    holder.binding.root.context,
                    position,
                    selectedPosition
                ) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    listener.scrollToPosition(selectedPosition)
                }
            }

            // Selection is set before notifyDataSetChanged so the rebind moves the indicator, and
            // the scroll target uses the new value.
            root.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                listener.scrollToPosition(selectedPosition)
            }
        }
    }

    inner class VipTitleViewHolder(
        val binding: VipItemVipTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
