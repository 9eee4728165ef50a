/*
 * Shows ID-photo background colors in a list that toggles between a short set and the full set
 * using two buttons. The adapter is created lazily through ColorAdapterFactory. Taps go through
 * ColorScrollAction, which reports the color to colorListener and scrolls the list.
 */
package app.cutout.idphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.lanmetor.ColorChangeListener
import app.providers.setVisibleOnMainThread
import app.util.createLazy
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoColorFragmentBinding
import media.convert.ColorFilter

class ColorFragment : BaseFragment<CutoutIdphotoColorFragmentBinding>(ColorBindingInflater), View.OnClickListener {

    /**
     * Built on first access in initView, once the fragment has a context for requireContext.
     */
    private val colorAdapter by createLazy(ColorAdapterFactory(fragment = this))
    var colorListener: ColorChangeListener? = null;

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.colorRecycler.adapter = colorAdapter
    }

    /**
     * Replaces the adapter's colors with the filtered set for show, then looks up the selected
     * color again. If that color is not in the new set, indexOf gives -1 and no item is marked.
     * The more and back buttons swap visibility, so only the one that makes sense is shown.
     */
    private fun setAllColorsShown(show: Boolean) {
        colorAdapter.apply {
            colors.clear()
            colors.addAll(ColorFilter.filterColors(context, show))

            selectedIndex = colors.indexOf(selectedColor)
            notifyDataSetChanged()

            binding.moreColorTv.setVisibleOnMainThread(!show)
            binding.backTv.setVisibleOnMainThread(show)
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.moreColorTv -> setAllColorsShown(true)
            R.id.backTv -> setAllColorsShown(false)
        }
    }

    private object ColorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutIdphotoColorFragmentBinding {
        override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): CutoutIdphotoColorFragmentBinding {
            return CutoutIdphotoColorFragmentBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
