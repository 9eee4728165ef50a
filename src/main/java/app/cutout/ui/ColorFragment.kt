/*
 * Shows background colors in a six-column grid whose contents come from a loader launched through
 * the activity-scoped view model. The loader's result goes to MultiActionCallback type 0, which
 * builds the adapter's list. Scroll requests from the adapter are handled by ColorScrollCallback.
 */
package app.cutout.ui

import app.cutout.BgColorAdapter
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBinding
import coroutine.LaunchUtils
import decoration.GridSpacingItemDecoration
import app.gesture.ImageEditListener
import app.file.ScreenUtils
import cutout.vm.BackgroundColorsLoader
import cutout.vm.CutoutViewModel
import cutout.vm.IntToTrueMapper

class ColorFragment : BaseFragment<CutoutColorFragmentBinding>(CutoutColorFragmentBinding::inflate) {
    private val viewModel by activityViewModels<CutoutViewModel>()
    var addPicker = false
    /**
     * Because the adapter is lazy, addPicker is captured on first access. initView sets addPicker
     * before touching the adapter; any earlier access would build it with false.
     */
    val colorAdapter by lazy {
        BgColorAdapter(addPicker).apply {
            setScrollToPosition(ColorScrollCallback(this@ColorFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        addPicker = arguments?.getBoolean("addPicker", false) ?: false
        binding.colorRecycler.adapter = colorAdapter
        binding.colorRecycler.layoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The position just past the last color spans all six columns, while every
                    // color takes one cell.
                    return if (position == colorAdapter.colors.size)
                        6
                    else
                        1
                }
            }
        }
        // Converts 44dp to pixels, rounded; at density 3 that is 132.
        val itemSize = (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
        // Splits the leftover width into seven equal gaps around six items; for example, at 1080px
        // wide, (1080 − 792) / 7 = 41.
        val spacing = (ScreenUtils.getScreenWidth() - itemSize * 6) / 7
        binding.colorRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                6, spacing, true,
            )
        )
        val context = requireContext()
        val onColorsLoaded = MultiActionCallback(this, 0)
        val mapper = IntToTrueMapper()
        LaunchUtils.launch(viewModel, BackgroundColorsLoader(context, mapper, null)) {
            onColorsLoaded(it)
        }
    }

    var callback: ImageEditListener? = null

}
