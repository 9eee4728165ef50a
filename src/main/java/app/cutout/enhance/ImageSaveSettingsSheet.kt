/*
 * A bottom sheet that shows and edits how cutout images are saved: the output format (PNG or JPG)
 * and whether original file names are kept. initData reads a SaveFileInfo and a save-origin code
 * from the arguments, applies the stored name preference, and calls updateSettings, which
 * refreshes the buttons, the tip text and the file-name preview. The switch and format-toggle
 * listeners are separate classes that write back into the shared saveFileInfo, then call
 * updateSettings(false) and the SaveImageSheet callback. Clicks do nothing while isSaving is true.
 */
package app.cutout.enhance

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.cutout.callbacks.PairUtils
import app.kv.KvStore
import app.view.anim.ViewUtils
import app.vip.VipInfoLiveData
import analytics2.AnalyticsLogger
import com.melvovan.drararix.lib.base.R as TR
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetImageSettingBinding

class ImageSaveSettingsSheet : SaveDialogFragment<CutoutBottomSheetImageSettingBinding>(
    CutoutBottomSheetImageSettingBinding::inflate
), View.OnClickListener {

    /**
     * keepOriginName and extensionType are a baseline taken in handleUris; ToggleChangeListener
     * compares saveFileInfo against them to set needsRefresh.
     */
    var keepOriginName = false
    var extensionType = 0
    /**
     * One-letter format code sent with the analytics event; updateSettings sets it from
     * extensionType.
     */
    var formatCode = "j"
    var callback: SaveImageSheet? = null
    /**
     * Copied from saveFileInfo in initData; it decides whether updateSettings logs the exposure
     * event.
     */
    var batchSave = false

    override fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        binding!!.setClickListener(this)
        saveFileInfo =
            arguments?.let { BundleCompat.getParcelable(it, "imageInfo", SaveFileInfo::class.java) }
        // Falls back to 0 when there are no arguments; 9 switches updateSettings to its video
        // layout.
        saveType = arguments?.getInt("saveFrom", 0) ?: 0
        batchSave = saveFileInfo?.isBatchSave ?: false
        // The stored preference defaults to true and replaces any keepOriginName that came in with
        // the arguments.
        val keepOriginImageName =
            KvStore.getInstance().getBoolean("key_keep_origin_image_name", true)
        saveFileInfo?.keepOriginName = keepOriginImageName
        binding!!.nameText.text = "${getString(TR.string.key_file_name)}: "
        // Passing true seeds the switch and toggle from saveFileInfo before their listeners are
        // attached, so that first write does not fire them.
        updateSettings(true)
        binding!!.keepOriginNameSwitch.setOnCheckedChangeListener(
            KeepOriginNameCheckedListener(this@ImageSaveSettingsSheet)
        )
        binding!!.typeToggleView.setOnToggleListener(ToggleChangeListener(this@ImageSaveSettingsSheet))
        VipInfoLiveData.getInstance().observe(this) {
        }
    }

    override fun getRootLayout(): ConstraintLayout = binding!!.rootView

    /**
     * Once the base class has handled the saved URIs, the current toggle and switch state becomes
     * the new baseline; a checked toggle maps to 1 (JPG).
     */
    override fun handleUris(uris: List<Uri>) {
        super.handleUris(uris)
        if (!isBindingActive()) return
        extensionType = if (binding!!.typeToggleView.checked) 1 else 0
        keepOriginName = binding!!.keepOriginNameSwitch.isChecked
    }

    fun updateSettings(isLoad: Boolean) {
        if (!isBindingActive()) return
        updateButtons()
        // Only extensionType 1 counts as JPG; 0, other values and a null info all show the PNG
        // tips.
        val isJpegFormat = (saveFileInfo?.extensionType == 1)
        // For saveType 9 the format controls are hidden, the first item's width and height fill
        // the video-info text, and the name row moves down 20dp; adding 0.5 rounds to the nearest
        // pixel, so at density 3 this gives 60.5, then 60.
        if (saveType == 9) {
            ViewUtils.setVisible(binding!!.settingText, false)
            ViewUtils.setVisible(binding!!.typeToggleView, false)
            ViewUtils.setVisible(binding!!.typeTipsTv, false)
            saveFileInfo?.images?.get(0)?.let { fileName ->
                binding!!.fileInfoTv.text = String.format(
                    getString(TR.string.key_video_info),
                    fileName.fileWidth,
                    fileName.fileHeight
                )
            }
            val layoutParams = binding!!.fileNameText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = (0.5f + 20 * Resources.getSystem().displayMetrics.density).toInt()
            binding!!.fileNameText.layoutParams = layoutParams
        } else {
            binding!!.typeTipsTv.text = if (isJpegFormat) {
                getString(TR.string.key_export_jpg_tips)
            } else {
                getString(TR.string.key_export_png_tips)
            }
        }
        // Only on load, so refreshes that a listener starts do not write back to the control that
        // fired.
        if (isLoad) {
            binding!!.keepOriginNameSwitch.isChecked = saveFileInfo?.keepOriginName ?: true
            binding!!.typeToggleView.setToggleChecked(isJpegFormat)
        }
        val images = saveFileInfo?.images
        val type = saveFileInfo?.extensionType
        if (!images.isNullOrEmpty()) {
            // Maps extensionType to an extension and a format code: 1 is .jpg, 2 is .mp4, and
            // anything else, null included, is .png.
            val ext = when (type) {
                1 -> {
                    formatCode = "j"
                    ".jpg"
                }
                2 -> {
                    formatCode = "m"
                    ".mp4"
                }
                else -> {
                    formatCode = "p"
                    ".png"
                }
            }
            val keepName = saveFileInfo?.keepOriginName ?: true
            // With more than two images only the first two formatted names are shown, joined by
            // the default ", " and followed by "..."; three images show two names and the
            // ellipsis.
            binding!!.fileNameTv.text = if (images.size > 2) {
                images.take(2).joinToString(transform = FileNameFormatter(keepName, ext)) + "..."
            } else {
                images.joinToString(", ", transform = FileNameFormatter(keepName, ext))
            }
            // In batch mode this event fires on every refresh that has images, including each
            // format toggle.
            if (batchSave) {
                AnalyticsLogger.sendEvent(
                    mapOf(
                        PairUtils.createPair(
                            AnalyticsLogger,
                            "expose_SavePage_SaveSuccessful",
                            "1"
                        ),
                        Pair("_format_", formatCode)
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        if (isSaving) return
        val id = v?.id
        when (id) {
            CutoutR.id.completeBtn -> {
                // In batch mode this button is labelled cancel (see updateButtons), so it only
                // closes the sheet; otherwise the callback gets the settings with true before the
                // sheet closes.
                if (saveFileInfo?.isBatchSave == true) {
                    dismissAllowingStateLoss()
                } else {
                    callback?.onSaveSettingsChanged(saveFileInfo, true)
                    dismissAllowingStateLoss()
                }
            }
            // listener is inherited from SaveDialogFragment.
            CutoutR.id.removeLogoBtn -> listener?.onSaveCompleted()
            CutoutR.id.saveBtn, CutoutR.id.saveOutlineBtn -> startSaveFlow()
        }
    }

    /**
     * Batch mode shows only saveBtn, with the complete button as cancel; single mode hides every
     * save button and shows the file info instead.
     */
    fun updateButtons() {
        if (!isBindingActive()) return
        if (saveFileInfo?.isBatchSave == true) {
            binding!!.completeBtn.text = getString(TR.string.key_cancel)
            ViewUtils.setVisible(binding!!.fileInfoTv, false)
            ViewUtils.setVisible(binding!!.removeLogoBtn, false)
            ViewUtils.setVisible(binding!!.saveOutlineBtn, false)
            ViewUtils.setVisible(binding!!.saveBtn, true)
            return
        }
        binding!!.completeBtn.text = getString(TR.string.key_save_photo_video)
        ViewUtils.setVisible(binding!!.removeLogoBtn, false)
        ViewUtils.setVisible(binding!!.saveBtn, false)
        ViewUtils.setVisible(binding!!.saveOutlineBtn, false)
        ViewUtils.setVisible(binding!!.fileInfoTv, true)
        saveFileInfo?.images?.get(0)?.let { fileName ->
            val sizeText = String.format(
                getString(TR.string.key_file_info),
                fileName.fileWidth,
                fileName.fileHeight
            )
            // Text after the first line break is drawn in a darker color
            val newlineIndex = sizeText.indexOf("\n")
            if (newlineIndex != -1) {
                val spannableString = SpannableString(sizeText)
                // The span runs from the newline to the end, so for "Size\n1024x768" it covers
                // indices 4 to 13, the line break included.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), TR.color.color2D2D33)),
                    newlineIndex,
                    sizeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding!!.fileInfoTv.text = spannableString
            } else {
                binding!!.fileInfoTv.text = sizeText
            }
        }
    }

    companion object {
        /**
         * The sheet edits the given copy of the file info; saveFrom is the save sheet's type.
         */
        fun newInstance(imageInfo: SaveFileInfo?, saveFrom: Int): ImageSaveSettingsSheet {
            // These argument keys must match the ones initData reads.
            return ImageSaveSettingsSheet().apply {
                arguments = bundleOf("imageInfo" to imageInfo, "saveFrom" to saveFrom)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the base-class blur with a color resource after super has set up the view.
        applyBlur(ContextCompat.getColor(requireContext(), TR.color.color66000000), 5)
    }
}
