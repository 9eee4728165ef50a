/*
 * Shows background colors in a six-column grid whose gaps are worked out from the screen width. It
 * loads the color list through the activity-scoped view model and hands the result to
 * ColorListCallback. Taps on the grid go through ColorPickListener, which reads this fragment's
 * callback.
 */
package app.cutout.watermark

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseFragment
import app.file.ScreenUtils
import app.cutout.coroutine.BackgroundColorLoader
import app.cutout.coroutine.CutoutViewModel
import app.cutout.coroutine.ColorsResultCallback
import app.decor.GridSpacingItemDecoration
import app.permission2.launchTask
import cutout.vm.IntToTrueMapper
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBinding
import cutout.callback.CutoutEditCallback
import cutout.ui.ColorAdapter

class CutoutColorFragment : BaseFragment<CutoutColorFragmentBinding>(CutoutColorFragmentBinding::inflate) {

    val viewModel by activityViewModels<CutoutViewModel>()

    /**
     * Created on first use, so the span lookup and BackgroundCutoutFragment.applyColor work with
     * the same adapter instance.
     */
    val colorAdapter: ColorAdapter by lazy { ColorAdapter(onItemClick = ColorPickListener(this)) }

    /**
     * Read from arguments in initView. CutoutBackgroundFragment.applyColor uses it to choose the
     * custom slot at index 2 or 1.
     */
    var addPicker: Boolean = false

    var callback: CutoutEditCallback? = null

    /**
     * The gap between the colours, also the height of the blank row under them.
     */
    var margin = 0

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return

        addPicker = arguments?.getBoolean("addPicker", false) == true

        binding.colorRecycler.adapter = colorAdapter
        val layoutManager = GridLayoutManager(context, 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position one past the last color is a trailing row that spans all 6 columns.
                // Every color takes one cell.
                return if (position == colorAdapter.colors.size) {
                    6
                } else {
                    1
                }
            }
        }

        binding.colorRecycler.layoutManager = layoutManager
        val screenWidth = ScreenUtils.getScreenWidth()
        // Converts 44dp to pixels with rounding, e.g. density 3 gives 132.
        val itemSize = (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
        // Splits the leftover width into 7 gaps: one between each pair of the 6 items plus both
        // edges. For example, (1080 - 792) / 7 = 41.
        val itemSpacing = (screenWidth - itemSize * 6) / 7 // 间隙
        margin = itemSpacing
        binding.colorRecycler.addItemDecoration(GridSpacingItemDecoration(6 , itemSpacing,true))

        val context = requireContext()
        val colorsCallback = ColorListCallback(this)
        // Runs the loader through the view model's task launcher, so the color list arrives later
        // through ColorsResultCallback rather than during initView.
        viewModel.launchTask(
            block = { BackgroundColorLoader(context, IntToTrueMapper())() },
            onSuccess = ColorsResultCallback(colorsCallback)
        )
    }
}
