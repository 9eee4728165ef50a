/*
 * Shows a list of cut sizes that the activity-scoped CutoutViewModel loads for the host's template
 * item, and keeps the chosen size's description in a text view. After loading, the adapter is told
 * which entry to pre-check, namely the size the host activity reports as selected. An item click
 * updates the text, notifies the listener and scrolls that item near the list centre. The confirm
 * button asks the listener to close, and the inner updater repeats the text-and-scroll step for a
 * given position.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseFragment
import com.pelnemex.baselib.data.CutSize
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.FragmentCalneMexBinding
import com.melvovan.drararix.ui.cutout.adapter.CalneMexAdapter
import com.melvovan.drararix.ui.cutout.vm.CutoutViewModel
import unnamed.CutoutActivityCallback
import unnamed.CutoutListener
import unnamed.CutoutSizeItemListener

class CalneMexFragment : BaseFragment<FragmentCalneMexBinding>(FragmentCalneMexBinding::inflate),
    CutoutSizeItemListener, View.OnClickListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val viewModel by activityViewModels<CutoutViewModel>()
    /**
     * Lazy, so the adapter that reports clicks back to this fragment is built on first use in
     * initData.
     */
    private val adapter by lazy { CalneMexAdapter(this) }

    var listener: CutoutListener? = null

    override fun onItemClick(itemView: View, cutSize: CutSize) {
        binding.descTextView.text = cutSize.desc
        listener?.onCutSizeSelected(cutSize)

        val layoutParams =
            binding.sizeList.layoutManager as? LinearLayoutManager ?: return

        // Scroll the clicked item close to the horizontal centre of the list, shifted by 10dp
        val position = binding.sizeList.getChildLayoutPosition(itemView)
        val center = binding.sizeList.width / 2 - itemView.width / 2
        // Example: list 1080px, item 200px, density 3.0 gives center 440 and a 10dp shift of 30px
        // (30.5 truncated), so offset 410.
        val scrollOffset = center - (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()

        layoutParams.scrollToPositionWithOffset(position, scrollOffset)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.sizeList.also {
            it.adapter = adapter
        }

        // The template item is null when the activity does not implement CutoutActivityCallback.
        viewModel.loadCutSize((activity as? CutoutActivityCallback)?.getTemplateItem(),
            onResult = { ratios ->
                if (isDetached || !isAdded) return@loadCutSize
                val checkedRatio = (activity as? CutoutActivityCallback)?.getSelectedCutSize();
                val checkedIndex = ratios.indexOf(checkedRatio)
                adapter.updatePendingCheckIndex(ratios, checkedIndex)
                binding.descTextView.text = ratios[if (checkedIndex >= 0) checkedIndex else INITIAL_INDEX].desc
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                listener?.onClose()
            }
        }
    }

    /**
     * Shows the description of the given size and scrolls the list so that its item sits near the centre.
     */
    inner class CalneMexCheckIndexUpdater : (CutSize?, Int) -> Unit {

        override fun invoke(ratio: CutSize?, position: Int) {
            // A null size leaves the text and scroll position unchanged.
            if (ratio == null) return
            binding.descTextView.text = ratio.desc

            val holderView =
                binding.sizeList.findViewHolderForAdapterPosition(position)?.itemView
            // Without a laid-out view the item width is unknown, so the list only scrolls the item
            // into view without centring it.
            if (holderView != null) {
                val scrollOffset =
                    binding.sizeList.width / 2 - holderView.width / 2 -
                            (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
                (binding.sizeList.layoutManager as? LinearLayoutManager)?.run {
                    scrollToPositionWithOffset(position, scrollOffset)
                }
            } else {
                (binding.sizeList.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                    position
                )
            }
        }
    }
}
