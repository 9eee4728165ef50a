/*
 * Drives NewCreativeFragment's template list and loading UI from each result of templatesFlow,
 * collected through FlowUtils.collectFlow. Empty shows the refresh spinner and adds a skeleton
 * only while no templates are shown. Success replaces the adapter contents and removes the
 * skeleton. Error removes the skeleton and shows an error panel only when the list is empty,
 * choosing network or generic wording by exception type. Any other result just stops refreshing
 * and removes the skeleton.
 */
package app.studio

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.FragmentNewCreativeBinding
import app.core.FlowUtils
import loadstate.Result
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NewCreativeObserveCoroutine(
    val outer: NewCreativeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        FlowUtils.collectFlow(outer.viewModel.templatesFlow) { result ->
            if (result is Result.Empty) {
                val binding = outer.binding as FragmentNewCreativeBinding
                binding.swipeLayout.setRefreshing(true)
                // Existing items stay visible during a reload, so the skeleton is added only for
                // an empty list.
                if (outer.templateAdapter.items.size == 0) {
                    outer.addSkeletonLayout()
                }
            } else if (result is Result.Success) {
                val binding = outer.binding as FragmentNewCreativeBinding
                binding.swipeLayout.setRefreshing(false)
                binding.errorLayout.setVisibility(8)
                val list = result.data
                // An empty success keeps the old items and leaves the skeleton as it is, though
                // refreshing has already stopped.
                if (list.isNotEmpty()) {
                    val templateAdapter = outer.templateAdapter
                    templateAdapter.items.clear()
                    templateAdapter.items.addAll(list)
                    templateAdapter.notifyDataSetChanged()
                    NewCreativeFragment.removeSkeletonLayout(outer)
                }
            } else if (result is Result.Error) {
                NewCreativeFragment.removeSkeletonLayout(outer)
                val binding = outer.binding as FragmentNewCreativeBinding
                binding.swipeLayout.setRefreshing(false)
                val throwable = result.error
                // If items are already shown, an error only ends the spinner and keeps the stale
                // list.
                if (outer.templateAdapter.items.size <= 0) {
                    binding.errorLayout.setVisibility(0)
                    // Socket, timeout and unknown-host exceptions count as network failures, and
                    // any other error gets the warning image.
                    if ((throwable is SocketException) || (throwable is SocketTimeoutException) || (throwable is UnknownHostException)) {
                        binding.errorIv.setImageResource(R.drawable.img_network_error)
                        binding.errorTipsTv.setText(outer.getString(R.string.key_network_error_tips))
                    } else {
                        binding.errorIv.setImageResource(R.drawable.img_warning)
                        binding.errorTipsTv.setText(outer.getString(R.string.key_something_wrong))
                    }
                }
            } else {
                NewCreativeFragment.removeSkeletonLayout(outer)
                val binding = outer.binding as FragmentNewCreativeBinding
                binding.swipeLayout.setRefreshing(false)
            }
        }
    }
}
