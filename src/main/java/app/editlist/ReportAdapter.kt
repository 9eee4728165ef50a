/*
 * Presents six fixed report reasons as equally wide selectable items, three per row. The width is
 * worked out once at construction from the screen width, and the reason strings are loaded from
 * resources in a set order. Binding marks an item checked when its position equals
 * selectedPosition, which starts at -1 so nothing is checked. Each item's click is handed to a
 * TabClickListener along with the adapter, the position and the reason text.
 */
package app.editlist

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemReportBinding

class ReportAdapter(context: Context, @JvmField val listener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<String> = ArrayList()
    val itemWidth: Int
    @JvmField var selectedPosition = -1

    init {
        // Three items per row with four 16dp gaps
        val width = ScreenUtils.getScreenWidth()
        val horizontalPadding = (16 * (Resources.getSystem().displayMetrics.density) + 0.5f).toInt()
        // Integer division drops the remainder, e.g. a 1080px screen at density 3 gives 48px gaps
        // and (1080 - 192) / 3 = 296px per item.
        itemWidth = (width - 4 * horizontalPadding) / 3
        items.apply {
            add(context.getString(R.string.key_report_item_1))
            add(context.getString(R.string.key_report_item_2))
            add(context.getString(R.string.key_report_item_3))
            add(context.getString(R.string.key_report_item_4))
            add(context.getString(R.string.key_report_item_5))
            add(context.getString(R.string.key_report_item_6))
        }


    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReportViewHolder).apply {
            val item = items[position]
            binding.apply {
                // Reassigning the params, rather than only changing width, makes the view pick up
                // the new size.
                rootFrame.layoutParams = rootFrame.layoutParams.apply {
                    width = itemWidth
                }
                reportText.text = item
                reportText.isChecked = selectedPosition == position
                root.setOnClickListener(TabClickListener(this@ReportAdapter, position, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReportViewHolder(binding)
    }

    inner class ReportViewHolder(val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root)

}
