/*
 * Shows a horizontal list of cut sizes and passes the chosen one to a CutoutEditCallback. initView
 * reads the arguments, asks the shared activity view model for sizes built from the host's
 * original and preview sizes, and redraws the list whenever VIP info changes. The adapter gets
 * this fragment as its CutSizeBinder, and bindSizeLabel reports a selection and scrolls it toward
 * the centre. updateCustomSize edits the custom entry in place and moves the selection to it.
 */
package app.cutout.watermark

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.base.ui.BaseFragment
import app.cutout.coroutine.CutoutViewModel
import app.cutout.listener.CutSizeBinder
import app.cutout.listener.CutoutDataProvider
import app.vip.VipInfoLiveData
import app.view.anim.ViewUtils
import analytics2.AnalyticsLogger
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CalneMexFragmentBinding
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType
import cutout.ui.CutSizeAdapter

class CalneMexFragment :
    BaseFragment<CalneMexFragmentBinding>(CalneMexFragmentBinding::inflate),
    CutSizeBinder,
    View.OnClickListener {

    /**
     * Created lazily, so showCustomSizeVipIcon must be set from the arguments before the adapter
     * is first touched in initView.
     */
    val sizeAdapter by lazy { CutSizeAdapter(showCustomSizeVipIcon, this) }

    private val smoothScroller by lazy { SnapStartSmoothScroller(requireContext()) }

    var listener: CutoutEditCallback? = null

    private val viewModel by activityViewModels<CutoutViewModel>()

    private var showCustomSizeVipIcon: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        val showDone = arguments?.getBoolean("showDone", true) ?: true
        showCustomSizeVipIcon = arguments?.getBoolean("showCustomSizeVipIcon", true) ?: true
        if (!showDone) {
            val finishIv = binding!!.confirmIv
            ViewUtils.setVisible(finishIv, false)
            val layoutParams = binding!!.sizeRecycler.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
        } else {
            val layoutParams = binding!!.sizeRecycler.layoutParams as ViewGroup.MarginLayoutParams
            // Sets a 6dp top margin in pixels, rounded to the nearest pixel; at density 3, 18.5
            // becomes 18.
            layoutParams.topMargin = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
        }
        binding!!.clickListener = this
        binding!!.sizeRecycler.adapter = sizeAdapter
        // Both sizes are null when the host activity does not implement CutoutDataProvider.
        val origin = (activity as? CutoutDataProvider)?.getOriginalSize()
        val preview = (activity as? CutoutDataProvider)?.getPreviewSize()
        viewModel.loadCutSizes(origin, preview) {
            sizeAdapter.setData(it)
        }

        VipInfoLiveData.getInstance()
            .observe(viewLifecycleOwner) {
                sizeAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Finds the first item whose type matches and changes it in place, so the same object stays in
     * the list. Returns null and changes nothing when no item has that type.
     */
    fun updateCustomSize(width: Int, height: Int, type: Int): CutSize? {
        val sizes = sizeAdapter.items
        val customSize = sizes.find { size -> size.type == type }
        customSize?.apply {
            this.width = width
            this.height = height
            desc = "${width}x${height}px"
            val index = sizeAdapter.items.indexOf(customSize)
            val selectedIndex = sizeAdapter.selectedIndex
            sizeAdapter.selectedIndex = index
            sizeAdapter.notifyItemChanged(index)
            // Redraws the previously selected row so it loses its highlight. When it is the same
            // row, that row is simply redrawn twice.
            sizeAdapter.notifyItemChanged(selectedIndex)
        }
        return customSize
    }

    override fun bindSizeLabel(title: View, data: CutSize) {
        listener?.setCutSize(data)
        when (data.type) {
            2 -> {
                AnalyticsLogger.logEvent("click_resize_original")
            }

            3 -> {
                AnalyticsLogger.logEvent("click_size_custom")
            }
        }
        val selectedIndex = binding!!.sizeRecycler.getChildLayoutPosition(title)
        // Puts the item near the centre, shifted 10dp toward the start. For a 1080px list, a 200px
        // item and density 3: 540 - 100 - 30 = 410px.
        val scrollX = binding!!.sizeRecycler.run {
            (width / 2) - (title.width / 2) - (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
        }
        val layoutManager = binding!!.sizeRecycler.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(selectedIndex, scrollX)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                listener?.setTemplate(MenuType.MENU_CUTOUT_SIZE)
            }
        }
    }

    class SnapStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Snap the target item to the start of the list
        override fun getHorizontalSnapPreference(): Int = -1
    }

}
