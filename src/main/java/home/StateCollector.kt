/*
 * Picks the adapter for the home recycler view and manages the error view for each template-list
 * load result. Success shows the content adapter and fills both the menu adapter and the content
 * adapter. Empty and Error switch to the lazily created category adapter only while the menu has
 * no items. Error also attaches a HomeErrorHolder.
 */
package home

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import template.HomeTemplate
import app.main.HomeErrorHolder
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

internal class StateCollector(private val fragment: HomeFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Result.Success<*> -> {
                val binding = fragment.binding!! as FragmentNewHomeBinding
                binding.unifiedRecyclerView.adapter = fragment.contentAdapter
                val menuAdapter = fragment.menuAdapter
                @Suppress("UNCHECKED_CAST")
                val data = value.data as List<HomeTemplate>
                menuAdapter.submitList(data)
                val contentAdapter = fragment.contentAdapter
                contentAdapter.items = data
                // Notification starts at position 1, so the first adapter item is not rebound by
                // this call.
                contentAdapter.notifyItemRangeChanged(1, data.size)
                // The error view is removed only when the menu adapter already reports at least
                // one item.
                if (fragment.menuAdapter.items.size > 0) {
                    fragment.errorHolder?.removeView()
                }
            }

            is Result.Empty<*> -> {
                fragment.errorHolder?.removeView()
                if (fragment.menuAdapter.items.size <= 0) {
                    val binding = fragment.binding!! as FragmentNewHomeBinding
                    binding.unifiedRecyclerView.adapter = fragment.categoryLazy.value
                }
            }

            is Result.Error<*> -> {
                Logger.e("homeTemplateLoadState error: ${value.error}")
                // If templates are already showing, an error leaves them in place and adds no
                // error view.
                if (fragment.menuAdapter.items.size <= 0) {
                    val binding = fragment.binding!! as FragmentNewHomeBinding
                    binding.unifiedRecyclerView.adapter = fragment.categoryLazy.value
                    // The holder's first callback clears fragment.errorHolder, and its second
                    // callback asks the view model to load templates again.
                    fragment.errorHolder = HomeErrorHolder(
                        fragment,
                        binding.rootView,
                        { fragment.errorHolder = null },
                        { fragment.viewModel.loadHomeTemplates() }
                    )
                }
            }

            else -> {}
        }
    }
}
