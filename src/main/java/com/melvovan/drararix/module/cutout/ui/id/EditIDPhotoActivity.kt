package com.melvovan.drararix.module.cutout.ui.id

import app.analytics.EventTracker
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import action.IDPhotoActionFragment
import callback.MenuSheetCallback
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.base.common.base.BaseForceLoginActivity
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.common.view.SwitchButton
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import dialog.DialogCallback
import ai.dialog.UnlockVipDialog
import dialog.UnlockVipDialogListener
import login.FinishEvent
import app.cutout2.CutoutException
import app.cutout2.FileValidationException
import guide.FunctionGuideDialog
import guide.FunctionGuideListener
import idphoto.EditIDPhotoViewModel
import kotlinx.coroutines.launch
import app.providers.ActivityNavigator
import option.MenuOption
import app.cutout.support.CutoutDoneCallback
import app.cutout.support.IdPhotoProcessingView
import app.cutout.dialog.BatchQuitDialog
import ai.dialog.CloseListener
import app.util.ArouterNavigator
import save.SaveImageCallback
import save.SaveImageDialog
import router.ServiceLocator
import app.cutout.ui.RemoveWatermarkFragment
import state.CutoutResult
import app.user2.FreeTrialManager
import app.user.UserManager
import util.BitmapSaveUtils
import imageutil.ToastUtils
import app.vip.VipInfoLiveData
import app.vip.VipManager
import watermark.RemoveWatermarkActionListener

class EditIDPhotoActivity :
    BaseForceLoginActivity<CutoutActivityEditIdphotoBinding>(CutoutActivityEditIdphotoBinding::inflate),
    CutoutDoneCallback,
    DialogCallback,
    SwitchButton.OnCheckedChangeListener,
    RemoveWatermarkActionListener,
    CloseListener,
    View.OnClickListener, SaveImageCallback, UnlockVipDialogListener,
    FunctionGuideListener {

    private var watermarkRemoved = false

    private var processingHelper: IdPhotoProcessingView? = null

    private var photoOffsetX = 0
    private var photoOffsetY = 0

    private val viewModel: EditIDPhotoViewModel by viewModels()

    private val actionFragment by lazy { IDPhotoActionFragment() }

    private val bottomSheetBehavior by lazy { ViewPagerBottomSheetBehavior.from(binding.menuSheetLayout) }

    private var imageUri: Uri? = null
    private var cutSize: CutSize? = null
    private var hasEnhanceUnlocked = false
    private var needRefreshOnResume = false
    private var upgradeDialog: UnlockVipDialog? = null
    private val menuSheetCallback = object : MenuSheetCallback(0) {
        override fun onMenuSelected(option: MenuOption) {
            bottomSheetBehavior.setState(5)
        }

        override fun onVipClick() {
            ArouterNavigator.startForResult(this@EditIDPhotoActivity, 1300)
        }
    }

    override fun initViewsAndData(savedInstanceState: Bundle?) {
        // Both extras are required. Later code dereferences imageUri with !!, which relies on this
        // early finish.
        imageUri = intent?.extras?.getParcelable("key_image_uri")
        val size = intent?.extras?.getParcelable<CutSize>("key_cutout_size")
        if (imageUri == null || size == null) {
            ActivityNavigator.finishActivity(this)
            return
        }
        cutSize = size

        binding.run {
            clickListener = this@EditIDPhotoActivity
            idPhotoView.setRemoveWatermarkActionListener(this@EditIDPhotoActivity)
            supportFragmentManager.beginTransaction().run {
                addToBackStack(null)
                replace(R.id.actionLayout, actionFragment)
                commitAllowingStateLoss()
            }

            idPhotoView.setCutSize(size)
        }

        VipInfoLiveData.getInstance().observe(this) {
            binding.idPhotoView.invalidate()
        }

        LiveEventBus.get<FinishEvent>(FinishEvent::class.java)
            .observe(this) {
                ActivityNavigator.finishActivity(this@EditIDPhotoActivity)
            }

        // This is registered before the fragments are added, so RemoveWatermarkFragment and
        // FunctionGuideDialog get their callbacks whenever they attach, including when the system
        // re-attaches them.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is RemoveWatermarkFragment -> fragment.setMenuSheetCallback(menuSheetCallback)
                is FunctionGuideDialog -> fragment.setFunctionGuideListener(this@EditIDPhotoActivity)
            }
        }

        binding.enhanceSwitchBtn.setOnCheckedChangeListener(this)

        // Status-bar spacing must be added exactly once. If the root is already laid out it is
        // applied now; otherwise it waits for the first layout change.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val lpTitle = binding.titleLayout.layoutParams
            val deltaHeight = statusBarHeight
            // The height grows by the same amount as the top padding, so the title content keeps
            // its size and sits below the status bar.
            lpTitle.height += deltaHeight
            binding.titleLayout.layoutParams = lpTitle

            binding.titleLayout.updatePadding(
                top = deltaHeight
            )
        } else {
            binding.root.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
                        // The listener removes itself before adjusting. Any later layout pass
                        // would otherwise add statusBarHeight to the title height again.
                        binding.root.removeOnLayoutChangeListener(this)
                        val lpTitle = binding.titleLayout.layoutParams
                        val deltaHeight = statusBarHeight
                        lpTitle.height += deltaHeight
                        binding.titleLayout.layoutParams = lpTitle

                        binding.titleLayout.updatePadding(
                            top = deltaHeight
                        )
                    }
                }
            )
        }
        // The processing overlay is created before generation starts, so the first Progress state
        // already has a view to update.
        processingHelper = IdPhotoProcessingView(
            this,
            imageUri!!,
            binding.root as ViewGroup,
            statusBarHeight,
            navigationBarHeight,
            this@EditIDPhotoActivity
        )
        startPhotoGeneration()

        supportFragmentManager.beginTransaction().run {
            addToBackStack(null)
            replace(R.id.menuSheetLayout, RemoveWatermarkFragment())
            commitAllowingStateLoss()
        }

        // Posted so the state change runs after the pending layout pass rather than during
        // initViewsAndData.
        binding.root.post {
            bottomSheetBehavior.setState(5)
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is stopped, so a result that arrives in
            // the background still reaches the views.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is CutoutResult.Progress -> {
                            // Once Success clears processingHelper, any later Progress states are
                            // ignored.
                            processingHelper?.let { helper ->
                                val progress = state.progress
                                val context = helper.context
                                val processingBinding = helper.binding
                                // At 100 the done text replaces the percentage.
                                if (progress == 100) {
                                    processingBinding.progressTv.text = context.getString(BaseR.string.key_remove_done)
                                } else {
                                    processingBinding.progressTv.text = String.format(
                                        context.getString(BaseR.string.key_processing_percent),
                                        progress
                                    )
                                }
                            }
                        }

                        is CutoutResult.Success -> {
                            // The current offsets are passed, so offsets chosen while generation
                            // was running apply to the result.
                            binding.idPhotoView.setResultBitmap(photoOffsetX, photoOffsetY, state.resultBitmap as Bitmap, false)
                            processingHelper?.let {
                                it.parent.removeView(it.binding.root)
                                processingHelper = null
                            }
                            // A new result starts with the watermark not removed.
                            watermarkRemoved = false
                        }

                        is CutoutResult.Error -> {
                            val error = state.exception
                            if (error is CutoutException) {
                                // -1008 only adds a no-network toast; the error still falls
                                // through to onProcessError below.
                                if (error.code == -1008) {
                                    ToastUtils.show(
                                        applicationContext,
                                        getString(BaseR.string.key_current_no_net)
                                    )
                                }
                                // An invalid file removes the overlay and finishes. onProcessError
                                // is still called afterwards.
                                if (error.error is FileValidationException) {
                                    processingHelper?.let {
                                        it.parent.removeView(it.binding.root)
                                        processingHelper = null
                                    }
                                    ToastUtils.show(applicationContext, getString(BaseR.string.key_image_invalid))
                                    ActivityNavigator.finishActivity(this@EditIDPhotoActivity)
                                }
                            }
                            viewModel.onProcessError(Exception(error)) {
                                ActivityNavigator.finishActivity(this@EditIDPhotoActivity)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun openVipPageForFeature() {
        ArouterNavigator.startForResult(this, 1301)
    }

    override fun onSelected(dialog: DialogFragment, which: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onColorChanged(color: Int, index: Int, isBackground: Boolean) {
        binding.idPhotoView.setBackgroundColor(color, index, isBackground)
    }

    override fun onPhotoOffsetChanged(offset: Int, unitType: Int, isVertical: Boolean) {
        // Only unitType 2 is applied; any other unit leaves the offsets unchanged.
        if (unitType != 2) return
        // When isVertical is true the value is stored in photoOffsetX, otherwise in photoOffsetY.
        // Both are then passed together, so the view always receives the full pair.
        if (isVertical) {
            photoOffsetX = offset
        } else {
            photoOffsetY = offset
        }
        binding.idPhotoView.setPhotoOffset(photoOffsetX, photoOffsetY)
    }

    override fun onClose() {
        ActivityNavigator.finishActivity(this)
    }

    override fun onCutoutFinished() {
        bottomSheetBehavior.setState(3)
    }

    override fun onItemSelected(itemId: Int) {
        if (itemId == 2) {
            // hasEnhanceUnlocked is set before checking the switch, so a later
            // updateEnhanceState(true) skips the quota checks.
            if (FreeTrialManager.get().getFreeTrialCount() > 0) {
                hasEnhanceUnlocked = true
                binding.enhanceSwitchBtn.setChecked(true)
                return
            }
            ArouterNavigator.openVip(
                this@EditIDPhotoActivity,
                bundleOf(
                    Pair(
                        "key_vip_source_page",
                        3802
                    )
                )
            )
        }
    }

    override fun onConfirm() {
        ActivityNavigator.finishActivity(this)
    }

    override fun onCancelled(dialog: DialogFragment, code: Int) {
        dialog.dismissAllowingStateLoss()
        // Code -1000 starts login, but only for a logged-out user.
        if (code == -1000) {
            if (!UserManager.get().isLoggedIn()) {
                ServiceLocator.getInstance(
                    LoginService::class.java
                )?.startLogin(this@EditIDPhotoActivity)
            }
        }
    }

    override fun onEmptyAction() {

    }

    override fun onImagesSelected(uris: List<Uri>) {

    }

    override fun showLeaveTipsDialog() {
        BatchQuitDialog.newInstance(getString(BaseR.string.key_enhance_leave_tips)).show(supportFragmentManager, "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                showLeaveTipsDialog()
            }

            R.id.saveIv -> {
                showSaveDialog()
            }
        }
    }

    fun showSaveDialog() {
        // Without a cut size there is nothing to size the saved photo by, so no dialog is shown.
        val size = cutSize ?: return
        SaveImageDialog.newInstance(imageUri, size, true, 5).show(supportFragmentManager, "")
    }

    private fun startPhotoGeneration() {
        if (cutSize == null) return
        // For a 295 by 413 size this gives "295x413".
        val sizeStr = "${cutSize!!.width}x${cutSize!!.height}"
        imageUri?.let { uri ->
            viewModel.startPhotoGeneration(this, uri, sizeStr)
        }
    }

    override fun updateEnhanceState(color: Boolean) {
        if (color) {
            // The gate runs only until enhance has been unlocked once through onItemSelected.
            if (!hasEnhanceUnlocked) {
                val freeTrialCount = FreeTrialManager.get().getFreeTrialCount()
                val hasVipQuota = VipManager.get().hasQuota(1)
                val eventTracker = EventTracker.get()
                // Without VIP quota 1 and with no free trials, the guide dialog is shown and the
                // switch is turned back off.
                if (!hasVipQuota && freeTrialCount <= 0) { // 非会员且没免费次数
                    eventTracker.trackNoTrialClick(3802)
                    // 显示权益弹窗
                    FunctionGuideDialog().apply {
                        arguments = bundleOf(
                            "function_type" to 2,
                        )
                    }.show(supportFragmentManager, "function_guide")
                    // The uncheck is posted rather than done inline, so it runs after the current
                    // checked-change handling returns.
                    binding.root.post {
                        binding.enhanceSwitchBtn.setChecked(false)
                    }
                    return
                } else if (!AppConfig.distribution().isMainland() && freeTrialCount > 0) { // 海外用户有免费次数 弹窗
                    eventTracker.trackNoTrialClick(3802)
                    FunctionGuideDialog().apply {
                        arguments = bundleOf(
                            "function_type" to 2,
                        )
                    }.show(supportFragmentManager, "function_guide")
                    binding.root.post {
                        binding.enhanceSwitchBtn.setChecked(false)
                    }
                    return
                }
            }
            binding.enhanceTv.setTextColor(
                ContextCompat.getColor(
                    this@EditIDPhotoActivity,
                    BaseR.color.colorPrimary
                )
            )
        } else {
            binding.enhanceTv.setTextColor(
                ContextCompat.getColor(
                    this@EditIDPhotoActivity,
                    BaseR.color.color8C8B99
                )
            )
        }
        // The enhanced bitmap is requested only the first time it is needed. Later toggles just
        // switch between the cached bitmaps.
        val enhanceBitmap = binding.idPhotoView.getEnhanceBitmap()
        if (enhanceBitmap == null && color) {
            // With no source bitmap yet, nothing is requested and the text color change above
            // still stands.
            val bitmapOrg = binding.idPhotoView.getSourceBitmap() ?: return
            // The switch is disabled while the request runs and re-enabled afterwards. The last
            // callback turns it off again on failure.
            viewModel.enhanceIdPhoto(
                this,
                bitmapOrg,
                { binding.enhanceSwitchBtn.isEnabled = false },
                { bitmap -> binding.idPhotoView.setEnhanceBitmap(bitmap) },
                { binding.enhanceSwitchBtn.isEnabled = true },
                { binding.enhanceSwitchBtn.setChecked(false) }
            )
            return
        }
        binding.idPhotoView.useEnhanceBitmap(color) {}
    }

    override fun onEnhanceDismissed() {

    }

    override fun isWatermarkRemoved(): Boolean {
        return watermarkRemoved
    }

    override fun getSourceType(): Int {
        return 1
    }

    override fun getExportUris(imgInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    override fun onWindowInsetsApplied(insets: Insets) {

    }

    override fun getCurrentIdPhotoBitmap(): Bitmap? {
        val size = cutSize ?: return null
        // The third argument is true when VipManager lacks quota 0. saveIdPhotoToFile below always
        // passes false.
        val bitmap = binding.idPhotoView.generateFinalIdPhoto(size.width, size.height, !VipManager.get().hasQuota(0))
        return bitmap
    }

    override fun saveIdPhotoToFile(fileName: String, isPng: Boolean, includePregen: Boolean): Uri? {
        val size = cutSize ?: return null
        EventTracker.get().logEvent("click_IdPhotos_saveSuccess")
        EventTracker.get().trackSaveType(isPng)
        val bitmap = binding.idPhotoView.generateFinalIdPhoto(size.width, size.height, false)
        // includePregen chooses between the two BitmapSaveUtils paths. Only the first one receives
        // the file name.
        return if (includePregen) {
            BitmapSaveUtils.saveToFileAfterAddBackGroundId(this, bitmap, fileName, isPng, null)
        } else {
            BitmapSaveUtils.saveToFile(this, bitmap, isPng)
        }
    }

    override fun markWatermarkRemoved() {
        watermarkRemoved = true
    }

    override fun onResume() {
        super.onResume()
        // This is set by onAction before opening the VIP page, so the check runs once on return
        // from that page.
        if (needRefreshOnResume) {
            // If quota 0 is now available, the pending upgrade dialog is dismissed and the save
            // dialog reopens.
            if (VipManager.get().hasQuota(0)) {
                upgradeDialog?.let { dialog ->
                    if (dialog.isAdded) {
                        dialog.dismissAllowingStateLoss()
                        upgradeDialog = null
                    }
                }
                showSaveDialog()
            }
            // The flag is cleared whether or not quota was gained, so later resumes do nothing.
            needRefreshOnResume = false
        }
    }

    override fun onAction(dialog: UnlockVipDialog, action: Int) {
        EventTracker.get().logEvent("click_IdPhotos_upgrateNow")
        // The dialog is kept so onResume can dismiss it after a successful upgrade.
        upgradeDialog = dialog
        ArouterNavigator.openVip(
            this,
            bundleOf(Pair("key_vip_from", 12))
        )
        needRefreshOnResume = true
    }
}
