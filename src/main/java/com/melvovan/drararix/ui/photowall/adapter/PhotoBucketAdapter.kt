/*
 * Adapter for the horizontal row of bucket chips. setBuckets replaces the list and rebinds every
 * row. onBindViewHolder checks the chip whose index equals selectedPosition and gives each row a
 * BucketClickListener holding this adapter, its position, holder and bucket.
 */
package com.melvovan.drararix.ui.photowall.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.databinding.ItemPhotoCategoryBinding
import unnamed.BucketClickListener
import unnamed.BucketListener
import unnamed.PhotoBucket

class PhotoBucketAdapter(val bucketListener: BucketListener) :
    RecyclerView.Adapter<PhotoBucketAdapter.PhotoBucketViewHolder>() {
    val bucketList = ArrayList<PhotoBucket>()
    /**
     * Not reset by setBuckets, so after a reload the chip at the same index stays checked.
     */
    var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setBuckets(dataList: List<PhotoBucket>) {
        bucketList.clear()
        bucketList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bucketList.size
    }

    override fun onBindViewHolder(holder: PhotoBucketViewHolder, position: Int) {
        val bucketData = bucketList[position]
        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The dp-to-px conversion rounds by adding 0.5 before truncating; at density 3, 16dp gives
        // 48.5 → 48 and 10dp gives 30.
        layoutParams.leftMargin = if (position == 0) {
            Resources.getSystem().displayMetrics.density.times(16).plus(0.5f).toInt()
        } else {
            Resources.getSystem().displayMetrics.density.times(10).plus(0.5f).toInt()
        }
        // Only the last chip gets a right margin, mirroring the wider 16dp left margin of the
        // first.
        layoutParams.rightMargin = if (position == itemCount - 1) {
            Resources.getSystem().displayMetrics.density.times(16).plus(0.5f).toInt()
        } else {
            0
        }
        holder.binding.chip.text = bucketData.name
        holder.binding.chip.isChecked = position == selectedPosition
        holder.binding.root.setOnClickListener(
            BucketClickListener(
                this,
                position,
                holder,
                bucketData
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoBucketViewHolder {
        return PhotoBucketViewHolder(
            ItemPhotoCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class PhotoBucketViewHolder(val binding: ItemPhotoCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
