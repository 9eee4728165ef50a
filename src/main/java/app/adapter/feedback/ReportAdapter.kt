/*
 * Presents six fixed report reasons as checkable labels in three columns, with single selection.
 * The reasons are read from string resources at construction. Nothing starts selected. The first
 * tap on a reason checks it, redraws all rows and passes the reason text to the
 * ReportClickListener. A tap on the reason that is already selected is ignored.
 */
package app.adapter.feedback

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.ui.input.ReportClickListener
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemReportBinding

class ReportAdapter(context: Context, private val listener: ReportClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val reportItems = arrayListOf<String>()

    // 16dp converted to px with rounding
    private val itemWidth: Int = (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 4) / 3
    /**
     * -1 means no reason has been chosen, so no label is checked until the first tap.
     */
    private var selectedPosition = -1

    /**
     * This order sets both the display order and the string delivered to the listener for each
     * position.
     */
    init {
        reportItems.add(context.getString(R.string.key_report_item_1))
        reportItems.add(context.getString(R.string.key_report_item_2))
        reportItems.add(context.getString(R.string.key_report_item_3))
        reportItems.add(context.getString(R.string.key_report_item_4))
        reportItems.add(context.getString(R.string.key_report_item_5))
        reportItems.add(context.getString(R.string.key_report_item_6))
    }

    override fun getItemCount(): Int {
        return reportItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReportViewHolder
        val reportName = reportItems[position]
        viewHolder.apply {
            binding.apply {
                val params = rootFrame.layoutParams
                // Each label gets a third of the width left after four 16dp gaps; at density 2 on
                // a 1080px screen that is (1080 - 128) / 3 = 317px.
                params.width = itemWidth
                rootFrame.layoutParams = params
                reportText.text = reportName
                // The checked state is reset on every bind so that recycled rows do not keep a
                // stale check.
                reportText.isChecked = selectedPosition == position

                root.setOnClickListener {
                    // Repeated taps on the chosen reason return early, so the listener is called
                    // only when the selection changes.
                    if (selectedPosition == position) return@setOnClickListener

                    selectedPosition = position
                    // A full refresh unchecks the previously selected label as well as checking
                    // the new one.
                    notifyDataSetChanged()

                    listener.onClickReport(reportName)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportViewHolder(
            ItemReportBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    internal inner class ReportViewHolder(val binding: ItemReportBinding) :
        RecyclerView.ViewHolder(binding.root)
}
