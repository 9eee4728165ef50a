/*
 * Shows a bottom sheet after a cutout image or video is produced, with a preview, a size and
 * format label, share targets and follow-up actions. initViews reads the launch arguments, derives
 * imageType, cutoutSource and functionType, builds the initial SaveFileInfo, and starts the
 * preview load. onClick routes each button to analytics, sharing, a settings sheet, a guide dialog
 * or navigation. The inherited state (saveFileInfo, pendingUris, presenter, isProcessing) links
 * saving to these actions: the function and share buttons act only once pendingUris holds output.
 * The leave and guide dialogs report back through the DialogCallback and OnItemSelectedListener
 * methods at the end.
 */
package cutout.save

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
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
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.cutout.support.CloseButtonRunnable
import app.cutout.support.DonePopup
import app.cutout.support.LoadingView
import app.dialog.FunctionGuideDialog
import app.dialog.OnItemSelectedListener
import app.file.isNotPng
import app.file.resolveAvailableName
import app.file.timestampName
import app.providers.setVisible
import app.storage2.MmkvStore
import app.user2.FreeTrialManager
import app.user.UserManager
import app.util.ArouterNavigator
import app.util.CoroutineHelper
import app.vip.VipInfoLiveData
import app.vip.VipManager
import bb.AnalyticsParams
import ai.dialog.ConfirmDialog
import ai.dialog.DialogCallback
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageNew1Binding
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import home.TemplateNavigationAction
import imageutil.ShareChannel
import login.FinishEvent
import login.QuestionnaireCloseEvent
import login.QuestionnaireResultEvent

class SaveImageSheet : BaseSaveFragment<CutoutBottomSheetSaveImageNew1Binding>(
    CutoutBottomSheetSaveImageNew1Binding::inflate
), View.OnClickListener, DialogCallback, OnItemSelectedListener {
    /**
     * Read from the "cutoutSource" argument in initViews. Together with imageType it selects
     * functionType, the analytics type, and whether openNextPage posts a questionnaire event.
     */
    var cutoutSource: Int = 0
    /**
     * When true, every analytics call in this sheet is skipped, and it is also forwarded to the
     * screens this sheet opens.
     */
    var fromSavePageGuide = false
    /**
     * Passed on to CutoutActivity by the "more edit" branch of the function button.
     */
    var aiGenerateImage = false

    /**
     * 页面功能类型
     * 1: AI新背景
     * 2: 照片高清
     * 3: 更多编辑
     */
    var functionType = 3

    /**
     * Checked in onResume: while true, each resume starts a save through onSaveRequested.
     */
    var pendingRefresh = false

    companion object {
        /**
         * Builds the sheet with its arguments bundle. isJpgImage is stored only when non-null, so
         * initViews can tell "not given" from false with containsKey and fall back to inspecting
         * the file. The AI-generated flag is always written as false by this factory.
         */
        fun newInstance(
            fileUri: Uri?,
            cutSize: CutSize,
            isJpgImage: Boolean? = null,
            imageType: Int,
            sizeInfo: String? = null,
            cutoutSource: Int = 0
        ): SaveImageSheet {
            val fragment = SaveImageSheet()
            val args = Bundle().apply {
                putParcelable("fileUri", fileUri)
                putParcelable("cutSize", cutSize)
                putInt("saveFrom", imageType)
                putString("sizeInfo", sizeInfo)
                if (isJpgImage != null) {
                    putBoolean("isJpgImage", isJpgImage)
                }
                putInt("cutoutSource", cutoutSource)
                putBoolean("isFromSavePageGuide", false)
                putBoolean("key_ai_generate_image", false)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One-letter format code sent with share analytics. It starts as "j" and is reset by
     * refreshImageName from the current extension type.
     */
    var formatSuffix = "j"

    override fun getContentLayout(): ConstraintLayout {
        return binding.rootView
    }

    /**
     * Takes settings chosen elsewhere and applies them to the current saveFileInfo. A null
     * fileInfo is ignored. Only the extension type and the keep-origin-name flag are copied; the
     * image list and sizes stay as they are. If shouldSave is true, a save starts right after the
     * label is refreshed.
     */
    fun updateFileInfo(fileInfo: SaveFileInfo?, shouldSave: Boolean) {
        if (fileInfo != null) {
            needsRefresh = true
            val originalImage = saveFileInfo
            originalImage?.extensionType = fileInfo.extensionType
            originalImage?.keepOriginName = fileInfo.keepOriginName
            refreshImageName()
            if (shouldSave) {
                onSaveRequested()
            }
        }
    }

    /**
     * Called for every child fragment attach, including sheets restored by the child
     * FragmentManager. This wires a SaveSettingsSheet back to this sheet as its listener.
     */
    override fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is SaveSettingsSheet) {
            fragment.listener = this
        }
    }

    /**
     * Leaves the sheet for the next step. imageType 5 opens the size picker and skips the
     * questionnaire. Every other type posts FinishEvent and then, except for types 12 and 17 or
     * cutoutSource 1, posts a QuestionnaireResultEvent whose flag is true only for cutoutSource 3.
     */
    fun openNextPage() {
        if (imageType == 5) { //证件照流程
            startActivity(Intent(context, IDPhotoSizeActivity::class.java))
            LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
            dismissAllowingStateLoss()
            return
        }
        LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
        if (imageType != 12 && imageType != 17) {
            if (cutoutSource != 1) {
                LiveEventBus.get(QuestionnaireResultEvent::class.java)
                    .post(QuestionnaireResultEvent(imageType, cutoutSource == 3))
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Re-applies button texts, visibility, layout chaining and the points label; it runs at setup
     * and again on each VIP info change. The remove-logo and outline buttons are always hidden
     * here. editMoreBtn is visible except when imageType is 9, where the three app share slots are
     * hidden too.
     */
    fun updateButtons() {
        if (imageType == 9) {
            binding.uploadNewBtn.text = getString(R.string.key_process_video_again)
        } else {
            binding.uploadNewBtn.text = getString(R.string.key_process_again)
        }

        binding.removeLogoBtn.setVisible(false)
        binding.editMoreOutlineBtn.setVisible(false)
        binding.editMoreBtn.setVisible(true)

        (binding.editMoreBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Converts 24dp to pixels with the system display density, rounded to nearest; at
            // density 3.0 this is 72.5, which truncates to 72.
            topMargin = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
            binding.editMoreBtn.layoutParams = this
        }

        (binding.uploadNewBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Chains the upload button below the filled edit button, the one left visible above.
            topToBottom = CutoutR.id.editMoreBtn
            binding.uploadNewBtn.layoutParams = this
        }

        if (imageType == 9) {
            binding.shareXhsLayout.setVisible(false)
            binding.shareWechatLayout.setVisible(false)
            binding.shareDyLayout.setVisible(false)

            binding.editMoreOutlineBtn.setVisible(false)
            binding.editMoreBtn.setVisible(false)
        }

        // All three buttons are gone only in the imageType 9 case. The upload button then gets the
        // same 24dp top margin so it does not sit flush under the share row.
        if (binding.removeLogoBtn.isGone && binding.editMoreOutlineBtn.isGone && binding.editMoreBtn.isGone) {
            (binding.uploadNewBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
                binding.uploadNewBtn.layoutParams = this
            }
        }

        if (!UserManager.instance.isLoggedIn()) {
            binding.pointsTv.setVisible(false)
        } else {
            // The label is shown only for a logged-in user with a positive value. The value is
            // formatted into the string resource, and its first pointValue.length characters are
            // colored; for 120 that covers the first three characters.
            val remainPoints = VipManager.instance.getExpireTimeMillis()
            binding.pointsTv.setVisible(remainPoints > 0)
            val pointValue = remainPoints.toString()
            val text = String.format(getString(R.string.key_remain_points1), pointValue)

            val spannableString = SpannableString(text)
            val color = ContextCompat.getColor(binding.root.context, R.color.color5555FF)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                0,
                pointValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.pointsTv.text = spannableString
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reads the launch arguments first, because functionType, the analytics type and the
        // button texts below all depend on imageType and cutoutSource.
        imageType = arguments?.getInt("saveFrom", 0) ?: 0
        arguments?.getString("sizeInfo")
        cutoutSource = arguments?.getInt("cutoutSource", 0) ?: 0
        fromSavePageGuide = arguments?.getBoolean("key_from_save_page_guide", false) ?: false
        aiGenerateImage = arguments?.getBoolean("key_ai_generate_image", false) ?: false

        // Example: imageType 0 with cutoutSource 2 gives 1; imageType 0 with any other source
        // gives 2; imageType 9 is not in the list and gives 3.
        functionType = if (imageType == 0 && cutoutSource == 2) {
            1
        } else if (imageType == 12 ||
            imageType == 17 ||
            imageType == 15 ||
            imageType == 0 ||
            imageType == 11 ||
            imageType == 13 ||
            imageType == 5
        ) {
            2
        } else {
            3
        }

        // The analytics type is derived separately from functionType. For imageType 12,
        // functionType is 2 but the reported type is "3", since only imageType 0 maps to "1" or
        // "2".
        if (!fromSavePageGuide) {
            val event = "expose_SavePage"
            val params = AnalyticsParams.create(EventTracker, event, "1")
            val type =
                if (imageType == 0 && cutoutSource == 2) "1" else if (imageType == 0) "2" else "3"
            EventTracker.sendParams(mapOf(params, "_type_" to type))
        }

        // Outside the mainland distribution, the three share slots are relabelled with other
        // targets. onClick repeats the same isMainland check when it picks a ShareChannel, which
        // keeps each label and its target in step.
        if (!AppConfig.distribution().isMainland()) {
            binding.shareXhsView.setIconRes(R.drawable.ic_share_instagram)
            binding.xiaoHongShuTv.text = getString(R.string.key_share_instagram)

            binding.shareWechatView.setIconRes(R.drawable.ic_share_x)
            binding.wechatTv.text = getString(R.string.key_share_x)

            binding.shareDyView.setIconRes(R.drawable.ic_share_whatsapp)
            binding.douyinTv.text = getString(R.string.key_share_whatsapp)
        }

        when (functionType) {
            3 -> {
                binding.editMoreOutlineBtn.text = getString(R.string.key_more_edit)
                binding.editMoreBtn.text = getString(R.string.key_more_edit)
            }

            2 -> {
                binding.editMoreOutlineBtn.text = getString(R.string.key_photo_enhance)
                binding.editMoreBtn.text = getString(R.string.key_photo_enhance)
            }

            1 -> {
                binding.editMoreOutlineBtn.text = getString(R.string.key_ai_background)
                binding.editMoreBtn.text = getString(R.string.key_ai_background)
            }
        }

        binding.closeIv.setOnClickListener(this)
        binding.pointsTv.setOnClickListener(this)
        binding.homeIv.setOnClickListener(this)
        binding.imageNameTv.setOnClickListener(this)
        binding.settingIv.setOnClickListener(this)
        binding.removeLogoBtn.setOnClickListener(this)
        binding.editMoreOutlineBtn.setOnClickListener(this)
        binding.editMoreBtn.setOnClickListener(this)
        binding.uploadNewBtn.setOnClickListener(this)
        binding.shareXhsView.setOnClickListener(this)
        binding.shareWechatView.setOnClickListener(this)
        binding.shareDyView.setOnClickListener(this)
        binding.shareMoreView.setOnClickListener(this)

        // Shared live data instance, created on first use
        var vipInfoLiveData = VipInfoLiveData.instance
        // A new instance is marked initialized and then published as the shared instance, so later
        // screens reuse it.
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.initialized = true
        }
        VipInfoLiveData.instance = vipInfoLiveData
        // Observing with this sheet as owner re-runs updateButtons on each VIP info change, for as
        // long as the sheet's lifecycle is active.
        vipInfoLiveData.observe(this) {
            updateButtons()
        }

        // A closed questionnaire continues the flow the same way the upload button does.
        LiveEventBus.get(QuestionnaireCloseEvent::class.java).observe(this) {
            openNextPage()
        }

        // Registered before any child sheet can be shown, so a SaveSettingsSheet is wired even
        // when it is restored after recreation.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            onFragmentAttached(fragmentManager, fragment)
        }
        updateButtons()

        val fileUri = arguments?.let { BundleCompat.getParcelable(it, "fileUri", Uri::class.java) }
        val mCutSize = arguments?.let { BundleCompat.getParcelable(it, "cutSize", CutSize::class.java) }
        // Gives the extension code stored in SaveFileInfo: 2 for imageType 9, otherwise 1 for JPG
        // and 0 for PNG. Without an explicit argument, isNotPng decides. If there is no context,
        // the value defaults to JPG.
        val isJpgImage = if (imageType == 9) {
            2
        } else {
            val jpgArgument = arguments?.let {
                if (it.containsKey("isJpgImage")) it.getBoolean("isJpgImage") else null
            }
            val isJpg = jpgArgument ?: (context?.let { isNotPng(it, fileUri) } ?: true)
            if (isJpg) 1 else 0
        }

        // Keep-origin-name preference, true when never set.
        val isOriginName = MmkvStore.getInstance()
            .getBoolean("key_keep_origin_image_name", true)
        // A single FileName entry holding a timestamp name, a name resolved from the file URI, and
        // the cut size, with 0 for an unknown width or height. refreshImageName reads the size
        // from the first entry.
        val array = ArrayList<FileName>()

        //拼装保存数据
        array.add(
            FileName(
                timestampName(),
                resolveAvailableName(requireContext(), fileUri, imageType != 9),
                mCutSize?.width ?: 0,
                mCutSize?.height ?: 0
            )
        )
        // saveFileInfo must be set before refreshImageName, because that method returns early
        // while it is null.
        saveFileInfo = SaveFileInfo(false, isJpgImage, isOriginName, array)
        refreshImageName()
        // Runs in lifecycleScope, so the preview load is cancelled when the fragment's lifecycle
        // ends.
        CoroutineHelper.launch(lifecycleScope, block = LoadPreviewImageCoroutine(this))
        // Posts CloseButtonRunnable with a 300 ms delay on the root view.
        binding.root.postDelayed(
            CloseButtonRunnable(this, 1),
            300
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a translucent black background, color 0x66000000, after the base class has set
        // up the view.
        setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color66000000
            ), 5
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared here, so the save repeats on every resume until something else
        // resets pendingRefresh.
        if (pendingRefresh) {
            onSaveRequested()
        }
    }

    override fun onClick(v: View?) {
        // Every button is ignored while a save or process is running.
        if (isProcessing) return
        when (v?.id) {
            CutoutR.id.closeIv -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.trackEvent("click_SavePage_Close")
                }
                dismissAllowingStateLoss()
            }

            CutoutR.id.settingIv, CutoutR.id.imageNameTv -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.trackEvent("click_SavePage_Setting")
                }
                // The settings sheet gets a copy of saveFileInfo, so edits made there do not touch
                // this sheet's state until they are handed back, for example through
                // updateFileInfo.
                val settingsFragment = SaveSettingsSheet()
                settingsFragment.arguments = Bundle().apply {
                    putParcelable("imageInfo", saveFileInfo?.copy())
                    putInt("saveFrom", imageType)
                }
                settingsFragment.show(childFragmentManager, "")
            }

            CutoutR.id.shareXhsView -> {
                // Each app share slot maps to one of two channels by distribution, matching the
                // labels set in initViews.
                shareImage(if (!AppConfig.distribution().isMainland()) ShareChannel.INSTAGRAM else ShareChannel.XIAOHONGSHU)
            }

            CutoutR.id.shareWechatView -> {
                shareImage(if (!AppConfig.distribution().isMainland()) ShareChannel.X else ShareChannel.WECHAT)
            }

            CutoutR.id.shareDyView -> {
                shareImage(
                    if (!AppConfig.distribution().isMainland()) ShareChannel.WHATSAPP else ShareChannel.DOUYIN
                )
            }

            CutoutR.id.shareMoreView -> {
                shareImage(ShareChannel.SYSTEM)
            }

            CutoutR.id.removeLogoBtn -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.trackEvent("click_SavePage_RemoveLogo")
                }

                // With no presenter, the tap only records analytics.
                presenter?.onRemoveLogo()
            }

            CutoutR.id.editMoreOutlineBtn, CutoutR.id.editMoreBtn -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.sendParams(
                        mapOf(
                            "click_SavePage_FunctionButton" to "1",
                            "_type_" to functionType.toString()
                        )
                    )
                }

                // Without a saved output URI, the function button does nothing after the analytics
                // event.
                val uri = pendingUris?.firstOrNull() ?: return
                when (functionType) {
                    1 -> {
                        presenter?.onConfirm()
                        dismissAllowingStateLoss()
                    }

                    2 -> {
                        // Opens the next screen at once if the user has at least 1 point. On
                        // mainland builds, remaining free-trial points also allow it. Otherwise a
                        // FunctionGuideDialog with function_type 2 is shown, and its choices are
                        // handled by onItemSelected in this sheet.
                        val navigateAction = TemplateNavigationAction(1, this, uri)
                        if (VipManager.instance.hasEnoughPoints(1)) {
                            navigateAction.invoke()
                        } else if (AppConfig.distribution().isMainland()) {
                            if (FreeTrialManager.getInstance().getRemainingPoints() > 0) {
                                navigateAction.invoke()
                            } else {
                                val dialog = FunctionGuideDialog()
                                val args = Bundle().apply {
                                    putInt("function_type", 2)
                                }
                                dialog.arguments = args
                                dialog.show(childFragmentManager, "function_guide")
                            }
                        } else {
                            val dialog = FunctionGuideDialog()
                            val args = Bundle().apply {
                                putInt("function_type", 2)
                            }
                            dialog.arguments = args
                            dialog.show(childFragmentManager, "function_guide")
                        }
                    }

                    //更多编辑
                    else -> {
                        // Posts FinishEvent before opening CutoutActivity with the first output
                        // URI and a true save-page-guide flag, then dismisses this sheet.
                        LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                        ArouterNavigator.navigateTo(
                            this,
                            "/cutout/CutoutActivity", bundleOf(
                                "key_image_uri" to uri,
                                "key_cutout_from" to 0,
                                "key_from_save_page_guide" to true,
                                "key_ai_generate_image" to aiGenerateImage
                            )
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }

            CutoutR.id.uploadNewBtn -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.trackEvent("click_SavePage_EditMore")
                }

                // With output present the flow continues, and openNextPage posts and dismisses
                // itself as well. With none, the user is warned first with option 1.
                val hasImages = !pendingUris.isNullOrEmpty()
                if (hasImages) {
                    LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                    openNextPage()
                    dismissAllowingStateLoss()
                } else {
                    showLeaveDialog(1)
                }
            }

            CutoutR.id.homeIv -> {
                if (!fromSavePageGuide) {
                    EventTracker.provider.trackEvent("click_SavePage_Home")
                }

                // Same check as the upload button, but leaving with option 0.
                val hasImages = !pendingUris.isNullOrEmpty()
                if (hasImages) {
                    LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                    dismissAllowingStateLoss()
                } else {
                    showLeaveDialog(0)
                }
            }
        }
    }

    /**
     * Records share analytics with a numeric app code and the current format letter, then sends
     * pendingUris to the chosen app. For example, X is reported as "3", while SYSTEM and QQ fall
     * to "8". It returns silently with no activity, no URI list or an empty list.
     */
    fun shareImage(channel: ShareChannel) {
        if (!fromSavePageGuide) {
            val applicationType = when (channel) {
                ShareChannel.WECHAT -> 6
                ShareChannel.INSTAGRAM -> 1
                ShareChannel.WHATSAPP -> 4
                ShareChannel.XIAOHONGSHU -> 5
                ShareChannel.DOUYIN -> 7
                ShareChannel.X -> 3
                else -> 8
            }
            EventTracker.provider.sendParams(
                mapOf(
                    "click_SavePage_Share" to "1",
                    "_application_" to applicationType.toString(),
                    "_format_" to formatSuffix
                )
            )
        }

        val activity = activity ?: return
        val uris = pendingUris ?: return
        // imageType 9 is shared as video and everything else as image; this also picks the MIME
        // type below.
        val fileType = if (imageType == 9) 1 else 0
        val appContext = activity.applicationContext
        val notInstalledAction = ShareAppMissingAction(activity, this, channel)
        if (uris.isEmpty()) {
            return
        }
        try {
            val intent = Intent()
            // Named apps are targeted by a fixed component or package. SYSTEM, and any other
            // unmatched channel, leaves the intent untargeted.
            when (channel) {
                ShareChannel.WECHAT -> intent.setComponent(
                    ComponentName(
                        "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"
                    )
                )

                ShareChannel.QQ -> intent.setComponent(
                    ComponentName(
                        "com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity"
                    )
                )

                ShareChannel.DOUYIN -> intent.setPackage("com.ss.android.ugc.aweme")
                ShareChannel.WHATSAPP -> intent.setPackage("com.whatsapp")
                ShareChannel.INSTAGRAM -> intent.setPackage("com.instagram.android")
                ShareChannel.X -> intent.setPackage("com.twitter.android")
                ShareChannel.XIAOHONGSHU -> intent.setPackage("com.xingin.xhs")
                else -> {}
            }
            intent.setType(if (fileType == 0) "image/*" else "video/*")
            // The new-task flag is needed because the activity is started from the application
            // context. The read-grant flag lets the receiving app open the content URIs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Several URIs are sent as an ArrayList with ACTION_SEND_MULTIPLE, and a single one
            // with ACTION_SEND.
            if (uris.size > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                intent.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM, ArrayList(uris)
                )
            } else {
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, uris.first())
            }

            if (channel == ShareChannel.SYSTEM) {
                val chooser = Intent.createChooser(intent, "Share")
                // addFlags keeps the chooser's flags, including the copied read grant, and adds the
                // new-task flag it needs to start from the application context.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(chooser)
            } else {
                appContext.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            notInstalledAction.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Warns that the output has not been saved, using video wording for imageType 9. actionOption
     * travels as the dialog's extra. The values used by the callers mirror onSelected's cases: 0
     * is the home exit and 1 is the upload-new path.
     */
    fun showLeaveDialog(actionOption: Int) {
        val tips = if (imageType == 9) {
            getString(R.string.key_video_not_save_tips)
        } else {
            getString(R.string.key_image_not_save_tips)
        }

        val builder = ConfirmDialog.Builder()
        builder.fragment = this
        builder.title = tips
        builder.extra = actionOption
        builder.negativeText = getString(R.string.key_leave_page)
        builder.positiveText = getString(R.string.key_save_photo_video)
        builder.show()
    }

    /**
     * Sets formatSuffix and the label together from extensionType: 1 gives JPG/"j", 2 gives
     * MP4/"m", and any other value gives PNG/"p". For example, a 1080 by 1920 JPG shows "1080*1920
     * - JPG". Sizes fall back to 0 when the image list is null.
     */
    fun refreshImageName() {
        val fileInfo = saveFileInfo ?: return
        val format = when (fileInfo.extensionType) {
            1 -> {
                formatSuffix = "j"
                "JPG"
            }

            2 -> {
                formatSuffix = "m"
                "MP4"
            }

            else -> {
                formatSuffix = "p"
                "PNG"
            }
        }
        val width = fileInfo.images?.get(0)?.fileWidth ?: 0
        val height = fileInfo.images?.get(0)?.fileHeight ?: 0
        binding.imageNameTv.text = "$width*$height - $format"
    }

    /**
     * The loading view is built over this sheet's content layout, with every anchor set to the
     * preview image view.
     */
    override fun createLoadingView(context: Context): LoadingView {
        return LoadingView(
            requireContext(), getContentLayout(), CutoutR.id.imageView, CutoutR.id.imageView,
            CutoutR.id.imageView, CutoutR.id.imageView
        )
    }

    /**
     * Builds a DonePopup over the same layout and preview anchors, with a DonePopupListener bound
     * to this sheet.
     */
    override fun showPopup(context: Context) {
        DonePopup(
            requireContext(),
            getContentLayout(),
            CutoutR.id.imageView,
            CutoutR.id.imageView,
            CutoutR.id.imageView,
            CutoutR.id.imageView,
            DonePopupListener(this)
        )
    }

    /**
     * The dialog is always dismissed first. Position 0 leaves like the home button; position 1
     * continues like the upload button; any other position only closes the dialog.
     */
    override fun onSelected(dialogFragment: DialogFragment, position: Int) {
        dialogFragment.dismissAllowingStateLoss()
        when (position) {
            0 -> {
                LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                dismissAllowingStateLoss()
            }

            1 -> {
                openNextPage()
            }
        }
    }

    /**
     * Cancelling the leave dialog starts a save instead of leaving.
     */
    override fun onCancelled(dialogFragment: DialogFragment, position: Int) {
        dialogFragment.dismissAllowingStateLoss()
        onSaveRequested()
    }

    /**
     * Handles choices from the function guide. Position 0 opens the VIP page with source 3801.
     * Position 2 opens the VIP page with source 3802 when no free-trial points remain; otherwise
     * it opens photo enhancement with the first output URI. Any other position does nothing.
     */
    override fun onItemSelected(position: Int) {
        if (position == 0) {
            EventTracker.provider.trackVipSource(3801)

            ArouterNavigator.navigateToVip(
                this,
                bundleOf("key_vip_source_page" to 3801)
            )
        } else if (position == 2) {
            if (FreeTrialManager.getInstance().getRemainingPoints() <= 0) {
                EventTracker.provider.trackVipSource(3802)

                ArouterNavigator.navigateToVip(
                    this,
                    bundleOf("key_vip_source_page" to 3802)
                )
            } else {
                // If there is no output URI, the sheet stays open and nothing is posted.
                pendingUris?.let { uris ->
                    val first = uris.firstOrNull()
                    if (first != null) {
                        LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                        ArouterNavigator.navigateTo(
                            this,
                            "/cutout/PhotoEnhanceActivity",
                            bundleOf(
                                "key_image_uri" to first,
                                "key_from_save_page_guide" to true
                            )
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
