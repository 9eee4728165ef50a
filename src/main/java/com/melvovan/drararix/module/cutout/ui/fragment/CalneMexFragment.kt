/*
 * Shows the cut sizes in a RecyclerView, highlights the checked one, copies its desc into
 * sizeDescTv and passes each selection to cutoutMenu. Sizes come from the activity-scoped
 * CutoutViewModel, which is given the host activity's template item. The host activity, when it
 * implements CutoutMenuInterface, also supplies the checked size used to preselect a row.
 * updateCheckIndex re-syncs the highlight and scroll position after the activity's checked size
 * changes.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.adapter.CalneMexAdapter
import com.melvovan.drararix.module.cutout.ui.vm.CutoutViewModel
import callback.CutoutMenuInterface
import callback.OnCutSizeClickListener
import listener.CutoutEditListener
import databinding.CutoutSizeFragmentBinding

class CalneMexFragment :
    BaseFragment<CutoutSizeFragmentBinding>(CutoutSizeFragmentBinding::inflate),
    OnCutSizeClickListener, View.OnClickListener {
    /**
     * Built on first use, with this fragment as the adapter's size-click listener.
     */
    val adapter: CalneMexAdapter by lazy { CalneMexAdapter(this) }
    private val viewModel by activityViewModels<CutoutViewModel>()

    var cutoutMenu: CutoutEditListener? = null

    /**
     * Scrolls the tapped row near the centre, 10dp left of it; e.g. list 1080px, item 200px,
     * density 3: offset 440, leftSpacing 30.5 truncated to 30, so the row starts 410px from the
     * list edge.
     */
    override fun onSizeSelected(view: View, size: CutSize) {
        binding.sizeDescTv.text = size.desc
        cutoutMenu?.onCutSizeChanged(size)

        val targetPosition = binding.sizeRv.getChildLayoutPosition(view)
        // Center the item in the list, shifted left by 10dp
        val offset = binding.sizeRv.width / 2 - view.width / 2
        val leftSpacing =
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        val realOffset = offset - leftSpacing.toInt()
        (binding.sizeRv.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(targetPosition, realOffset)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.sizeRv.adapter = adapter
        // The load callback can run after the fragment is gone, so the guard stops access to its
        // binding.
        viewModel.loadCutSize((activity as? CutoutMenuInterface)?.getTemplateItem()) { dataList ->
            if (isDetached || !isAdded) {
                return@loadCutSize
            }
            val checkedCutSize = (activity as? CutoutMenuInterface)?.getCheckedCutSize()
            // The index is -1 when no size is checked or it is not in the list; checkedIndex then
            // keeps its value and the first entry's desc is shown.
            val index = dataList.indexOf(checkedCutSize)
            if (index != -1) {
                adapter.checkedIndex = index
            }
            adapter.cutSizeList.clear()
            adapter.cutSizeList.addAll(dataList)
            adapter.notifyDataSetChanged()
            binding.sizeDescTv.text = dataList[if (index != -1) index else 0].desc
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmIv -> cutoutMenu?.closeMenu()
        }
    }

    /**
     * Unlike initView, this casts the activity directly, so the host must implement
     * CutoutMenuInterface.
     */
    fun updateCheckIndex() {
        val checkedCutSize = (activity as CutoutMenuInterface).getCheckedCutSize()
        val index = adapter.cutSizeList.indexOf(checkedCutSize)
        if (index != -1) {
            val lastIndex = adapter.checkedIndex
            adapter.checkedIndex = index
            // Both the old and new rows are refreshed so the old highlight clears and the new one
            // appears.
            adapter.notifyItemChanged(lastIndex)
            adapter.notifyItemChanged(adapter.checkedIndex)
            if (checkedCutSize == null) {
                return
            }
            binding.sizeDescTv.text = checkedCutSize.desc
            val holder = binding.sizeRv.findViewHolderForAdapterPosition(index)
            val view = holder?.itemView
            val layoutManager = binding.sizeRv.layoutManager as? LinearLayoutManager
            // A row that is not laid out has no width to centre on, so the list only scrolls it
            // into view.
            if (view == null) {
                layoutManager?.scrollToPosition(index)
            } else {
                val offset = binding.sizeRv.width / 2 - view.width / 2
                val leftSpacing =
                    Resources.getSystem().displayMetrics.density * 10 + 0.5f
                val realOffset = offset - leftSpacing.toInt()
                layoutManager?.scrollToPositionWithOffset(index, realOffset)
            }
        }
    }
}
