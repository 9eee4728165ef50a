package com.melvovan.drararix.module.main.ui.main.ui

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** On each scroll event, checks the category chip of the first visible template. */
class TemplateListEventCollector(private val activity: NewTemplateListActivity) : suspend () -> Unit {
    override suspend fun invoke() = activity.uiEvents.collect {
        val lm = activity.binding.templateRecycler.layoutManager as StaggeredGridLayoutManager
        val first = lm.findFirstVisibleItemPositions(null).minOrNull() ?: return@collect
        activity.templateAdapter.items.getOrNull(first)?.let { activity.categoryAdapter.setSelectedPosition(it.categoryId) }
    }
}
