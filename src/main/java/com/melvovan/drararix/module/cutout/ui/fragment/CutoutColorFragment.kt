/*
 * Shows the horizontal color list for the background's color page. initView loads backgrounds
 * through the activity-scoped CutoutViewModel. It submits them together with the activity's
 * current color when the activity implements ColorSourceProvider, and null otherwise. Tapping an
 * item reports the color to cutoutListener and scrolls that item near the center. updateColorIndex
 * lets the parent select a color by hex and scrolls to it the same way.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBinding
import com.melvovan.drararix.module.cutout.ui.adapter.ColorAdapter
import com.melvovan.drararix.module.cutout.ui.vm.CutoutViewModel
import listener.CutoutEditListener
import provider.ColorSourceProvider

class CutoutColorFragment : BaseFragment<CutoutColorFragmentBinding>(CutoutColorFragmentBinding::inflate) {

    private val viewModel: CutoutViewModel by activityViewModels()

    var cutoutListener: CutoutEditListener? = null

    /**
     * Sizes are converted from dp to pixels with the system density, rounded by adding 0.5f; at
     * density 2.75, 62 becomes 170.5 + 0.5 = 171 px. The last argument stays a Float.
     */
    val colorAdapter: ColorAdapter by lazy {
        ColorAdapter(
            (62 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            8 * Resources.getSystem().displayMetrics.density + 0.5f
        ) { view, color ->
            cutoutListener?.onColorSelected(color)

            val centerIndex = binding.recyclerView.getChildLayoutPosition(view)

            val totalWidth = binding.recyclerView.width
            val selectedWidth = view.width
            // Integer math: with a 1080 px list and a 171 px item, 540 - 85 = 455.
            val centerOffset = totalWidth / 2 - selectedWidth / 2

            val extra = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // At density 2.75, extra is 28, so the item's left edge lands at 427 px, which is
            // centered and shifted 28 px toward the start.
            val finalOffset = centerOffset - extra

            (binding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(centerIndex, finalOffset)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.setAdapter(colorAdapter)

        viewModel.loadBackgrounds {
            colorAdapter.submitColors(it, (activity as? ColorSourceProvider)?.getSelectedColor())
        }
    }

    fun updateColorIndex(colorHex: String) {
        // A view holder exists only when the item is currently laid out, so its width can be
        // measured.
        colorAdapter.selectColor(colorHex) { selectedIndex: Int ->
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(selectedIndex)

            if (holder != null) {
                val removeWidth = holder.itemView.width
                val totalWidth = binding.recyclerView.width
                val centerOffset = (totalWidth / 2) - (removeWidth / 2)

                val extra = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val finalOffset = centerOffset - extra

                (binding.recyclerView.getLayoutManager() as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedIndex, finalOffset)
            } else {
                (binding.recyclerView.getLayoutManager() as? LinearLayoutManager)?.scrollToPosition(selectedIndex)
            }
        }
    }

    companion object {
        const val initialTab = 0
    }
}
