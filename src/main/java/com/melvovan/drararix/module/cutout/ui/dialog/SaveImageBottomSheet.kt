/*
 * Bottom sheet that gathers export options for a cutout image (HD or low resolution, JPG or PNG)
 * and passes the choice to a SaveImageListener. setupViews reads the CutSize argument, wires the
 * two toggles and the debounced click handler, and fills in the tip texts. Each toggle change
 * refreshes its tip line, and the size toggle also refreshes the save button. The subscription
 * check from VipManager appears in three places: it hides the VIP badge and remove-logo row, sets
 * the button label, and decides on save whether an HD request becomes an onRequireVip call instead
 * of onSave.
 */
package com.melvovan.drararix.module.cutout.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.base.biz.vip.VipManager
import com.melvovan.drararix.lib.base.biz.vip.VipState
import com.melvovan.drararix.lib.base.view.OnToggleListener
import com.melvovan.drararix.lib.common.ext.setVisible
import com.melvovan.drararix.lib.common.ui.BaseBottomSheetFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageBinding
import listener.DebounceClickListener

class SaveImageBottomSheet :
    BaseBottomSheetFragment<CutoutBottomSheetSaveImageBinding>(CutoutBottomSheetSaveImageBinding::inflate),
    View.OnClickListener,
    OnToggleListener {

    /**
     * Lazy wrapper that forwards clicks to this sheet's onClick, so quick repeated taps on save or
     * remove-logo are filtered before they reach the listener.
     */
    private val singleClickListener: DebounceClickListener by lazy {
        DebounceClickListener(listener = this)
    }

    var cutSize: CutSize? = null
    var saveListener: SaveImageListener? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without a "cutSize" argument the sheet closes before any binding or listener is set up,
        // so the later methods can rely on cutSize being non-null.
        cutSize = arguments?.getParcelable("cutSize")
        if (cutSize == null) {
            dismiss()
            return
        }

        binding.setClickListener(singleClickListener)
        binding.sizeToggleView.setOnToggleListener(this)
        binding.typeToggleView.setOnToggleListener(this)
        binding.vipIcon.setVisible(!VipManager.getInstance().isSubscribed())
        binding.removeLogoLayout.setVisible(!VipManager.getInstance().isSubscribed())
        updateSizeTips(true)
        updateFormatTips(false)

        // Runs once after setup; the VipState observer below runs it again on every subscription
        // change, so the button follows a purchase made while the sheet is open.
        binding.root.post {
            updateSaveButton()
        }
        VipState.getLiveData().observe(this) {
            updateSaveButton()
        }
    }

    fun updateFormatTips(isJpg: Boolean) {
        binding.typeTipsTv.text =
            if (isJpg) {
                getString(BaseR.string.key_export_jpg_tips)
            } else {
                getString(BaseR.string.key_export_png_tips)
            }
    }

    /**
     * isHd mirrors sizeToggleView.toggleOn. HD shows the CutSize desc text, and the low option
     * shows a computed size.
     */
    fun updateSizeTips(isHd: Boolean) {
        binding.sizeTipsTv.text = if (isHd) {
            String.format(getString(BaseR.string.key_export_size_tips_hd), cutSize?.desc)
        } else {
            // Scale the cut size so that its longer side is 500px
            val widthLow: Int
            val heightLow: Int
            val width = cutSize?.width ?: 500
            val height = cutSize?.height ?: 500
            // Example: 2000x1000 gives 500x250, and 800x1200 gives 333x500 (integer division). A
            // square size takes the else branch and gives 500x500.
            if (width > height) {
                widthLow = 500
                heightLow = 500 * height / width
            } else {
                widthLow = 500 * width / height
                heightLow = 500
            }
            val size = "${widthLow}x${heightLow}px"
            String.format(getString(BaseR.string.key_export_size_tips), size)
        }
        binding.sizeTipsTv.text
    }

    /**
     * Subscribers always see the plain gallery label. Other users see the HD label with the VIP
     * icon only while the size toggle is on.
     */
    fun updateSaveButton() {
        if (VipManager.getInstance().isSubscribed()) {
            binding.saveBtn.text = getString(BaseR.string.key_save_gallery)
            binding.saveBtn.icon = null
        } else {
            val isHd = binding.sizeToggleView.toggleOn
            if (isHd) {
                binding.saveBtn.text = getString(BaseR.string.key_save_hd)
                binding.saveBtn.setIconResource(BaseR.drawable.ic_vip_white)
            } else {
                binding.saveBtn.text = getString(BaseR.string.key_save)
                binding.saveBtn.icon = null
            }
        }
    }

    override fun onToggle(toggleView: View, on: Boolean) {
        when (toggleView.id) {
            R.id.sizeToggleView -> {
                updateSizeTips(on)
                updateSaveButton()
            }

            R.id.typeToggleView -> {
                updateFormatTips(on)
            }
        }
    }

    /**
     * A save with HD on and no subscription calls onRequireVip(false). Every other save calls
     * onSave(isHd, isJpg) with the two toggle states. The remove-logo row calls
     * onRequireVip(true).
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.removeLogoFrame -> saveListener?.onRequireVip(true)
            R.id.saveBtn -> {
                if (!VipManager.getInstance().isSubscribed() && binding.sizeToggleView.toggleOn) {
                    saveListener?.onRequireVip(false) ?: return //原图
                } else {
                    saveListener?.onSave(binding.sizeToggleView.toggleOn, binding.typeToggleView.toggleOn)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            val params = dialog?.window?.attributes
            params?.apply {
                // Screen width minus a 24dp margin on each side, with dp rounded by adding 0.5 and
                // truncating. At density 3 that is 72px per side, so 1080 becomes 936.
                width =
                    resources.displayMetrics.widthPixels -
                        (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt() * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            params?.let { dialog?.window?.attributes = it }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
