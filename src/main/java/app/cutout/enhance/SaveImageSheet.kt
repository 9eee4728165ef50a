/*
 * Shows the bottom sheet that appears after a cutout, enhanced image or video is produced: it
 * saves the file, then offers sharing, a follow-up function and a way back. initData reads the
 * fragment arguments and builds a single-entry SaveFileInfo. It then loads the preview and, 300 ms
 * later, starts the inherited save flow. Clicks are ignored while isSaving is true, and the sheet
 * reads selectedUris to tell whether the file has been saved. The confirm dialog, the settings
 * sheet and the function guide are child fragments that report back through onAgree/onDisagree,
 * onSaveSettingsChanged and onFunctionTypeChanged. Most exits post SimpleEvent on LiveEventBus
 * before dismissing.
 */
package app.cutout.enhance

import android.annotation.SuppressLint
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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageNew1Binding
import analytics2.AnalyticsLogger
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import app.bitmap3.ShareTarget
import app.cutout.support.DoneViewAnimator
import app.cutout.support.LoadingOverlay
import app.cutout.support.SaveTipPaintFactory
import app.common.util.MediaFiles
import app.core.FragmentNavigationUtils
import app.event.QuestionnaireCloseEvent
import app.event.ResultEvent
import app.event.SimpleEvent
import app.kv.KvStore
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.user.FreeTrialManager
import app.user.UserManager
import app.view.anim.visible
import account.password.FunctionGuideBottomSheet
import account.password.FunctionTypeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Combines the inherited save and loading machinery with three callback roles: clicks, the leave
 * dialog's agree/disagree answers and the function guide's type choice.
 */
class SaveImageSheet : SaveDialogFragment<CutoutBottomSheetSaveImageNew1Binding>(CutoutBottomSheetSaveImageNew1Binding::inflate), View.OnClickListener, AgreeDialogListener, FunctionTypeListener {

    /**
     * Where the cutout came from; 2 together with saveType 0 selects the AI background function, 1
     * suppresses ResultEvent and 3 sets ResultEvent's flag.
     */
    private var cutoutSource = 0
    /**
     * One of the three FUNCTION_* constants, fixed once in initData from saveType and
     * cutoutSource; it picks the label and the action of both edit-more buttons.
     */
    private var functionType = FUNCTION_EDIT_MORE
    /**
     * When true, every analytics call in this sheet is skipped.
     */
    var fromSavePageGuide = false
    /**
     * Only passed on to CutoutActivity by the edit-more branch.
     */
    private var aiGenerateImage = false
    /**
     * When set, onResume restarts the save flow each time the sheet resumes.
     */
    var pendingSaveOnResume: Boolean = false
    /**
     * One-letter format code ("j", "p" or "m") written by updateImageName and sent as _format_
     * with share analytics.
     */
    var fileFormat = "j"

    /**
     * Root of the inflated layout, which the loading overlay and the done animation draw into.
     */
    override fun getRootLayout(): ConstraintLayout = binding!!.rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The leave dialog and the function guide answer this sheet, also ones restored with it.
        childFragmentManager.addFragmentOnAttachListener(SaveImageAttachListener(this))
        // Registered before super.onCreate because that call restores saved child fragments; a
        // listener added afterwards would miss them.
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Arguments come from newInstance, and each key has a default, so a bare instance still
        // yields saveType 0 and cutoutSource 0.
        saveType = arguments?.getInt("saveFrom", 0) ?: 0
        val favoriteStyle = arguments?.getString("sizeInfo")
        cutoutSource = arguments?.getInt("cutoutSource", 0) ?: 0
        fromSavePageGuide = arguments?.getBoolean("key_from_save_page_guide", false) ?: false
        aiGenerateImage = arguments?.getBoolean("key_ai_generate_image", false) ?: false

        // Order matters: the AI background case is tested first because saveType 0 also appears in
        // the enhance list. For example, saveType 0 with cutoutSource 2 gives AI background, while
        // saveType 0 with cutoutSource 1 gives photo enhance and saveType 9 gives edit more.
        functionType = when {
            (saveType == 0 &&  cutoutSource == 2 ) -> FUNCTION_AI_BACKGROUND
            (saveType == 12 ||
                    saveType == 17 ||
                    saveType == 15 ||
                    saveType == 0 ||
                    saveType == 11 ||
                    saveType == 13 ||
                    saveType == 5)
                    -> FUNCTION_PHOTO_ENHANCE

            else -> FUNCTION_EDIT_MORE
        }

        // Page exposure is logged with _type_ 1 for the AI background case, 2 for any other
        // saveType 0 and 3 otherwise.
        if (!fromSavePageGuide) {
            AnalyticsLogger.sendEvent(
                mapOf(
                    "expose_SavePage" to "1",
                    "_type_" to (when {
                        (saveType == 0 && cutoutSource == 2) -> "1"
                        saveType == 0 -> "2"
                        else -> "3"
                    }),
                )
            )
        }

        // Outside mainland distribution, the three fixed share slots are relabelled to Instagram,
        // X and WhatsApp; onClick maps the same slots to the matching ShareTarget values, so the
        // two places must change together.
        if (!AppConfig.distribution().isMainland()) {
            binding!!.shareXhsView.setIconRes(BaseR.drawable.ic_share_instagram)
            binding!!.xiaoHongShuTv.text = getString(BaseR.string.key_share_instagram)
            binding!!.shareWechatView.setIconRes(BaseR.drawable.ic_share_x)
            binding!!.wechatTv.text = getString(BaseR.string.key_share_x)
            binding!!.shareDyView.setIconRes(BaseR.drawable.ic_share_whatsapp)
            binding!!.douyinTv.text = getString(BaseR.string.key_share_whatsapp)
        }

        val editMoreText = when (functionType) {
            FUNCTION_AI_BACKGROUND -> {
                //AI 背景
                getString(BaseR.string.key_ai_background)
            }
            FUNCTION_PHOTO_ENHANCE -> {
                //画质增强
                getString(BaseR.string.key_photo_enhance)
            }
            else -> {
                //编辑
                getString(BaseR.string.key_more_edit)
            }
        }
        // Both the outline and the filled button get the same label; updateButtons decides which
        // of them is visible.
        binding!!.editMoreOutlineBtn.text = editMoreText
        binding!!.editMoreBtn.text = editMoreText

        binding!!.closeIv.setOnClickListener(this)
        binding!!.pointsTv.setOnClickListener(this)
        binding!!.homeIv.setOnClickListener(this)
        binding!!.imageNameTv.setOnClickListener(this)
        binding!!.settingIv.setOnClickListener(this)
        binding!!.removeLogoBtn.setOnClickListener(this)
        binding!!.editMoreOutlineBtn.setOnClickListener(this)
        binding!!.editMoreBtn.setOnClickListener(this)
        binding!!.uploadNewBtn.setOnClickListener(this)
        binding!!.shareXhsView.setOnClickListener(this)
        binding!!.shareWechatView.setOnClickListener(this)
        binding!!.shareDyView.setOnClickListener(this)
        binding!!.shareMoreView.setOnClickListener(this)

        // Re-runs updateButtons whenever the VIP info changes, so the points line follows
        // purchases made while the sheet is open.
        VipInfoLiveData.getInstance().observe(this@SaveImageSheet) {
            updateButtons()
        }

        LiveEventBus.get(QuestionnaireCloseEvent::class.java)
            .observe(this@SaveImageSheet) {
                // Waits funType milliseconds before posting SimpleEvent; the coroutine runs in
                // lifecycleScope and is cancelled if the sheet is destroyed first.
                lifecycleScope.launch {
                    delay(it.funType.toLong())
                    LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                }
            }

        updateButtons()

        // Both parcelables may be null; a missing cutSize makes the label show 0*0.
        val fileUri = arguments?.let { BundleCompat.getParcelable(it, "fileUri", Uri::class.java) }
        val cutSize = arguments?.let { BundleCompat.getParcelable(it, "cutSize", CutSize::class.java) }

        // 1 = JPG, 0 = PNG, 2 = MP4 (video)
        val extensionType = if (saveType != 9) {
            // When "isJpgImage" is absent from arguments the URI check decides; the final true
            // only applies when there is no context.
            val jpgArgument = arguments?.takeIf { it.containsKey("isJpgImage") }?.getBoolean("isJpgImage")
            // Without a context and without the argument, the file counts as JPG.
            val isJpgImage = jpgArgument ?: context?.let {
                !MediaFiles.isPngUri(it, fileUri)
            } ?: true
            if (isJpgImage) 1 else 0
        } else {
            2
        }
        // Defaults to keeping the original name when the key has never been stored.
        val keepOriginImageName = KvStore.getInstance().getBoolean("key_keep_origin_image_name", true)
        // Always one image entry, which updateImageName relies on when it reads index 0. The
        // timestamp name and the resolved original name are both kept, and keepOriginName chooses
        // between them.
        saveFileInfo = SaveFileInfo(
            isBatchSave = false,
            extensionType = extensionType,
            keepOriginName = keepOriginImageName,
            images = arrayListOf(
                FileName(
                    name = MediaFiles.generateTimestampName(),
                    originName = MediaFiles.resolveUriName(requireContext(), fileUri, saveType != 9),
                    fileWidth = cutSize?.width ?: 0,
                    fileHeight = cutSize?.height ?: 0
                )
            )
        )
        // Fills the size/format label and fileFormat before anything can log a share.
        updateImageName()
        // The preview loads asynchronously and is bound to this sheet's lifecycle.
        lifecycleScope.launch {
            LoadPreviewImage(this@SaveImageSheet).load()
        }

        // Saving starts by itself about 300 ms after setup, without user input; until it ends,
        // onClick ignores every tap.
        binding!!.root.postDelayed({
            startSaveFlow()
        }, 300)
    }

    /**
     * Gives each ImageSaveSettingsSheet attached as a child this sheet as its callback; other
     * child fragment types are ignored here.
     */
    override fun onChildFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ImageSaveSettingsSheet) {
            fragment.callback = this
        }
    }

    /**
     * A null info is ignored. Only the format and the keep-name choice are copied onto the current
     * info, so the generated name, original name and size stay as initData set them. needsRefresh
     * is raised, the label is refreshed, and with saveNow the save is run again.
     */
    fun onSaveSettingsChanged(info: SaveFileInfo?, saveNow: Boolean) {
        if (info != null) {
            needsRefresh = true
            saveFileInfo?.let {
                it.extensionType = info.extensionType
                it.keepOriginName = info.keepOriginName
            }
            updateImageName()
            if (saveNow) {
                startSaveFlow()
            }
        }
    }

    /**
     * Rebuilds the bottom button column; called from initData, on VIP changes and after the done
     * animation, so it must stay idempotent.
     */
    @SuppressLint("SetTextI18n")
    fun updateButtons() {
        if (saveType == 9) {
            binding!!.uploadNewBtn.text = getString(BaseR.string.key_process_video_again)
        } else {
            binding!!.uploadNewBtn.text = getString(BaseR.string.key_process_again)
        }

        // Whatever the function type, only the filled edit-more button is shown here; the
        // remove-logo and outline buttons stay hidden.
        binding!!.removeLogoBtn.visible(false)
        binding!!.editMoreOutlineBtn.visible(false)
        binding!!.editMoreBtn.visible(true)
        var tempLayoutParams: ViewGroup.MarginLayoutParams
        var topMargin: Int
        tempLayoutParams = binding!!.editMoreBtn.layoutParams as ViewGroup.MarginLayoutParams
        // 24 dp converted with the system display density and rounded half up; at density 2.75
        // this is 66 + 0.5 = 66.5, which becomes 66 px.
        topMargin = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
        tempLayoutParams.topMargin = topMargin
        binding!!.editMoreBtn.layoutParams = tempLayoutParams

        val uploadNewParams = binding!!.uploadNewBtn.layoutParams as ConstraintLayout.LayoutParams
        // Process-again is chained below the filled edit-more button, so a hidden edit-more button
        // moves it upward.
        uploadNewParams.topToBottom = R.id.editMoreBtn
        binding!!.uploadNewBtn.layoutParams = uploadNewParams

        // Video results offer no app-specific sharing and no follow-up function; only the
        // more-share option and process-again remain.
        if (saveType == 9) {
            binding!!.shareXhsLayout.visible(false)
            binding!!.shareWechatLayout.visible(false)
            binding!!.shareDyLayout.visible(false)
            binding!!.editMoreOutlineBtn.visible(false)
            binding!!.editMoreBtn.visible(false)
        }

        // True only for video, because for other types editMoreBtn was just made visible. With all
        // three buttons gone, process-again takes over the 24 dp top gap.
        if (binding!!.removeLogoBtn.isGone && binding!!.editMoreOutlineBtn.isGone && binding!!.editMoreBtn.isGone) {
            tempLayoutParams = binding!!.uploadNewBtn.layoutParams as ViewGroup.MarginLayoutParams
            topMargin = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
            tempLayoutParams.topMargin = topMargin
            binding!!.uploadNewBtn.layoutParams = tempLayoutParams
        }

        // Signed-out users never see the points line and skip the VIP lookup.
        if (!UserManager.getInstance().isLogin()) {
            binding!!.pointsTv.visible(false)
            return
        }
        // The line is shown only for a positive count; its text is still set when it is hidden.
        VipManager.getInstance().getTotalDuration().let { totalCount ->
            binding!!.pointsTv.visible(totalCount > 0)
            val str = totalCount.toString()
            val pointsText = String.format(getString(BaseR.string.key_remain_points1), str)
            val spannableString =
                SpannableString(pointsText)
            // The color span covers the first str.length characters, which is the number only when
            // the format string starts with the number; for a count of 120, characters 0 to 3 are
            // colored.
            val totalCountLength = str.length
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding!!.root.context, BaseR.color.color5555FF)),
                0, totalCountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.pointsTv.text = spannableString
        }
    }

    /**
     * Does nothing before saveFileInfo exists. Any extensionType other than 1 or 2, including 0,
     * is treated as PNG.
     */
    private fun updateImageName(){
        val imageInfo = saveFileInfo ?: return
        var formatType ="JPG"
        when (imageInfo.extensionType) {
            1 -> {
                fileFormat = "j"
                formatType = "JPG"
            }
            2 -> {
                fileFormat = "m"
                formatType = "MP4"
            }
            else -> {
                fileFormat = "p"
                formatType = "PNG"
            }
        }
        // Reads the first image only, so the label shows for example "1080*1920 - JPG".
        val width = imageInfo.images?.get(0)?.fileWidth ?: 0
        val height = imageInfo.images?.get(0)?.fileHeight ?: 0
        binding!!.imageNameTv.text = "$width*$height - $formatType"
    }

    /**
     * Shares the saved files with one target app, or with the system chooser for SYSTEM.
     */
    private fun shareImage(shareType: ShareTarget) {
        if(!fromSavePageGuide){
            AnalyticsLogger.sendEvent(
                mapOf(
                    "click_SavePage_Share" to "1",
                    "_application_" to (when (shareType) {
                        // Analytics application codes; 2 is not assigned here, and every other
                        // target, SYSTEM included, is logged as 8.
                        ShareTarget.INSTAGRAM -> "1"
                        ShareTarget.X -> "3"
                        ShareTarget.WHATSAPP -> "4"
                        ShareTarget.XIAOHONGSHU -> "5"
                        ShareTarget.WECHAT -> "6"
                        ShareTarget.DOUYIN -> "7"
                        else -> "8"
                    }),
                    "_format_" to fileFormat
                )
            )
        }

        val activity = activity
        val selectedUris = selectedUris
        // Nothing happens without an activity or before a save has produced URIs; an empty list is
        // skipped as well.
        if (activity != null && selectedUris != null) {
            val isVideo = saveType == 9
            val context = activity.applicationContext
            // Built up front so the ActivityNotFoundException handler can run it when the target
            // app cannot take the intent.
            val fallback = ShareFallbackAction(activity, this, shareType)

            if (selectedUris.isNotEmpty()) {
                try {
                    val componentName: ComponentName?
                    val intent = Intent()
                    when (shareType) {
                        // WeChat and QQ are addressed by an explicit component, the other apps
                        // only by package, and SYSTEM by neither, so that the chooser lists every
                        // app.
                        ShareTarget.WECHAT -> {
                            componentName = ComponentName(
                                "com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareImgUI"
                            )
                            intent.component = componentName
                        }

                        ShareTarget.QQ -> {
                            componentName = ComponentName(
                                "com.tencent.mobileqq",
                                "com.tencent.mobileqq.activity.JumpActivity"
                            )
                            intent.component = componentName
                        }

                        ShareTarget.DOUYIN -> {
                            intent.setPackage("com.ss.android.ugc.aweme")
                        }

                        ShareTarget.INSTAGRAM -> {
                            intent.setPackage("com.instagram.android")
                        }

                        ShareTarget.X -> {
                            intent.setPackage("com.twitter.android")
                        }

                        ShareTarget.WHATSAPP -> {
                            intent.setPackage("com.whatsapp")
                        }

                        ShareTarget.XIAOHONGSHU -> {
                            intent.setPackage("com.xingin.xhs")
                        }

                        else -> {}
                    }
                    intent.type = if (isVideo) "video/*" else "image/*"
                    // NEW_TASK is required because the intent is started from the application
                    // context rather than the activity. The read grant lets the receiving app open
                    // the content URIs.
                    intent.flags = (
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    // One URI goes out as ACTION_SEND with a single stream; more go out as
                    // ACTION_SEND_MULTIPLE with a list copy.
                    if (selectedUris.size <= 1) {
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, selectedUris[0])
                    } else {
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        intent.putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM,
                            java.util.ArrayList(selectedUris)
                        )
                    }
                    if (shareType == ShareTarget.SYSTEM) {
                        val chooserIntent = Intent.createChooser(intent, "Share")
                        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(chooserIntent)
                    } else {
                        context.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    // A missing or unresolvable target app goes to the fallback, while any other
                    // failure is only printed and the share is dropped.
                    fallback.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fires when the user picks the save button in the leave dialog; whatever the type, the dialog
     * closes and the save runs again.
     */
    override fun onAgree(dialog: DialogFragment, type: Int) {
        dialog.dismissAllowingStateLoss()
        startSaveFlow()
    }

    /**
     * type is the extra set by confirmLeave. 0 comes from home and closes the sheet after posting
     * SimpleEvent; 1 comes from process-again and finishes through onSaveDone. Any other value
     * only closes the dialog.
     */
    override fun onDisagree(dialog: DialogFragment, type: Int) {
        dialog.dismissAllowingStateLoss()
        when (type) {
            0 -> {
                LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                dismissAllowingStateLoss()
            }
            1 -> onSaveDone()
        }
    }

    /**
     * Asks before leaving an unsaved result; the answer comes back through onAgree or onDisagree
     * with the same type.
     */
    private fun confirmLeave(type: Int) {
        val message = if (saveType == 9) {
            getString(BaseR.string.key_video_not_save_tips)
        } else {
            getString(BaseR.string.key_image_not_save_tips)
        }

        ConfirmDialog.Builder().apply {
            fragment = this@SaveImageSheet
            this.message = message
            extra = type
            negativeText = getString(BaseR.string.key_leave_page)
            positiveText = getString(BaseR.string.key_save_photo_video)
        }.show()
    }

    /**
     * Common exit after a result. saveType 5 opens the ID photo size page instead of posting
     * ResultEvent.
     */
    private fun onSaveDone() {
        //转到id照片尺寸页
        if (saveType == 5) {
            FragmentNavigationUtils.navigateTo(this, "/cutout/IDPhotoSizeActivity", null)
            LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
            dismissAllowingStateLoss()
            return
        }

        LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
        // ResultEvent is skipped for saveType 12 and 17 and for cutoutSource 1; its flag is true
        // only for cutoutSource 3.
        if(saveType != 12 && saveType != 17){
            if (cutoutSource != 1) {
                LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(saveType, cutoutSource == 3))
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        // Taps during an active save are dropped, so no navigation or share can run against
        // half-written files.
        if (isSaving) {
            return
        }

        when (v?.id) {
            R.id.closeIv -> {
                if(!fromSavePageGuide){
                    AnalyticsLogger.logEvent("click_SavePage_Close")
                }
                dismissAllowingStateLoss()
            }

            R.id.settingIv, R.id.imageNameTv -> {
                if(!fromSavePageGuide){
                    AnalyticsLogger.logEvent("click_SavePage_Setting")
                }
                // The settings sheet edits a copy; changes reach this sheet only through
                // onSaveSettingsChanged.
                val tempSaveFileInfo = saveFileInfo?.copy()
                val fromValue = saveType
                ImageSaveSettingsSheet.newInstance(
                    tempSaveFileInfo, fromValue
                ).show(childFragmentManager, "")
            }

            R.id.removeLogoBtn -> {
                if(!fromSavePageGuide){
                    AnalyticsLogger.logEvent("click_SavePage_RemoveLogo")
                }
                listener?.onSaveCompleted()
            }

            // Same slot-to-app mapping as the relabelling in initData.
            R.id.shareXhsView -> shareImage(if (!AppConfig.distribution().isMainland()) ShareTarget.INSTAGRAM else ShareTarget.XIAOHONGSHU)
            R.id.shareWechatView -> shareImage(if (!AppConfig.distribution().isMainland()) ShareTarget.X else ShareTarget.WECHAT)
            R.id.shareDyView -> shareImage(if (!AppConfig.distribution().isMainland()) ShareTarget.WHATSAPP else ShareTarget.DOUYIN)
            R.id.shareMoreView -> shareImage(ShareTarget.SYSTEM)

            R.id.homeIv -> {
                if(!fromSavePageGuide){
                    AnalyticsLogger.logEvent("click_SavePage_Home")
                }
                // A non-empty selectedUris means the file was saved, so leaving needs no
                // confirmation.
                if (selectedUris.isNullOrEmpty().not()) {
                    LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                    dismissAllowingStateLoss()
                } else {
                    confirmLeave(0)
                }
            }
            R.id.uploadNewBtn -> {
                if(!fromSavePageGuide){
                    AnalyticsLogger.logEvent("click_SavePage_EditMore")
                }
                // This path posts SimpleEvent here, then again inside onSaveDone, before the sheet
                // is dismissed.
                if (selectedUris.isNullOrEmpty().not()) {
                    LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                    onSaveDone()
                    dismissAllowingStateLoss()
                } else {
                    confirmLeave(1)
                }
            }
            R.id.editMoreOutlineBtn, R.id.editMoreBtn -> {

                if(!fromSavePageGuide){
                    AnalyticsLogger.sendEvent(
                        mapOf(
                            "click_SavePage_FunctionButton" to "1",
                            "_type_" to (when (functionType) {
                                FUNCTION_PHOTO_ENHANCE -> "2"
                                FUNCTION_AI_BACKGROUND -> "1"
                                else -> "3"}),
                        )
                    )
                }

                // Every follow-up function works on the first saved URI, and nothing happens when
                // none exists.
                selectedUris?.firstOrNull()?.let { image ->
                    when (functionType) {
                        // Access order for enhance: VIP users enter directly. Other users get the
                        // function guide outside mainland distribution; on mainland, a pending
                        // free trial count above 0 opens enhance, and otherwise the guide is
                        // shown.
                        FUNCTION_PHOTO_ENHANCE -> {
                            val openAction = OpenEnhanceAction(this, image)
                            // 会员用户直接进入
                            if (VipManager.getInstance().isVip(1)) {
                                openAction.invoke()
                                return
                            }

                            // 海外版本 -> 显示功能引导
                            if (!AppConfig.distribution().isMainland()) {
                                // The guide is a child fragment; its choice comes back through
                                // onFunctionTypeChanged.
                                FunctionGuideBottomSheet().apply {
                                    val args = Bundle()
                                    args.putInt("function_type", 2)
                                    arguments = args
                                }.show(childFragmentManager, "function_guide")
                                return
                            }

                            // 国内版本 -> 使用试用点数
                            val trialCount = FreeTrialManager.getInstance().getPendingCount()
                            if (trialCount > 0) {
                                openAction.invoke()
                                return
                            }

                            FunctionGuideBottomSheet().apply {
                                val args = Bundle()
                                args.putInt("function_type", 2)
                                arguments = args
                            }.show(childFragmentManager, "function_guide")
                        }

                        // The AI background function reports onCancel to the listener and closes
                        // the sheet.
                        FUNCTION_AI_BACKGROUND -> {
                            val listener = listener
                            listener?.onCancel()
                            dismissAllowingStateLoss()
                        }

                        else -> {
                            // Re-opens the cutout screen on the saved image, marked as coming from
                            // the save page.
                            LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                            FragmentNavigationUtils.navigateTo(
                                this@SaveImageSheet, "/cutout/CutoutActivity", bundleOf(
                                    "key_image_uri" to image,
                                    "key_cutout_from" to 0,
                                    "key_from_save_page_guide" to true,
                                    "key_ai_generate_image" to aiGenerateImage,
                                )
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts SimpleEvent, opens photo enhance on the given image and dismisses the sheet, in that
     * order.
     */
    private class OpenEnhanceAction(val dialog: SaveImageSheet, val image: Uri) : () -> Unit {
        override fun invoke() {
            LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
            FragmentNavigationUtils.navigateTo(
                dialog, "/cutout/PhotoEnhanceActivity", bundleOf(
                    "key_image_uri" to image,
                    "key_from_save_page_guide" to true,
                )
            )
            dialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Values for functionType; analytics reports them as codes 1, 2 and 3 through separate
         * when blocks, so renumbering them does not change the logs.
         */
        private const val FUNCTION_AI_BACKGROUND = 1
        private const val FUNCTION_PHOTO_ENHANCE = 2
        private const val FUNCTION_EDIT_MORE = 3

        fun newInstance(
            fileUri: Uri?,
            cutSize: CutSize,
            isJpgImage: Boolean? = null,
            saveType: Int,
            sizeInfo: String? = null,
            cutoutSource: Int = 0
        ): SaveImageSheet {
            // The keys must match what initData reads; key_ai_generate_image is always stored as
            // false here.
            val args = Bundle().apply {
                putParcelable("fileUri", fileUri)
                putParcelable("cutSize", cutSize)
                putInt("saveFrom", saveType)
                putString("sizeInfo", sizeInfo)
                // The key is omitted when isJpgImage is null; initData then checks the URI format
                // instead.
                isJpgImage?.let { putBoolean("isJpgImage", it) }
                putInt("cutoutSource", cutoutSource)
                putBoolean("isFromSavePageGuide", false)
                putBoolean("key_ai_generate_image", false)
            }
            return SaveImageSheet().apply { arguments = args }
        }
    }

    /**
     * Retries the save each time the sheet resumes while pendingSaveOnResume is set.
     */
    override fun onResume() {
        super.onResume()
        if (pendingSaveOnResume) {
            startSaveFlow()
        }
    }

    /**
     * Answer from the function guide. 0 opens the VIP page with source 3801. 2 opens the VIP page
     * with source 3802 when no free trial is pending, and otherwise opens enhance on the first
     * saved image. Other values do nothing.
     */
    override fun onFunctionTypeChanged(type: Int) {
        when (type) {
            0 -> {
                AnalyticsLogger.logNoTrialClick(3801)
                val args = bundleOf("key_vip_source_page" to 3801)
                FragmentNavigationUtils.navigateToVip(this@SaveImageSheet, args)
            }

            2 -> {
                if (FreeTrialManager.getInstance().getPendingCount() <= 0) {
                    AnalyticsLogger.logNoTrialClick(3802)
                    val args = bundleOf("key_vip_source_page" to 3802)
                    FragmentNavigationUtils.navigateToVip(this@SaveImageSheet, args)
                    return
                }
                // Without a saved image, the trial branch returns without navigating.
                val item = selectedUris?.firstOrNull() ?: return
                LiveEventBus.get(SimpleEvent::class.java).post(SimpleEvent())
                FragmentNavigationUtils.navigateTo(this@SaveImageSheet, "/cutout/PhotoEnhanceActivity", bundleOf("key_image_uri" to item, "key_from_save_page_guide" to true))
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The block passed to DoneViewAnimator runs updateButtons again, so the button column and
     * points line reflect state after the save, and then invokes SaveTipPaintFactory(this, 1).
     */
    override fun showSaveDialog(context: Context) {
        DoneViewAnimator(
            requireContext(),
            getRootLayout(),
            R.id.imageView,
            R.id.imageView,
            R.id.imageView,
            R.id.imageView,
        ) {
            updateButtons()
            SaveTipPaintFactory(this, 1)()
        }
    }

    /**
     * The overlay shares the root layout and image view with the done animation, so both appear
     * over the same preview.
     */
    override fun createLoadingDialog(context: Context): LoadingOverlay {
        return LoadingOverlay(
            requireContext(),
            getRootLayout(),
            R.id.imageView,
            R.id.imageView,
            R.id.imageView,
            R.id.imageView,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dims the area behind the sheet with the color resource, using the blur parameter 5.
        applyBlur(ContextCompat.getColor(requireContext(), BaseR.color.color66000000), 5)
    }

}
