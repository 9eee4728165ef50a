/*
 * Shows a fixed three-row list of icon and message resources in a RecyclerView. The constructor
 * picks one of two message sets from the device country, and updateItems can swap sets later. The
 * items list is shared state: updateItems rewrites it, and getItemCount and onBindViewHolder read
 * it.
 */
package app.vip.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.providers.setVisible
import com.pelnemex.common.LocalEnvUtil
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.vip.R.drawable
import com.melvovan.drararix.module.vip.databinding.VipItemFreeTrailBinding

/**
 * Free trail description list.
 */
class FreeTrailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always holds exactly three entries after construction, because every path through
     * updateItems clears it and then adds three items.
     */
    val items = mutableListOf<FreeTrailItem>()

    init {
        // these countries get the one-day purchase descriptions
        val country = LocalEnvUtil.getCountry()
        // This runs inside the constructor, so the list is filled before the adapter is attached.
        // The country check is an exact, case-sensitive match, so "id" selects the one-day set but
        // "ID" does not.
        updateItems(
            country == "id" ||
                    country == "in" ||
                    country == "bd" ||
                    country == "pk" ||
                    country == "th" ||
                    country == "vn"
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(isOneDayFreeSubscription: Boolean) {
        // Clearing first makes repeated calls replace the list rather than grow it to six or more
        // rows.
        items.clear()
        if (isOneDayFreeSubscription) {
            items += listOf(
                FreeTrailItem(drawable.ic_free_trail_01, string.key_one_day_purchase_desc1),
                FreeTrailItem(drawable.ic_free_trail_03, string.key_one_day_purchase_desc2),
                FreeTrailItem(drawable.ic_free_trail_02, string.key_one_day_purchase_desc3)
            )
        } else {
            items += listOf(
                FreeTrailItem(drawable.ic_free_trail_01, string.key_free_trail_message1),
                FreeTrailItem(drawable.ic_free_trail_03, string.key_free_trail_message2),
                FreeTrailItem(drawable.ic_free_trail_02, string.key_free_trail_message3)
            )
        }
        // The whole list is swapped, so a full refresh is used instead of per-item notifications.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FreeTrailViewHolder).binding.apply {
            val currentItem = items[position]
            iconIv.setImageResource(currentItem.iconRes)
            messageTv.setText(currentItem.messageRes)
            // Hides the divider only on the last row. With three items, positions 0 and 1 show it
            // and position 2 hides it.
            lineIv.setVisible(position != items.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VipItemFreeTrailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FreeTrailViewHolder(binding)
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach iconIv, messageTv and lineIv without
     * looking them up again.
     */
    inner class FreeTrailViewHolder(val binding: VipItemFreeTrailBinding) : RecyclerView.ViewHolder(binding.root)
}
