package app.cutout.watermark

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import taltalix.TaltaLixCallback
import app.base.ui.BaseFragment
import app.file.ScreenUtils
import app.cutout.coroutine.BackgroundColorFilter
import app.cutout.coroutine.BackgroundColorLoader
import app.cutout.coroutine.CutoutViewModel
import app.cutout.coroutine.DispatchCallback
import app.cutout.support.SwitchProvider
import app.decor.GridSpacingItemDecoration
import app.permission2.ViewModelExt
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBinding
import cutout.callback.CutoutEditCallback
import cutout.ui.ColorAdapter

class CutoutColorFragment : BaseFragment<CutoutColorFragmentBinding>(CutoutColorFragmentBinding::inflate) {

    val viewModel by activityViewModels<CutoutViewModel>()

    @Suppress("UNCHECKED_CAST")
    val colorAdapter: ColorAdapter by lazy(SwitchProvider(this, 2) as () -> ColorAdapter)

    var addPicker: Boolean = false

    var callback: CutoutEditCallback? = null

    override fun initView(savedInstanceState: Bundle?) {

        // False when there are no arguments or no key.
        addPicker = arguments?.getBoolean("addPicker", false) == true

        binding.colorRecycler.adapter = colorAdapter
        val layoutManager = GridLayoutManager(context, 6)
        // The position one past the last color spans the full six-column row; every other item
        // takes one cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == colorAdapter.colors.size) {
                    6
                } else {
                    1
                }
            }
        }

        binding.colorRecycler.layoutManager = layoutManager
        val screenWidth = ScreenUtils.getScreenWidth()
        // 44 dp to pixels, rounded. At density 3: 132.5 becomes 132.
        val itemSize = (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
        // Six columns leave seven gaps, counting both edges. At width 1080: (1080 - 792) / 7 = 41.
        val itemSpacing = (screenWidth - itemSize * 6) / 7 // 间隙
        binding.colorRecycler.addItemDecoration(GridSpacingItemDecoration(6 , itemSpacing,true))

        val context = requireContext()
        val colorsCallback = TaltaLixCallback(this, 2)
        // Colors are loaded through the activity-scoped view model.
        ViewModelExt.launch(viewModel, BackgroundColorLoader(context, BackgroundColorFilter(), null), DispatchCallback(colorsCallback, 0))
    }
}
