/*
 * Shows a recycler of color options that toggles between a short list and a full list. moreColorTv
 * switches to the full list and backTv switches back. Each switch rebuilds the adapter's colors
 * from createColorOptions and shows only the button for the other mode. presenter is assigned by
 * FragmentAttachListener.
 */
package idphoto.ui

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoColorFragmentBinding
import app.cutout.defaults.createColorOptions
import color.listener.ColorChangeListener
import app.cutout.support.ColorAdapterSupplier
import app.providers.setVisible

class ColorFragment :
    BaseFragment<CutoutIdphotoColorFragmentBinding>(ColorInflater),
    View.OnClickListener {

    /**
     * Lazy, so the adapter is created on first access, which is in initView.
     */
    val colorAdapter by lazy(
        ColorAdapterSupplier(this)
    )

    var presenter: ColorChangeListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.colorRecycler.adapter = colorAdapter
    }

    fun setColorListMode(isExpanded: Boolean) {
        colorAdapter.apply {
            colors.clear()
            colors.addAll(createColorOptions(context, isExpanded))
            // Keeps the current selectedColor highlighted in the new list; indexOf gives -1 when
            // that color is absent from it.
            selectedIndex = colors.indexOf(selectedColor)
            // A full reset, since the whole list content is replaced.
            notifyDataSetChanged()
        }
        // 控件切换
        binding.moreColorTv.setVisible(!isExpanded)
        binding.backTv.setVisible(isExpanded)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.moreColorTv -> {
                // 展开全部颜色
                setColorListMode(true)
            }

            R.id.backTv -> {
                // 收回部分颜色
                setColorListMode(false)
            }
        }
    }
}
