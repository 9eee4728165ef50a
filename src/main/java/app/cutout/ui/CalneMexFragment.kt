/*
 * Shows a list of CutSize options, forwards the tapped size to the ImageEditListener `callback`
 * and scrolls the tapped row so it sits near the middle of the list. On setup, initView reads two
 * boolean arguments and asks the hosting activity for the current and initial sizes, if that
 * activity implements ShadowParamsProvider. It then passes them to LaunchUtils.launch with the
 * activity-scoped CutoutViewModel, and the result replaces the SizeAdapter data. It also
 * subscribes to the shared VipInfoLiveData so that VIP changes redraw the list. updateCustomSize
 * edits the matching item in place and moves the adapter selection to it.
 */
package app.cutout.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.analytics.EventTracker
import app.base.BaseFragment
import app.cutout.SizeAdapter
import app.cutout.callbacks.ShadowParamsProvider
import app.cutout.callbacks.SizeSelectListener
import app.cutout.support.TextPaintFactory
import app.gesture.ImageEditListener
import app.gesture.TouchMode
import app.providers.setVisibleOnMainThread
import app.scope.LaunchUtils
import app.vip.VipInfoLiveData
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CalneMexFragmentBinding
import cutout.vm.CutoutViewModel
import cutout.vm.ResultCallback
import cutout.vm.SizeParams

class CalneMexFragment :
    BaseFragment<CalneMexFragmentBinding>(CalneMexFragmentBinding::inflate), SizeSelectListener,
    View.OnClickListener {
    var callback: ImageEditListener? = null

    private var showVipIcon = true

    private val viewModel: CutoutViewModel by activityViewModels()

    val sizeAdapter by lazy {
        SizeAdapter(this)
    }

    private val textPaintFactory by lazy {
        TextPaintFactory(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument or a null arguments bundle both fall back to true, so the done button
        // shows by default.
        val showDone = arguments?.getBoolean("showDone", true) ?: true
        showVipIcon = arguments?.getBoolean("showCustomSizeVipIcon", true) ?: true
        if (!showDone) {
            setVisibleOnMainThread(binding.confirmIv, false)

            (binding.sizeRecycler.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        } else {
            // Converts 6dp to pixels with rounding, using the system display density rather than
            // the fragment's context. For example, density 3 gives 18 + 0.5, which truncates to
            // 18px.
            val space = Resources.getSystem().displayMetrics.density.times(6).plus(0.5f).toInt()
            (binding.sizeRecycler.layoutParams as ViewGroup.MarginLayoutParams).topMargin = space
        }
        binding.clickListener = this

        binding.sizeRecycler.adapter = sizeAdapter

        // Both sizes are null when the activity does not implement ShadowParamsProvider.
        val photoPath = (activity as? ShadowParamsProvider)?.getCurrentCutSize()
        val repairedPath = (activity as? ShadowParamsProvider)?.getInitialCutSize()
        val cutoutPath = null
        LaunchUtils.launch(
            viewModel,
            SizeParams(photoPath, repairedPath, cutoutPath),
            ResultCallback({ sizeAdapter.data = it }, 0)
        )

        // Create the shared VIP state instance on first use
        var vipLiveData = VipInfoLiveData.instance
        if (vipLiveData == null) {
            vipLiveData = VipInfoLiveData()
            vipLiveData.isNewInstance = true
        }
        VipInfoLiveData.instance = vipLiveData
        // The observer is tied to the fragment's own lifecycle. Each emission redraws the whole
        // list, but only while showVipIcon is true.
        vipLiveData.observe(this) {
            if (showVipIcon) {
                sizeAdapter.notifyDataSetChanged()
            }
        }
    }

    // 更新自定义尺寸
    fun updateCustomSize(width: Int, height: Int, type: Int): CutSize? {
        // Only the first item whose type matches is updated, and it is changed in place; its desc
        // becomes, for example, "1080x1920px". When no item matches, the method returns null and
        // leaves the selection unchanged.
        val adapter = sizeAdapter
        val list = adapter.data
        val item = list.firstOrNull { it.type == type }?.apply {
            this.width = width
            this.height = height

            this.desc = "${width}x${height}px"
        }
        item?.run {
            val indexOf = list.indexOf(this)
            val lastPosition = adapter.selectedPosition
            adapter.selectedPosition = indexOf
            adapter.notifyItemChanged(indexOf)
            // Both the new and the old positions are refreshed, so the old highlight is cleared.
            // If they are the same row, it is refreshed twice.
            adapter.notifyItemChanged(lastPosition)
        }
        return item
    }

    override fun onSizeItemClick(v: View, item: CutSize) {
        // The callback gets the size before tracking and scrolling, for every item type. Only
        // types 2 and 3 send a tracking event.
        callback?.setCutSize(item)

        when (item.type) {
            // 原图尺寸
            2 -> {
                EventTracker.getInstance().trackEvent("click_resize_original")
            }

            // 自定义尺寸
            3 -> {
                EventTracker.getInstance().trackEvent("click_size_custom")
            }
        }

        val position = binding.sizeRecycler.getChildLayoutPosition(v)
        val space = Resources.getSystem().displayMetrics.density.times(10).plus(0.5f).toInt()
        // Places the item's start so that the item sits about centered, shifted 10dp toward the
        // start. For example, a 1080px list, a 200px item and density 3 give 540 - 100 - 30 = 410.
        val offset = binding.sizeRecycler.width / 2 - v.width / 2 - space
        val layoutManager = (binding.sizeRecycler.layoutManager as LinearLayoutManager)

        // Jumps without animation. The cast throws if the recycler's layout manager is not a
        // LinearLayoutManager.
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun onClick(v: View?) {
        // Clicks reach here because initView sets this fragment as the binding's clickListener.
        // Views other than confirmIv are ignored.
        when (v?.id) {
            R.id.confirmIv -> {
                callback?.setTouchMode(TouchMode.MENU_CUTOUT_SIZE)
            }
        }
    }
}
