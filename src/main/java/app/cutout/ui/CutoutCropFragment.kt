/*
 * Crop panel that reads its display options from the arguments bundle, shows a ratio list and
 * reports confirmation to an externally assigned ImageEditListener. While menuListener is null,
 * confirm clicks do nothing, and so do crop modes forwarded by ContentClickListener kind 0.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.cutout.support.ProviderLambda
import app.gesture.CutoutMenuItem
import app.gesture.ImageEditListener
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutCropFragmentBinding

class CutoutCropFragment :
    BaseFragment<CutoutCropFragmentBinding>(CutoutCropFragmentBinding::inflate),
    View.OnClickListener {
    private var freeCropEnabled = false
    private val cropAdapter by lazy(ProviderLambda(this, 1))
    var menuListener: ImageEditListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        val arguments = arguments
        // With no arguments bundle, the done button is shown. With a bundle, it is hidden only
        // when showDone is explicitly false.
        val showDone = (arguments == null || arguments.getBoolean("showDone", true))
        val arguments2 = arguments
        // Free crop stays off unless a bundle exists and sets showFreeCrop to true.
        freeCropEnabled = (arguments2 != null && arguments2.getBoolean("showFreeCrop", false)) == true
        val arguments3 = arguments
        val listTopMargin = arguments3?.getInt("listTopMargin", 0) ?: 0
        val confirmIv = binding.confirmIv
        confirmIv.setVisibleOnMainThread(showDone)
        binding.setClickListener(this)
        binding.recycler.adapter = cropAdapter
        // The default ratio is preselected only while the done button is visible.
        if (showDone) {
            cropAdapter.selectDefaultRatio()
        }
        val layoutParams = binding.recycler.layoutParams as ViewGroup.MarginLayoutParams
        // The margin defaults to 0 when there are no arguments or no listTopMargin key.
        layoutParams.topMargin = listTopMargin
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.confirmIv) {
            menuListener?.setTouchMode(CutoutMenuItem.MENU_CROP)
        }
    }
}
