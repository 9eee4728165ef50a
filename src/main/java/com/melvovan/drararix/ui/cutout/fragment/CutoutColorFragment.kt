/*
 * Loads background colors through a fragment-scoped CutoutViewModel and shows them with the host
 * activity's checked color preselected. A tap reports the adapter position to the listener. It
 * then scrolls the tapped view toward the list center with the same offset formula as
 * ColorIndexUpdater.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseFragment
import com.melvovan.drararix.databinding.FragmentCutoutColorBinding
import com.melvovan.drararix.ui.cutout.adapter.CutoutColorAdapter
import com.melvovan.drararix.ui.cutout.vm.CutoutViewModel
import unnamed.CutoutHost
import unnamed.CutoutListener

class CutoutColorFragment : BaseFragment<FragmentCutoutColorBinding>(FragmentCutoutColorBinding::inflate) {

    var listener: CutoutListener? = null

    private val viewModel by viewModels<CutoutViewModel>()

    private val colorAdapter by lazy {
        CutoutColorAdapter { view, adapterPosition ->
            listener?.onColorSelected(adapterPosition)

            // The scroll uses the view's layout position, while the listener received the adapter
            // position.
            val childPosition = binding.colorList.getChildLayoutPosition(view)
            val bigGap = (binding.colorList.width / 2) - (view.width / 2)
            // This is 10 dp converted to pixels and rounded by adding 0.5 before truncating, then
            // taken off the centering gap.
            val horizontalMargin = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val realGap = bigGap - horizontalMargin
            (binding.colorList.layoutManager as? LinearLayoutManager)?.let {
                it.scrollToPositionWithOffset(childPosition, realGap)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.colorList.adapter = colorAdapter
        // The checked color is passed as null when the activity is not a CutoutHost.
        viewModel.loadBackgrounds { colors ->
            colorAdapter.setColors(colors, (activity as? CutoutHost)?.getCheckedColor())
        }
    }
}
