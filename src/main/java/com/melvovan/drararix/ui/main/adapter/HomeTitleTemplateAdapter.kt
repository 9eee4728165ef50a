/*
 * Displays category rows from a list of TemplateItem, diffed by categoryId, each row showing the
 * category name above a horizontal strip of templates. Every row holder owns one
 * HomeTemplateAdapter, created once when the holder is made. Binding passes that inner adapter the
 * row's templates, this adapter's listener and whether the row is at position 0. The listener
 * therefore receives the card's index inside its strip, never the row's position.
 */
package com.melvovan.drararix.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.baselib.data.TemplateItem
import com.melvovan.drararix.databinding.ItemTitleTemplateBinding

class HomeTitleTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val diffCallBack = object : DiffUtil.ItemCallback<TemplateItem>() {
        override fun areItemsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
            return oldItem == newItem
        }
    }
    private val differ = AsyncListDiffer(this, diffCallBack)

    var listener: OnTemplateItemClickListener? = null

    var currentItems: List<TemplateItem>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeTitleTemplateViewHolder).apply {
            val adapter = binding.recycler.adapter as HomeTemplateAdapter
            // Holders are reused across rows, so the flag is written on every bind. Only the cards
            // of the first row get the vip binding.
            adapter.isFirst = position == 0

            val item = differ.currentList[position]
            binding.titleTv.text = item.categoryName
            // When templates is null, the inner adapter keeps the list and listener from whatever
            // row this holder showed before.
            item.templates?.let {
                adapter.listener = listener
                adapter.currentItems = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTitleTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeTitleTemplateViewHolder(binding)
    }

    inner class HomeTitleTemplateViewHolder(val binding: ItemTitleTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The inner adapter lives as long as the holder, so moving to a different row submits a
         * new list that is diffed against the old strip rather than replacing the adapter.
         */
        init {
            binding.recycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recycler.adapter = HomeTemplateAdapter()
        }
    }
}
