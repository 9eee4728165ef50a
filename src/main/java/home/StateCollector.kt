package home

import app.billing.CachedImageCallback
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import app.main.HomeErrorHolder
import kotlinx.coroutines.flow.FlowCollector
import result.Result

internal class StateCollector(private val fragment: HomeFragment) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success -> {
                val binding = fragment.binding!! as FragmentNewHomeBinding
                binding.unifiedRecyclerView.adapter = fragment.getContentAdapter()
                val menuAdapter = fragment.getMenuAdapter()
                @Suppress("UNCHECKED_CAST")
                val data = value.data as List<CutoutTemplate>
                menuAdapter.submitList(data)
                val contentAdapter = fragment.getContentAdapter()
                contentAdapter.items = data
                // Notifies positions 1 through data.size; position 0 is left untouched.
                contentAdapter.notifyItemRangeChanged(1, data.size)
                if (fragment.getMenuAdapter().currentList.size > 0) {
                    fragment.cutoutPicker?.removeView()
                }
            }

            is Result.Empty -> {
                fragment.cutoutPicker?.removeView()
                if (fragment.getMenuAdapter().currentList.size <= 0) {
                    val binding = fragment.binding!! as FragmentNewHomeBinding
                    binding.unifiedRecyclerView.adapter = fragment.categoryLazy.value
                }
            }

            is Result.Error -> {
                Logger.e("homeTemplateLoadState error: ${value.error}")
                // Content that already loaded stays visible after an error. The category list and
                // error holder appear only while the menu is empty.
                if (fragment.getMenuAdapter().currentList.size <= 0) {
                    val binding = fragment.binding!! as FragmentNewHomeBinding
                    binding.unifiedRecyclerView.adapter = fragment.categoryLazy.value
                    fragment.cutoutPicker = HomeErrorHolder(
                        fragment,
                        binding.rootView,
                        ClearTemplateLambda(fragment, 0),
                        CachedImageCallback(fragment, 2)
                    )
                }
            }

            else -> {}
        }
    }
}
