/*
 * Shows a list of crop options, with its done button, preselected ratio and list top margin driven
 * by fragment arguments. The done button sends MENU_CROP to the callback.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.cutout.support.CropAdapterSupplier
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutCropFragmentBinding
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType
import cutout.ui.CropAdapter

class CutoutCropFragment : BaseFragment<CutoutCropFragmentBinding>(CutoutCropFragmentBinding::inflate),
    View.OnClickListener {
    val adapter: CropAdapter by lazy(CropAdapterSupplier(this))

    /**
     * Taken from the "showFreeCrop" argument, false when absent.
     */
    var showFreeCrop = false

    var callback: CutoutEditCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The done button is hidden only when "showDone" is explicitly false. Missing arguments
        // leave it shown.
        val hideDone = arguments?.getBoolean("showDone", true) == false
        val showDone = !hideDone
        showFreeCrop = arguments?.getBoolean("showFreeCrop", false) == true
        // Becomes the recycler's top margin in pixels, defaulting to 0.
        val listTopMargin = arguments?.getInt("listTopMargin", 0) ?: 0
        ViewUtils.setVisible(binding.confirmIv, showDone)
        binding.clickListener = this
        
        binding.recycler.adapter = adapter

        // The ratio-one option is preselected only when the done button is shown.
        if (!hideDone) {
            adapter.selectRatioOne()
        }

        (binding.recycler.layoutParams as ViewGroup.MarginLayoutParams).topMargin = listTopMargin
    }

    // 接口回调 View.OnClickListener
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                callback?.setTemplate(MenuType.MENU_CROP)
            }
        }
    }

}
