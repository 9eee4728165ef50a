/*
 * Adapter for a row of items whose look depends on item.state. State -1 shows an error view, and 0
 * shows the source bitmap with loadState 0 and passes an AiSwapSupplier to runWhenLaidOut. State 1
 * loads imageUrl with Glide into DisplayBitmapTarget, and any other state leaves the view as it
 * was. One selected position is drawn checked, and selecting an item in state 1 clears its isNew
 * mark. New items are added at the front and the whole list is refreshed.
 */
package app.taltalix

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.cutout.support.AiSwapSupplier
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixDisplayItemBinding

class TaltaLixDisplayAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TaltaLixDisplayAdapter.DisplayViewHolder>() {

    private val items = mutableListOf<TaltaLixItem>()
    /**
     * Starts at 0, so the first item is checked at the start; prependItems leaves it unchanged, so
     * after a prepend it refers to whatever item now sits at that index.
     */
    private var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun prependItems(dataList: List<TaltaLixItem>) {
        if (dataList.isEmpty()) return

        // 在集合开头插入所有新项
        items.addAll(0, dataList)

        // 一次性通知所有变化
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayViewHolder {
        val binding = CutoutItemTaltaLixDisplayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DisplayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DisplayViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // 设置边距
        val marginPx = (Resources.getSystem().displayMetrics.density * 11 + 0.5f).toInt()
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the outer ends get a margin; a single item gets both the start and the end
            // margin.
            marginStart = if (position == 0) marginPx else 0    // 左侧边距

            marginEnd   = if (position == items.size - 1) marginPx else 0     // 右侧边距
        }
        val descText = item.descText
        if(descText.isNullOrEmpty()){
            binding.descText.visibility = View.GONE
        } else {
            binding.descText.visibility = View.VISIBLE
            binding.descText.text = item.descText
        }
        binding.backgroundDisplayView .setChecked(position == selectedPosition)

        // "已更新"标记
        binding.newMarkIv.visibility =
            if(item.state == 1 && item.isNew) View.VISIBLE
            else View.INVISIBLE

        // 根据状态设置backgroundDisplayView
        when (item.state) {
            -1 -> {
                // State -1 is also what DisplayBitmapTarget sets when a load fails.
                binding.backgroundDisplayView.setErrorState(
                    item.width * 1.0f / item.height
                )
            }
            0 -> {
                val srcBitmap = item.srcBitmap

                binding.backgroundDisplayView.sizeRatio = item.width * 1.0f / item.height
                binding.backgroundDisplayView.blurredBitmap = srcBitmap
                binding.backgroundDisplayView.loadState = 0
                binding.backgroundDisplayView
                    .runWhenLaidOut(
                        AiSwapSupplier(binding.backgroundDisplayView, 0)
                    )

            }
            1 -> {
                // DisplayBitmapTarget checks this tag before it touches the view.
                binding.backgroundDisplayView.tag = position
                Glide.with(binding.backgroundDisplayView)
                    .asBitmap()
                    .load(item.imageUrl)
                    .into(DisplayBitmapTarget(holder, position, item, this))
            }
            else -> {
            }
        }

        // 点击事件
        binding.backgroundDisplayView.setOnClickListener {
            // position is the one at bind time; prependItems rebinds every row, which keeps these
            // captured positions current.
            onItemClick(position)
        }
    }

    fun setSelectedPosition(position: Int) {
        // Same, negative or out-of-range positions are ignored; otherwise both the old and the new
        // row are rebound, so only one is drawn checked.
        if (selectedPosition == position || position < 0 || position >= items.size) return

        val previousPosition = selectedPosition
        selectedPosition = position

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        val selectItem = items[selectedPosition]
        // The "new" mark is shown only for state 1, so isNew is cleared only for those items.
        if (selectItem.state == 1) {
            selectItem.isNew = false
        }
        notifyItemChanged(selectedPosition)
    }

    // 标记为已保存
    fun markSavedByUrl(imageUrl: String) {
        // Only the first item with this URL is marked; an unknown URL changes nothing.
        val index = items.indexOfFirst { it.imageUrl == imageUrl }
        if (index != -1) {
            items[index].saved = true
            notifyItemChanged(index)
        }
    }

    inner class DisplayViewHolder(val binding: CutoutItemTaltaLixDisplayItemBinding) : RecyclerView.ViewHolder(binding.root)
}
