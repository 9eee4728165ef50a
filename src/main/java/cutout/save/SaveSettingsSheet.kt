/*
 * Bottom sheet where the user picks the saved file's format and naming. setupViews reads the
 * SaveFileInfo and source type from the arguments, applies the stored keep-name default, syncs the
 * controls once via refreshContent(true), then attaches the switch and format-toggle listeners,
 * which write back into saveFileInfo and call refreshContent(false). handleUris snapshots the
 * toggle and switch so the toggle listener can tell whether anything changed. refreshContent,
 * updateButtons and handleUris return early once the binding is gone.
 */
package cutout.save

import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetImageSettingBinding
import account.ui.listeners.ReportCommitErrorHandler
import app.storage2.MmkvStore
import views.setVisibleOnMainThread
import app.vip.VipInfoLiveData

/**
 * Shares saveFileInfo, imageType and needsRefresh with its listener classes, which mutate them and
 * call back into refreshContent.
 */
internal class SaveSettingsSheet : BaseSaveFragment<CutoutBottomSheetImageSettingBinding>(
    CutoutBottomSheetImageSettingBinding::inflate
), View.OnClickListener {

    var listener: SaveImageSheet? = null //父界面
    var batchMode = false //是否批量保存，false单图，true批量
    /**
     * Snapshots taken in handleUris and compared by FormatToggleListener to set needsRefresh.
     */
    var initialTypeIndex = 0
    var initialKeepOriginName = false

    override fun getSheetHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    @SuppressLint("")
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.let {
            it.clickListener = this
        }

        // Missing arguments leave saveFileInfo null, and every later ?. step then skips its work.
        saveFileInfo = arguments?.let {
            BundleCompat.getParcelable(it, "imageInfo", SaveFileInfo::class.java)
        }
        imageType = arguments?.getInt("saveFrom", 0) ?: 0
        batchMode = saveFileInfo?.isBatchSave ?: false

        val kv = MmkvStore.get()
        // The stored default, true when unset, overrides whatever keepOriginName came in the
        // parcel.
        val keepOriginNameDefault = kv.getBoolean("key_keep_origin_image_name", true)
        saveFileInfo?.keepOriginName = keepOriginNameDefault

        binding.nameText.text = getString(R.string.key_file_name) + ": "

        // Runs before the listeners are attached, so setting the switch and toggle here does not
        // trigger them.
        refreshContent(true)
        binding.keepOriginNameSwitch.setOnCheckedChangeListener(KeepOriginNameSwitchListener(this))

        binding.typeToggleView.setOnToggleListener(FormatToggleListener(this))

        // Shared instance, created on first use
        var vipInfoLiveData = VipInfoLiveData.instance
        // Creates and publishes the shared instance only if none exists yet, so later sheets reuse
        // it.
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.initialized = true
        }
        VipInfoLiveData.instance = vipInfoLiveData
        val commitErrorHandler = ReportCommitErrorHandler(this, 1)
        // Observation is tied to this fragment's lifecycle; each emitted value goes to the
        // handler.
        vipInfoLiveData.observe(this) {
            commitErrorHandler.invoke(it)
        }
    }

    override fun getContentLayout(): ConstraintLayout {
        return binding.rootView
    }

    override fun handleUris(uris: List<FileName>) {
        super.handleUris(uris)
        if (!isBindingAvailable()) {
            return
        }

        // Records the controls' state at this point as the baseline for later change checks.
        initialTypeIndex = if (binding.typeToggleView.isChecked) 1 else 0
        initialKeepOriginName = binding.keepOriginNameSwitch.isChecked
    }

    fun refreshContent(needRefresh: Boolean) {
        if (!isBindingAvailable()) {
            return
        }

        updateButtons()
        // Extension type 1 is JPG; anything else, including a null info, is treated as PNG.
        val jpg = saveFileInfo?.extensionType == 1

        // The value 9 takes the video branch: format controls are hidden and only the first item's
        // size is shown.
        if (imageType == 9) {
            //视频类型的保存
            binding.settingText.setVisibleOnMainThread(false)
            binding.typeToggleView.setVisibleOnMainThread(false)
            binding.typeTipsTv.setVisibleOnMainThread(false)

            saveFileInfo?.images?.let { images ->
                val fileName = images[0]
                binding.fileInfoTv.text = getString(R.string.key_video_info).format(
                    fileName.fileWidth,
                    fileName.fileHeight
                )
            }

            val params = binding.fileNameText.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 20dp to pixels with rounding, e.g. density 2.75 gives 55 + 0.5 = 55.5,
            // truncated to 55.
            params.topMargin = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
            binding.fileNameText.layoutParams = params

        } else {
            //非视频类型（图片）的保存
            binding.typeTipsTv.text = if (jpg) {
                getString(R.string.key_export_jpg_tips)
            } else {
                getString(R.string.key_export_png_tips)
            }
        }

        // Only the initial call pushes data into the controls; the toggle listener passes false so
        // the user's change is not overwritten.
        if (needRefresh) {
            binding.keepOriginNameSwitch.isChecked = saveFileInfo?.keepOriginName ?: true
            binding.typeToggleView.setToggleChecked(jpg)
        }

        // A null or empty list skips the name line and the event entirely.
        saveFileInfo?.images?.takeIf { it.isNotEmpty() }?.let { images ->
            extensionText = ""
            val keepOriginName = saveFileInfo?.keepOriginName ?: true
            // Beyond two images only the first two names are joined, e.g. five images show "a, b".
            binding.fileNameTv.text = if (images.size > 2) {
                images.take(2)
                    .joinToString(", ") { it.getSaveFileName(keepOriginName) + extensionText } + ""
            } else {
                images.joinToString(", ") { it.getSaveFileName(keepOriginName) + extensionText }
            }
            // In batch mode every refresh with images sends this event, including each toggle
            // change.
            if (batchMode) {
                EventTracker.sendParams(
                    mapOf(
                        "expose_SavePage_SaveSuccessful" to "1",
                        "_format_" to extensionText,
                    )
                )
            }
        }
    }

    /**
     * Appended after each displayed file name.
     */
    var extensionText = ""
    fun updateButtons() {
        if (!isBindingAvailable()) {
            return
        }

        // Batch saving shows a cancel label and the save button; single saving shows the save
        // label and the file info instead.
        val batch = saveFileInfo?.isBatchSave ?: false
        if (batch) {
            //批量处理界面
            binding.completeBtn.text = getString(R.string.key_cancel)
            binding.fileInfoTv.setVisibleOnMainThread(false)
            binding.removeLogoBtn.setVisibleOnMainThread(false)
            binding.saveOutlineBtn.setVisibleOnMainThread(false)
            binding.saveBtn.setVisibleOnMainThread(true)
        } else {
            //单次处理界面
            binding.completeBtn.text = getString(R.string.key_save_photo_video)
            binding.removeLogoBtn.setVisibleOnMainThread(false)
            binding.saveBtn.setVisibleOnMainThread(false)
            binding.saveOutlineBtn.setVisibleOnMainThread(false)
            binding.fileInfoTv.setVisibleOnMainThread(true)
            saveFileInfo?.images?.let { images ->
                val fileName = images[0]
                val sourceInfo = getString(R.string.key_file_info).format(
                    fileName.fileWidth,
                    fileName.fileHeight,
                )

                // Everything from the first newline to the end gets the secondary color, e.g. a
                // 12-character text with the newline at index 4 is colored over 4..12.
                val index = sourceInfo.indexOf("\n")
                if (index != -1) {
                    val spannableString = SpannableString(sourceInfo)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.color2D2D33
                            )
                        ),
                        index, sourceInfo.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.fileInfoTv.text = spannableString
                } else {
                    binding.fileInfoTv.text = sourceInfo
                }
            }
        }
    }

    override fun onClick(view: View?) {

        // Clicks are ignored while a save is in progress.
        if (isProcessing) return

        when (view?.id) {
            CutoutR.id.completeBtn -> {
                //完成
                if (saveFileInfo?.isBatchSave == true) {
                    dismissAllowingStateLoss()
                } else {
                    listener?.updateFileInfo(saveFileInfo, true)
                    dismissAllowingStateLoss()
                }
            }

            CutoutR.id.removeLogoBtn -> {
                presenter?.confirm()
            }

            // Both save buttons start the same save.
            CutoutR.id.saveBtn, CutoutR.id.saveOutlineBtn -> {
                onSaveRequested()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = ContextCompat.getColor(requireContext(), R.color.color66000000)
        setBottomBarColor(color, 5)
    }

}
