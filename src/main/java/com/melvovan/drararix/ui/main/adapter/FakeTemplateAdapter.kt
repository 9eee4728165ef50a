/*
 * Shows ten placeholder category rows, each a title and a horizontal inner list, both passed to
 * loadSkeleton instead of real data. Every row holder builds its own HomeTemplateAdapter once when
 * created, and binding sets only that adapter's isFirst flag from whether the row sits at position
 * 0, in the same way HomeTitleTemplateAdapter does for real rows.
 */
package com.melvovan.drararix.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.baselib.data.TemplateItem
import com.melvovan.drararix.databinding.ItemTitleTemplateBinding
import belvaza.api.loadSkeleton

class FakeTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<TemplateItem> = mutableListOf()

    override fun getItemCount(): Int {
        return 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeTitleTemplateViewHolder).apply {
            binding.titleTv.loadSkeleton(10)
            binding.recycler.loadSkeleton()

            val adapter = binding.recycler.adapter as HomeTemplateAdapter
            adapter.isFirst = position == 0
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
         * The layout manager and the inner adapter are set once here, when the holder is created,
         * so onBindViewHolder can cast the recycler's adapter to HomeTemplateAdapter without a
         * null check.
         */
        init {
            binding.recycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recycler.adapter = HomeTemplateAdapter()
        }
    }
}
