/*
 * Runs an ID photo editing screen. It reads an image Uri and a CutSize from the launch intent,
 * shows a processing overlay and asks the view model to generate the photo at that size. The view
 * model's resultFlow is collected to update the overlay's progress text, give the finished bitmap
 * to idPhotoView, or handle failures. Fragments, sheets and dialogs report user input through
 * listener callbacks: colour and beauty changes go straight to idPhotoView, the enhance switch is
 * checked against trial and VIP quota first, and save requests render the final photo at the
 * CutSize dimensions. The callbacks share cutSize, imageUri, processingHelper and the upgrade
 * flags, so initView must set cutSize and imageUri before anything reads them.
 */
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import account.password.FunctionGuideBottomSheet
import account.password.FunctionTypeListener
import adapter.BottomSheetAdapter
import app.cutout.enhance.SaveActionListener
import app.cutout.enhance.SaveImageSheet
import app.idphoto.ActivityAttachListener
import app.idphoto.EditIDPhotoViewModel
import app.norlanex.AgreeDialogListener
import app.cutout.dialog.DialogCallback
import app.state.UiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import ai.dialog.UnlockVipDialog
import app.cutout2.CutoutException
import app.cutout2.FileValidationException
import app.event.SimpleEvent
import color.listener.ColorChangeListener
import cutout.callback.MenuType
import cutout.dialog.BatchQuitDialog
import cutout.ui.callbacks.ProcessingErrorHandler
import cutout.ui.callbacks.TitlePaddingListener
import kotlinx.coroutines.launch
import app.providers.ActivityNavigator
import app.cutout.support.CutoutDoneCallback
import app.cutout.support.IdPhotoProcessingView
import ai.dialog.CloseListener
import app.util.ArouterNavigator
import router.ServiceLocator
import app.cutout.watermark.RemoveWatermarkFragment
import app.user.FreeTrialManager
import app.user.UserManager
import app.bitmap3.BitmapHelper
import imageutil.ToastUtils
import idphoto.ui.MenuFragment
import app.vip.VipInfoLiveData
import app.vip.VipManager
import watermark.RemoveWatermarkActionListener

class EditIDPhotoActivity :
    BaseForceLoginActivity<CutoutActivityEditIdphotoBinding>(CutoutActivityEditIdphotoBinding::inflate),
    CutoutDoneCallback,
    DialogCallback,
    AgreeDialogListener,
    SwitchButton.OnCheckedChangeListener,
    RemoveWatermarkActionListener,
    CloseListener,
    View.OnClickListener, SaveActionListener,
    FunctionTypeListener,
    ColorChangeListener {

    /**
     * Returned by canSave. onSaveCompleted sets it to true, and each new generation result sets it
     * back to false.
     */
    private var watermarkRemoved = false

    /**
     * Overlay built in initView and shown while generation runs. It is removed from its parent and
     * set to null on success or on a file validation failure, and after that progress states are
     * ignored.
     */
    var processingHelper: IdPhotoProcessingView? = null

    /** The beauty menu's whitening and smoothing levels, and whether each was given its default. */
    var whiteLevel = 0
    var smoothLevel = 0
    var whiteDefaultApplied = false
    var smoothDefaultApplied = false

    private val viewModel: EditIDPhotoViewModel by viewModels()

    /**
     * Created lazily and placed in actionLayout during initView.
     */
    private val actionFragment by lazy { MenuFragment() }

    /**
     * Lazy, so binding.menuSheetLayout is only resolved after the layout has been inflated.
     */
    private val bottomSheetBehavior by lazy { ViewPagerBottomSheetBehavior.from(binding.menuSheetLayout) }

    private var imageUri: Uri? = null
    private var cutSize: CutSize? = null
    /**
     * Set only by onFunctionTypeChanged when free trials remain. Once it is true, onCheckedChanged
     * skips its trial and quota checks.
     */
    private var hasEnhanceUnlocked = false
    /**
     * onAction sets this together with upgradeDialog before opening the VIP page. onResume reads
     * it once and then clears it.
     */
    private var needRefreshOnResume = false
    private var upgradeDialog: UnlockVipDialog? = null
    /**
     * RemoveWatermarkFragment gets this as its listener in onFragmentAttached. setTemplate hides
     * the menu sheet and undo opens the VIP page.
     */
    private val menuSheetCallback = object : BottomSheetAdapter() {
        override fun setTemplate(menuType: MenuType) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }

        override fun undo() {
            ArouterNavigator.openVipPage(this@EditIDPhotoActivity, null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        imageUri = intent?.extras?.getParcelable("key_image_uri")
        val size = intent?.extras?.getParcelable<CutSize>("key_cutout_size")
        // The screen needs both extras. Without them it finishes and returns before any listener,
        // fragment or generation is set up, so cutSize stays null and the save and generation
        // paths return early.
        if (imageUri == null || size == null) {
            ActivityNavigator.finishActivity(this)
            return
        }
        cutSize = size

        binding.run {
            clickListener = this@EditIDPhotoActivity
            idPhotoView.setRemoveWatermarkActionListener(this@EditIDPhotoActivity)
            // The menu fragment is committed with state loss allowed, so the commit does not throw
            // if state has already been saved. It is added to the back stack.
            supportFragmentManager.beginTransaction().run {
                addToBackStack(null)
                replace(R.id.actionLayout, actionFragment)
                commitAllowingStateLoss()
            }

            idPhotoView.setCutSize(size)
        }

        // Every VIP info emission invalidates idPhotoView so it redraws.
        VipInfoLiveData.getInstance().observe(this) {
            binding.idPhotoView.invalidate()
        }

        // Any SimpleEvent posted on the bus finishes this screen while the observer is active.
        LiveEventBus.get<SimpleEvent>(SimpleEvent::class.java)
            .observe(this) {
                ActivityNavigator.finishActivity(this@EditIDPhotoActivity)
            }

        binding.enhanceSwitchBtn.setOnCheckedChangeListener(this)

        // If the root is already laid out, the title's height and top padding both grow by
        // statusBarInset right away. For example, a 48px title with a 24px inset becomes 72px tall
        // with 24px top padding. Otherwise TitlePaddingListener does this after layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val lpTitle = binding.titleLayout.layoutParams
            lpTitle.height += statusBarInset
            binding.titleLayout.layoutParams = lpTitle

            binding.titleLayout.updatePadding(
                top = statusBarInset
            )
        } else {
            binding.root.addOnLayoutChangeListener(TitlePaddingListener(this))
        }
        // imageUri!! cannot fail here because of the null check at the top of initView. The
        // overlay is attached to the root before generation starts, so the first progress state
        // has a view to update.
        processingHelper = IdPhotoProcessingView(
            this,
            imageUri!!,
            binding.root as ViewGroup,
            statusBarInset,
            bottomBarInset,
            this@EditIDPhotoActivity
        )
        startPhotoGeneration()

        // The watermark fragment goes into the menu sheet. It picks up menuSheetCallback when it
        // attaches.
        supportFragmentManager.beginTransaction().run {
            addToBackStack(null)
            replace(R.id.menuSheetLayout, RemoveWatermarkFragment())
            commitAllowingStateLoss()
        }

        // Posted to the root's queue, so the sheet is hidden after initView returns and stays
        // hidden until onCutoutFinished expands it.
        binding.root.post {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is tied to the CREATED state, so it keeps running while the activity is
            // stopped and ends when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.resultFlow.collect { state ->
                    when (state) {
                        is UiState.Progress<*> -> {
                            processingHelper?.let { helper ->
                                val progress = state.progress
                                val context = helper.context
                                val processingBinding = helper.binding
                                // At 100 the done text is shown. Any other value is formatted into
                                // the percent string, so 42 fills the string's placeholder with
                                // 42.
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

                        is UiState.Success<*> -> {
                            // The current levels are passed, so levels chosen while generation
                            // was running apply to the result.
                            binding.idPhotoView.setResultBitmap(whiteLevel, smoothLevel, state.value as Bitmap, false)
                            // The overlay is removed only once. Later successes find
                            // processingHelper null and skip this.
                            processingHelper?.let {
                                it.parent.removeView(it.binding.root)
                                processingHelper = null
                            }
                            // A new result means the current picture has not been saved yet, so
                            // canSave returns false until onSaveCompleted runs again.
                            watermarkRemoved = false
                        }

                        is UiState.Failure<*> -> {
                            val error = state.error
                            // Error code -1008 only shows the no-network toast. A
                            // FileValidationException removes the overlay, shows a toast and
                            // finishes the screen. Every failure, including these, is still
                            // wrapped in a new Exception and passed to onProcessError.
                            if (error is CutoutException) {
                                if (error.errorCode == -1008) {
                                    ToastUtils.showToast(
                                        applicationContext,
                                        getString(BaseR.string.key_current_no_net)
                                    )
                                }
                                if (error.exception is FileValidationException) {
                                    processingHelper?.let {
                                        it.parent.removeView(it.binding.root)
                                        processingHelper = null
                                    }
                                    ToastUtils.showToast(applicationContext, getString(BaseR.string.key_image_invalid))
                                    ActivityNavigator.finishActivity(this@EditIDPhotoActivity)
                                }
                            }
                            viewModel.onProcessError(Exception(error), ProcessingErrorHandler(this@EditIDPhotoActivity))
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onRemoveWatermarkClick() {
        ArouterNavigator.openVipPage(this, null)
    }

    override fun onDisagree(dialog: DialogFragment, which: Int) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * The colour, its index and the background flag are passed to idPhotoView unchanged.
     */
    override fun onColorSelected(color: Int, index: Int, isBackground: Boolean) {
        binding.idPhotoView.setBackgroundColor(color, index, isBackground)
    }

    override fun onColorChanged(level: Int, state: Int, isWhite: Boolean) {
        // Only state 2 is applied; any other state leaves the levels unchanged.
        if (state != 2) return
        // When isWhite is true the value is stored in whiteLevel, otherwise in smoothLevel.
        // Both are then passed together, so the view always receives the full pair.
        if (isWhite) {
            whiteLevel = level
        } else {
            smoothLevel = level
        }
        binding.idPhotoView.setBeautyLevels(whiteLevel, smoothLevel)
    }

    override fun onClose() {
        ActivityNavigator.finishActivity(this)
    }

    /**
     * Expanding the sheet here is what first reveals the menu hidden at the end of initView.
     */
    override fun onCutoutFinished() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Only itemId 2 is handled. With free trials pending, enhance is marked unlocked and the
     * switch is checked. Otherwise the VIP page opens with source 3802.
     */
    override fun onFunctionTypeChanged(itemId: Int) {
        if (itemId == 2) {
            if (FreeTrialManager.getInstance().getPendingCount() > 0) {
                hasEnhanceUnlocked = true
                binding.enhanceSwitchBtn.isChecked = true
                return
            }
            ArouterNavigator.openVipPage(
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

    /**
     * The dialog is always dismissed. Only code -1000 from a logged-out user opens login, and
     * nothing opens if ServiceLocator returns no LoginService.
     */
    override fun onAgree(dialog: DialogFragment, code: Int) {
        dialog.dismissAllowingStateLoss()
        if (code == -1000) {
            if (!UserManager.getInstance().isLoggedIn()) {
                ServiceLocator.getInstance(
                    LoginService::class.java
                )?.openLogin(this@EditIDPhotoActivity)
            }
        }
    }

    override fun onCancel() {

    }

    override fun reset() {

    }

    override fun onUrisSelected(uris: List<Uri>) {

    }

    /**
     * Both the back icon and navigateBack show the leave confirmation dialog instead of finishing
     * directly.
     */
    override fun navigateBack() {
        BatchQuitDialog.newInstance(getString(BaseR.string.key_enhance_leave_tips)).show(supportFragmentManager, "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }

            R.id.saveIv -> {
                showSaveDialog()
            }
        }
    }

    /**
     * Does nothing until initView has stored a CutSize.
     */
    fun showSaveDialog() {
        val size = cutSize ?: return
        SaveImageSheet.newInstance(imageUri, size, true, 5).show(supportFragmentManager, "")
    }

    /**
     * The size is sent as width x height text. For example, a CutSize of 295 by 413 becomes
     * "295x413".
     */
    fun startPhotoGeneration() {
        if (cutSize == null) return
        val sizeStr = "${cutSize!!.width}x${cutSize!!.height}"
        imageUri?.let { uri ->
            viewModel.startPhotoGeneration(this, uri, sizeStr)
        }
    }

    /**
     * Checking the switch first passes a gate unless enhance is already unlocked. Users with
     * neither VIP quota 1 nor trials, and users outside the mainland who have trials, are shown
     * the guide sheet instead and the switch is turned back off. Example: no quota, 3 trials,
     * mainland, so neither branch matches and enhance goes ahead.
     */
    override fun onCheckedChanged(color: Boolean) {
        if (color) {
            if (!hasEnhanceUnlocked) {
                val freeTrialCount = FreeTrialManager.getInstance().getPendingCount()
                val hasVipQuota = VipManager.getInstance().hasQuota(1)
                if (!hasVipQuota && freeTrialCount <= 0) { // 非会员且没免费次数
                    EventTracker.trackNoTrialClick(3802)
                    // 显示权益弹窗
                    FunctionGuideBottomSheet().apply {
                        arguments = bundleOf(
                            "function_type" to 2,
                        )
                    }.show(supportFragmentManager, "function_guide")
                    // Turning the switch off is posted so it runs after this callback has
                    // returned.
                    binding.root.post {
                        binding.enhanceSwitchBtn.isChecked = false
                    }
                    return
                } else if (!AppConfig.distribution().isMainland() && freeTrialCount > 0) { // 海外用户有免费次数 弹窗
                    EventTracker.trackNoTrialClick(3802)
                    FunctionGuideBottomSheet().apply {
                        arguments = bundleOf(
                            "function_type" to 2,
                        )
                    }.show(supportFragmentManager, "function_guide")
                    binding.root.post {
                        binding.enhanceSwitchBtn.isChecked = false
                    }
                    return
                }
            }
            // The label colour follows the switch: primary colour when on, grey when off.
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
        // The enhanced bitmap is requested only the first time the switch is turned on. The four
        // lambdas disable the switch, give the result to idPhotoView, re-enable the switch and
        // turn it off; the view model decides when each one runs.
        val enhanceBitmap = binding.idPhotoView.getEnhanceBitmap()
        if (enhanceBitmap == null && color) {
            // Returns without requesting enhancement if idPhotoView has no source bitmap yet.
            val bitmapOrg = binding.idPhotoView.getSourceBitmap() ?: return
            viewModel.enhanceIdPhoto(
                this,
                bitmapOrg,
                { binding.enhanceSwitchBtn.isEnabled = false },
                { bitmap -> binding.idPhotoView.setEnhanceBitmap(bitmap) },
                { binding.enhanceSwitchBtn.isEnabled = true },
                { binding.enhanceSwitchBtn.isChecked = false }
            )
            return
        }
        // Once an enhanced bitmap exists, and whenever the switch is turned off, the view only
        // switches between the enhanced and source images without a new request.
        binding.idPhotoView.useEnhanceBitmap(color) {}
    }

    override fun onDone() {

    }

    /**
     * Depends on watermarkRemoved, which only onSaveCompleted sets to true.
     */
    override fun canSave(): Boolean {
        return watermarkRemoved
    }

    override fun getSaveCount(): Int {
        return 1
    }

    override fun getSavedUris(imgInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    override fun onWindowInsetsApplied(insets: Insets) {

    }

    override fun getPreviewBitmap(): Bitmap? {
        val size = cutSize ?: return null
        // The third argument is true when VipManager lacks quota 0. getFileUri below always
        // passes false.
        val bitmap = binding.idPhotoView.generateFinalIdPhoto(
            size.width, size.height, !VipManager.getInstance().hasQuota(0)
        )
        return bitmap
    }

    /**
     * Both tracking events fire before the bitmap is rendered, so they are sent even if saving
     * then fails.
     */
    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        val size = cutSize ?: return null
        EventTracker.trackEvent("click_IdPhotos_saveSuccess")
        EventTracker.trackSaveType(isJpg)
        // The file is always rendered with false as the third argument, whatever the quota, unlike
        // the preview.
        val bitmap = binding.idPhotoView.generateFinalIdPhoto(size.width, size.height, false)
        // toAlbum chooses between the gallery and the cache. Only the first one receives the file
        // name.
        return if (toAlbum) {
            BitmapHelper.saveBitmapToGallery(this, bitmap, fileName, isJpg)
        } else {
            BitmapHelper.saveBitmapToCache(this, bitmap, isJpg)
        }
    }

    /**
     * Marks the current result as saved until the next generation result arrives.
     */
    override fun onSaveCompleted() {
        watermarkRemoved = true
    }

    /**
     * Runs after returning from the VIP page opened by onAction. If quota 0 is now available, the
     * stored dialog is dismissed if it is still added and the save sheet is reopened. The flag is
     * cleared either way, so only the first resume is checked.
     */
    override fun onResume() {
        super.onResume()
        if (needRefreshOnResume) {
            if (VipManager.getInstance().hasQuota(0)) {
                upgradeDialog?.let { dialog ->
                    if (dialog.isAdded) {
                        dialog.dismissAllowingStateLoss()
                        upgradeDialog = null
                    }
                }
                showSaveDialog()
            }
            needRefreshOnResume = false
        }
    }

    /**
     * Stores the dialog so onResume can dismiss it, then opens the VIP page with source value 12.
     */
    override fun onAction(dialog: UnlockVipDialog, action: Int) {
        EventTracker.trackEvent("click_IdPhotos_upgrateNow")
        upgradeDialog = dialog
        ArouterNavigator.openVipPage(
            this,
            bundleOf(Pair("key_vip_from", 12))
        )
        needRefreshOnResume = true
    }

    /**
     * Any other fragment is handed to ActivityAttachListener, together with the support fragment
     * manager.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        // RemoveWatermarkFragment and FunctionGuideDialog get their callbacks whenever they attach,
        // including when the system re-attaches them.
        when (fragment) {
            is RemoveWatermarkFragment -> fragment.listener = menuSheetCallback
            is FunctionGuideBottomSheet -> fragment.listener = this
            else -> ActivityAttachListener(this).onAttachFragment(supportFragmentManager, fragment)
        }
    }
}
