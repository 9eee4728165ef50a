/*
 * Shows a bottom sheet of export choices for the CutSize passed in the "cutSize" argument. Two
 * toggles feed onToggleChanged, which rewrites the title, the description and the save button
 * label. Clicks reach onClick through an ActionHandler set as the binding's clickProxy. onClick
 * forwards each choice to saveListener and sends non-VIP users who pick the HD option to
 * onVipClick instead. VipManager decides whether the remove-logo row shows and how the save button
 * reads. If the argument is missing, the sheet dismisses itself before any view is set up.
 */
package com.melvovan.drararix.ui.cutout.dialog

import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.pelnemex.baselib.common.livedata.VipLiveData
import com.pelnemex.baselib.common.manager.VipManager
import com.pelnemex.baselib.data.CutSize
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.BottomSheetSaveImageBinding
import unnamed.ActionHandler
import unnamed.OnToggleChangeListener
import unnamed.RootPostTask
import unnamed.SaveImageListener
import unnamed.ViewPostTask
import unnamed.VipStateObserver
import unnamed.setVisible

class SaveImageBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetSaveImageBinding>(BottomSheetSaveImageBinding::inflate),
    View.OnClickListener,
    OnToggleChangeListener {

    /**
     * This is filled from the arguments in initViews. If it stays null, the sheet closes.
     */
    var cutSize: CutSize? = null
    /**
     * If no listener is set, save and VIP clicks do nothing.
     */
    var saveListener: SaveImageListener? = null

    /**
     * Built on first access in initViews, and it routes the binding's clicks back to onClick.
     */
    private val singleClickListener by lazy { ActionHandler(listener = this) }

    override fun initViews(savedInstanceState: Bundle?) {
        cutSize = arguments?.getParcelable("cutSize")
        if (cutSize == null) {
            dismiss()
            return
        }

        binding.apply {
            clickProxy = singleClickListener

            firstToggle.setOnToggleListener(this@SaveImageBottomSheet)
            secondToggle.setOnToggleListener(this@SaveImageBottomSheet)
            // The remove-logo row is shown only to non-VIP users.
            removeLogoLayout.setVisible(!VipManager.getInstance().isEnabled())
        }

        // The starting text assumes the HD size and PNG export, whatever state the toggles start
        // in.
        updateSizeTips(true)
        updateExportTips(false)
        binding.root.post(RootPostTask(this))

        VipLiveData.getInstance().observe(this, VipStateObserver(this))
    }

    override fun onToggleChanged(view: View, checked: Boolean) {
        when (view.id) {
            R.id.typeToggleView -> {
                updateExportTips(checked)
            }

            // A size change also refreshes the button, because the button label depends on the HD
            // choice.
            R.id.sizeToggleView -> {
                updateSizeTips(checked)
                updateSaveButton()
            }

            else -> {}
        }
    }

    private fun updateExportTips(checked: Boolean) {
        binding.descText.text = getString(if (checked) R.string.key_export_jpg_tips else R.string.key_export_png_tips)
    }

    /**
     * This reads firstToggle directly, not the value passed to onToggleChanged.
     */
    private fun updateSaveButton() {
        if (VipManager.getInstance().isEnabled()) {
            binding.saveButton.text = getString(R.string.key_save_gallery)
            binding.saveButton.icon = null
            return
        }

        if (binding.firstToggle.checked) {
            binding.saveButton.text = getString(R.string.key_save_hd)
            binding.saveButton.setIconResource(R.drawable.ic_vip_white)
        } else {
            binding.saveButton.text = getString(R.string.key_save)
            binding.saveButton.icon = null
        }
    }

    private fun updateSizeTips(checked: Boolean) {
        // The HD text fills its format with cutSize.desc.
        binding.titleText.text = if (checked) {
            String.format(
                getString(R.string.key_export_size_tips_hd),
                cutSize?.desc
            )
        } else {
            // The longer side is scaled to 500 with integer division. For 1200x800, x is 500 and y
            // is 800*500/1200 = 333, so the text reads "500x333px". Equal sides take the else
            // branch and give 500x500. A null cutSize also falls back to 500x500.
            val width = cutSize?.width ?: 500
            val height = cutSize?.height ?: 500
            val x: Int
            val y: Int
            val maxLength = 500
            if (width > height) {
                x = maxLength
                y = (height * x / width)
            } else {
                y = maxLength
                x = (width * y / height)
            }
            String.format(
                getString(R.string.key_export_size_tips),
                "${x}x${y}px"
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.saveBtn -> {
                // A non-VIP user with the HD option checked is sent to onVipClick(false) and
                // nothing is saved.
                if (!VipManager.getInstance().isEnabled() && binding.firstToggle.checked) {
                    saveListener?.onVipClick(false)
                    return
                }

                saveListener?.onSaveClick(
                    binding.firstToggle.checked,
                    binding.secondToggle.checked
                )
            }

            // The remove-logo row always goes to onVipClick(true), whatever the toggles say.
            R.id.removeLogoFrame -> {
                saveListener?.onVipClick(true)
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(ViewPostTask(this))
    }
}
