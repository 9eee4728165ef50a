/*
 * Hosts the photo enhance screen. It picks a source picture by the key_function extra, caches it
 * in BitmapCache on the IO dispatcher, shows it in enhanceView and opens a ResultController over
 * it. Enhance, colorize and beauty runs go through PhotoEnhanceViewModel, whose three state flows
 * drive the loading overlays, the error dialog and where each result lands. Tool panels, the
 * result controller and dialogs report back through the callback interfaces the activity
 * implements, and a back press closes the top open layer before the screen itself. Batch and AI
 * edit modes read and write pictures through the shared AppStateHolder, which onDestroy clears,
 * and batch mode hands its outcome to the caller with setResult.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import app.analytics.EventTracker
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import bitmapcache.BitmapCache
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.common.base.BaseForceLoginActivity
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import app.cutout.dialog.DialogCallback
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import ai.dialog.SingleButtonConfirmDialog
import app.cutout.support.CutoutDoneCallback
import enhancekit.EnhanceViewMode
import app.cutout.support.ExportLoadingOverlay
import app.cutout.support.LoadingOverlay
import app.cutout.support.PhotoEnhanceLoadingOverlay
import app.cutout.support.ToggleCallback
import app.cutout.enhance2.ResultController
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout.enhance3.EnhanceImageAdjustLayout
import app.cutout.enhance3.PhotoColorizedLayout
import app.cutout.enhance2.ClearEnhanceTaskAction
import app.cutout.enhance2.PhotoEnhanceInfoHandler
import app.cutout.support.EnhanceAiEraserLayout
import app.retouch.RetouchMode
import app.ai.model.EnhanceImageInfo
import app.cutout4.ImageType
import app.cutout4.MenuItem
import app.cutout.enhance.EnhanceCompareTouchListener
import app.cutout.enhance.EnhanceFinishObserver
import app.batch.BitmapRequest
import app.bitmap2.CacheInfo
import bitmapcache.BitmapCache.Entry
import result.CutoutResult
import app.enhance.PhotoEnhanceViewModel
import app.event.SimpleEvent
import app.event.ShowQuestionnaireEvent
import app.common.util.MediaFiles
import imageinfo.ImageInfo
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import adapter2.MenuItemBinder
import app.providers.ActivityNavigator
import select.ItemSelectDialog
import app.dialog.OnItemSelectedListener
import app.bitmap3.BitmapHelper
import app.cutout.enhance.DefaultSaveActionListener
import app.cutout.enhance.SaveImageSheet
import app.util.ArouterNavigator
import cutout.repository.AppStateHolder
import router.ServiceLocator
import app.storage2.MmkvStore
import app.user.FreeTrialManager
import app.user.UserManager
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R as BaseR

/**
 * Reached through ARouter under this path. The activity implements the dialog, toggle, cutout and
 * item-selection callbacks itself, so the enhance view, dialogs and sheets call straight back into
 * it once initView and onFragmentAttached have wired them.
 */
@Route(path = "/cutout/PhotoEnhanceActivity")
class PhotoEnhanceActivity :
    BaseForceLoginActivity<CutoutPhotoEnhanceActivityBinding>(CutoutPhotoEnhanceActivityBinding::inflate),
    View.OnClickListener, DialogCallback, AgreeDialogListener, CutoutDoneCallback, ToggleCallback,
    OnItemSelectedListener {

    /**
     * Read from the key_image_uri extra in initView. It may be null in batch and AI edit modes. It
     * is passed on to colorize, the save sheet and the progress overlay, which gets Uri.EMPTY when
     * it is null.
     */
    var imageUri: Uri? = null

    /** The heights of the status bar and the navigation bar, from the system bar insets. */
    var statusBarHeight = 0
    /**
     * Both stay zero until onWindowInsetsApplied runs. Panels and the result controller receive
     * the value at creation, so one built before the insets arrive gets zero.
     */
    var navigationBarHeight = 0

    /**
     * Set only when loadOriginalImage succeeds. startEnhanceProcess shows it in the progress
     * overlay and falls back to the view's result bitmap when it is null.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Holds one of the FUNCTION_ constants from the key_function extra. It selects the menu, how
     * the source loads, what back and save do, and the point threshold in isPaidUser.
     */
    var functionType: Int = FUNCTION_ENHANCE
    /**
     * Read from the intent only in batch mode. It is handed back to the caller as KEY_ENHANCE_TYPE
     * when the view has no current image info.
     */
    private var enhanceType: Int = DEFAULT_ENHANCE_TYPE

    /**
     * Chooses between the picture progress overlay and the plain export overlay in
     * startEnhanceProcess and hideEnhanceLoading. It also gates the finish on a refused login in
     * onDisagree. No assignment in this class changes it from true.
     */
    private var useLoadingOverlay: Boolean = true

    /**
     * Activity-scoped through viewModels(), so it outlives configuration changes. It is exposed to
     * panels through viewModel and getEnhanceProcessor.
     */
    private val enhanceViewModel: PhotoEnhanceViewModel by viewModels()

    /** The screen's view model, in whose scope the tool panels' requests run. */
    val viewModel: PhotoEnhanceViewModel
        get() = enhanceViewModel

    /**
     * navigateBack treats a non-null panel field as an open panel. It dismisses the first one set,
     * in the order adjust, filter, beauty, AI eraser, colorize, after any result controller.
     */
    var adjustLayout: EnhanceImageAdjustLayout? = null

    var filterLayout: EnhanceFilterPanel? = null

    /**
     * While this is set, beauty results go into the panel rather than replacing the view's
     * picture.
     */
    internal var beautyLayout: EnhanceBeautyLayout? = null
    var aiEraserLayout: EnhanceAiEraserLayout? = null
    var colorizedLayout: PhotoColorizedLayout? = null

    /**
     * Built by createResultController and set back to null by its own close callback. A back press
     * and request code 100 dismiss it before anything else.
     */
    private var resultController: ResultController? = null

    /**
     * Set when the login prompt opens the login page. onResume consumes it once, then either
     * reloads the source or finishes.
     */
    private var pendingLogin: Boolean = false
    /**
     * Set by onImagesSaved. When still false on leaving, the not-saved questionnaire may be
     * posted.
     */
    private var hasSavedImages: Boolean = false
    /**
     * Switched on by a ResultController callback. From then on, onConfirm asks before leaving
     * instead of finishing at once.
     */
    private var needLeaveConfirm: Boolean = false
    /**
     * Starts from the key_is_point_consumed extra and is set by the save sheet through
     * onPointConsumed. It makes isPaidUser and isPointFree true, skips the save paywall and is
     * returned to the batch caller.
     */
    private var pointConsumed: Boolean = false

    /**
     * When set, it takes precedence over the mode passed to createResultController and over the
     * mode handleEnhanceTap derives.
     */
    private var currentEnhanceMode: ImageType? = null

    private var isNotPng: Boolean = true
    private var saveFolder: String? = null

    /**
     * Colorize busy overlay. Its onHideStart callback nulls this field, so the next colorize run
     * creates a fresh one.
     */
    private var enhanceLoadingOverlay: ExportLoadingOverlay? = null
    /**
     * Enhance progress overlay showing the picture. While it is non-null, startEnhanceProcess does
     * not create a second one.
     */
    private var enhanceProgressLayout: PhotoEnhanceLoadingOverlay? = null
    /**
     * Covers enhanceView while the source decodes. Only the success path removes it, because a
     * failure finishes the screen.
     */
    private var originalLoading: LoadingOverlay? = null
    /**
     * Plain overlay used when the picture overlay is off. Its onHideStart clears the field.
     */
    private var exportLoadingOverlay: ExportLoadingOverlay? = null

    // 每种画质对应的图片信息
    private val imageInfoCache = LinkedHashMap<ImageType, ImageInfo>()

    /**
     * Resolved on first use, after the binding exists. initView hides the sheet and
     * onCutoutFinished expands it.
     */
    private val bottomSheetBehavior by lazy {
        ViewPagerBottomSheetBehavior.from(binding.menuSheetLayout)
    }

    // 底部菜单 Adapter
    private val menuAdapter: MenuItemBinder by lazy {
        MenuItemBinder(!isPaidUser(), FunctionClickHandler(this))
    }

    companion object {
        /**
         * The same key reads the enhance type in batch mode and writes it back in the batch result
         * intent.
         */
        private const val KEY_ENHANCE_TYPE = "key_enhance_type"

        /**
         * Values of the key_function extra. FUNCTION_ENHANCE is also the value used when the extra
         * is absent.
         */
        private const val FUNCTION_ENHANCE = 2
        private const val FUNCTION_BATCH_ENHANCE = 3
        private const val FUNCTION_PHOTO_COLORIZED = 16
        private const val FUNCTION_AI_EDIT = 400

        /**
         * Fallback enhance type for batch input and for analytics when the view has no image info.
         */
        private const val DEFAULT_ENHANCE_TYPE = 2
    }

    /**
     * Closes the colorize overlay and whichever enhance overlay style is active. The ?. calls let
     * it run when nothing is showing, as happens on success and error of both runs and from the
     * progress overlay's callback.
     */
    private fun hideEnhanceLoading() {
        enhanceLoadingOverlay?.hide()
        if (useLoadingOverlay) {
            enhanceProgressLayout?.dismiss()
        } else {
            exportLoadingOverlay?.hide()
        }
    }

    /**
     * Shared by failed enhance and colorize runs and by the result controller's error callback.
     */
    private fun showEnhanceErrorDialog() {
        val builder = SingleButtonConfirmDialog.Builder()
        builder.activity = this
        builder.message = getString(BaseR.string.key_ai_painting_error)
        builder.confirmText = getString(BaseR.string.key_confirm1)
        builder.build()
    }

    /**
     * This does not run on a finishing or destroyed activity. The overlay covers the picture
     * until the colorize run ends.
     */
    private fun showEnhanceLoading() {
        if (isDestroyed || isFinishing) return
        // The picture progress overlay goes first, so only the colorize overlay covers the screen.
        enhanceProgressLayout?.dismiss()
        // A new overlay replaces the field on each call. Its onHideStart nulls the field again
        // once it starts hiding.
        enhanceLoadingOverlay = ExportLoadingOverlay(
            this,
            binding.rootView,
            tips = getString(BaseR.string.key_in_painting),
            showCancel = false,
            onHideStart = { enhanceLoadingOverlay = null }
        )
    }

    /**
     * Runs for each RetouchLoading state of the enhance flow. With the picture overlay it hides
     * any colorize overlay and returns early if a progress overlay already exists, so repeated
     * loading states don't stack overlays. With no bitmap at all it shows nothing. Otherwise the
     * plain overlay is used.
     */
    private fun startEnhanceProcess() {
        if (useLoadingOverlay) {
            enhanceLoadingOverlay?.hide()
            if (enhanceProgressLayout != null) return
            // The overlay shows the picture being enhanced while the run lasts.
            val bitmap = sourceBitmap ?: binding.enhanceView.getResultBitmap(false) ?: return
            // The first callback hides loading through hideEnhanceLoading. The second clears the
            // field, which lets the next run build a new overlay.
            enhanceProgressLayout = PhotoEnhanceLoadingOverlay(
                this,
                binding.rootView,
                navigationBarHeight,
                imageUri ?: Uri.EMPTY,
                bitmap,
                lifecycleScope,
                { hideEnhanceLoading() },
                { enhanceProgressLayout = null }
            )
            return
        }
        showLoadingOverlay(0)
    }

    /**
     * Request code -1000 is the login prompt handled in onAgree. Refusing it on the enhance page
     * closes the screen, while on other pages only the dialog closes.
     */
    override fun onDisagree(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        if (requestCode == -1000 && functionType == FUNCTION_ENHANCE && useLoadingOverlay) {
            ActivityNavigator.finish(this)
        }
    }

    /**
     * Called by enhanceView as its actionListener and by the restore handler in onClick. initView
     * calls it with false, false so both buttons start disabled.
     */
    override fun onToggle(hasPrevious: Boolean, hasRestorable: Boolean) {
        binding.revokeIv.isEnabled = hasPrevious
        binding.restoreIv.isEnabled = hasRestorable
    }

    override fun onCutoutFinished() {
        // 3: 展开
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Reached from ItemSelectDialog, wired in onFragmentAttached. For item 2 with a positive
     * pending trial count, the enhance page opens a result controller with no default mode and
     * other pages go through handleEnhanceTap. Otherwise a VIP page opens with a per-item source
     * value, and unknown item types do nothing.
     */
    override fun onItemSelected(itemType: Int) {
        when (itemType) {
            2 -> {
                if (FreeTrialManager.getInstance().getPendingCount() > 0) {
                    if (functionType == FUNCTION_ENHANCE) createResultController(null)
                    else handleEnhanceTap()
                } else {
                    // 去购买
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3802))
                }
            }

            16 -> ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3808))
            19 -> ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3807))
            20 -> ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3804))
        }
    }

    /**
     * Also the last step of navigateBack. Extra 3 routes the exit button's answer to the leave
     * case in onAgree.
     */
    override fun onConfirm() {
        // 仅返回时显示确认弹窗
        if (needLeaveConfirm) {
            val message = getString(BaseR.string.key_enhance_leave_tips)
            val exitText = getString(BaseR.string.key_exit)
            ConfirmDialog.Builder().apply {
                this.activity = this@PhotoEnhanceActivity
                this.message = message
                this.negativeText = getString(BaseR.string.key_cancel)
                this.positiveText = exitText
                this.extra = 3
            }.show()
        } else {
            ActivityNavigator.finish(this)
        }
    }

    /**
     * Extras are read before the PNG check and the null-URI check. Batch and AI edit may run
     * without a URI because their images come from AppStateHolder.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // IntentCompat reads the typed Parcelable extra across API levels.
        imageUri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)

        // Only batch mode reads the enhance type extra; other modes keep DEFAULT_ENHANCE_TYPE.
        intent?.extras?.let { extras ->
            pointConsumed = extras.getBoolean("key_is_point_consumed", false)
            functionType = extras.getInt("key_function", FUNCTION_ENHANCE)
            if (functionType == FUNCTION_BATCH_ENHANCE) {
                enhanceType = extras.getInt(KEY_ENHANCE_TYPE, DEFAULT_ENHANCE_TYPE)
            }
        }

        isNotPng = !MediaFiles.isPngUri(this, imageUri)
        if (imageUri == null && (functionType == FUNCTION_ENHANCE || functionType == FUNCTION_PHOTO_COLORIZED)) {
            ActivityNavigator.finish(this)
            return
        }

        // The first use of menuAdapter here creates it with the paid flag computed from the extras
        // read above.
        binding.menuRecycler.adapter = menuAdapter
        // 初始化菜单
        val items = if (functionType == FUNCTION_PHOTO_COLORIZED) {
            arrayListOf(
                MenuItem(6, R.drawable.cutout_ic_enhance, getString(BaseR.string.key_enhance), R.drawable.ic_vip_small)
            )
        } else {
            arrayListOf(
                MenuItem(
                    0,
                    BaseR.drawable.ic_enhance_model,
                    getString(BaseR.string.key_enhance_model),
                    R.drawable.ic_vip_small
                ),
                MenuItem(
                    1,
                    R.drawable.cutout_ic_beauty,
                    getString(BaseR.string.key_beauty),
                    R.drawable.ic_vip_small
                ),
                MenuItem(
                    2,
                    R.drawable.cutout_ic_filter,
                    getString(BaseR.string.key_filter)
                ),
                MenuItem(
                    3,
                    R.drawable.cutout_ic_ai_eraser,
                    getString(BaseR.string.key_ai_remove),
                    R.drawable.ic_vip_small
                ),
                MenuItem(4, BaseR.drawable.ic_adjust, getString(BaseR.string.key_adjust)),
                MenuItem(
                    5,
                    BaseR.drawable.ic_colorize,
                    getString(BaseR.string.key_colorize),
                    R.drawable.ic_vip_small
                )
            )
        }
        menuAdapter.submitList(items)

        // 菜单高度与 PaddingBottom 追加导航栏高度
        binding.root.doOnLayout {
            val params = binding.menuContainer.layoutParams
            params.height += navigationBarHeight
            binding.menuContainer.layoutParams = params
            binding.menuContainer.setPadding(
                binding.menuContainer.paddingLeft,
                binding.menuContainer.paddingTop,
                binding.menuContainer.paddingRight,
                navigationBarHeight
            )
        }

        // 初始化状态
        onToggle(hasPrevious = false, hasRestorable = false)
        binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()
        // Every VIP info change refreshes the points text, the watermark and the buy button label.
        VipInfoLiveData.getInstance().observe(this) {
            binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()
            updateBottomActions()
        }
        // Routes the binding's clickable views to onClick.
        binding.setClickListener(this)
        binding.compareLayout.setOnTouchListener(EnhanceCompareTouchListener(this))
        // Makes enhanceView report undo and redo availability through onToggle.
        binding.enhanceView.actionListener = this

        // Tied to this activity's lifecycle, so the observer stops with it.
        LiveEventBus.get(SimpleEvent::class.java).observe(this, EnhanceFinishObserver(this))

        // Posted to the main queue so it runs after initView returns and the sheet view is laid
        // out.
        binding.root.post { bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN) }
        updateBottomActions()
        loadSourceImage()

        // 仅大陆版本执行
        if (!AppConfig.distribution().isMainland()) return
        // Reads the pending trial count on IO only to trigger updateBottomActions once it is
        // known. The count itself is discarded, and errors are printed and dropped.
        flow { emit(FreeTrialManager.getInstance().getPendingCount()) }
            .flowOn(Dispatchers.IO)
            .catch { e -> e.printStackTrace() }
            .onEach { updateBottomActions() }
            .launchIn(lifecycleScope)
    }

    /**
     * Collects three view model flows while the lifecycle is started. collectLatest cancels
     * handling of a stale state when a newer one arrives. Enhance and colorize errors show the
     * error dialog, while a beauty error closes the screen.
     */
    override fun observeViewModel() {
        launchCollectWithLifecycleStart {
            enhanceViewModel.colorizeStateFlow.collectLatest { state ->
                when (state) {
                    is CutoutResult.Idle -> {}

                    is CutoutResult.RetouchLoading -> showEnhanceLoading()

                    is CutoutResult.Success -> {
                        hideEnhanceLoading()
                        // Outside the colorize page the result opens the colorize panel over the picture.
                        if (functionType != FUNCTION_PHOTO_COLORIZED) return@collectLatest showColorizedLayout(state.data)
                        showEnhanceResult(state.data)
                        // Passing null lets currentEnhanceMode decide if set; otherwise the
                        // current info keeps its own enhanceType.
                        createResultController(null)
                    }

                    is CutoutResult.Error -> {
                        hideEnhanceLoading()
                        showEnhanceErrorDialog()
                    }

                    else -> {}
                }
            }
        }

        launchCollectWithLifecycleStart {
            enhanceViewModel.enhanceStateFlow.collectLatest { state ->
                when (state) {
                    is CutoutResult.Idle -> {}

                    is CutoutResult.RetouchLoading -> startEnhanceProcess()

                    is CutoutResult.Success -> {
                        hideEnhanceLoading()
                        showEnhanceResult(state.data)
                        createResultController(null)
                    }

                    is CutoutResult.Error -> {
                        hideEnhanceLoading()
                        showEnhanceErrorDialog()
                    }

                    else -> {}
                }
            }
        }

        launchCollectWithLifecycleStart {
            enhanceViewModel.beautyStateFlow.collectLatest { state ->
                when (state) {
                    is CutoutResult.Idle -> {}

                    is CutoutResult.RetouchLoading -> {}

                    is CutoutResult.Success -> {
                        // Beauty success carries a BitmapCache entry; any other type fails this
                        // cast with ClassCastException.
                        val result = state.data as Entry
                        // With the beauty panel open, the result shows in the panel until it is confirmed.
                        beautyLayout?.let {
                            it.applyCacheInfo(CacheInfo(result.bitmap, result.path))
                            return@collectLatest
                        }
                        // With no beauty panel open, the result becomes the view's source and a
                        // new controller opens in SUPER_HD mode.
                        binding.enhanceView.setSourceImage(result.bitmap, result.path)
                        createResultController(ImageType.SUPER_HD)
                    }

                    is CutoutResult.Error -> ActivityNavigator.finish(this@PhotoEnhanceActivity)

                    else -> {}
                }
            }
        }
    }

    /**
     * Only the enhance page reacts; other modes ignore watermark taps.
     */
    fun onWatermarkClick() {
        if (functionType == FUNCTION_ENHANCE) {
            ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 201))
        }
    }

    /**
     * Each back press closes one layer: the result controller, then the first open panel. In batch
     * mode it then returns the result to the caller; otherwise it defers to onConfirm.
     */
    override fun navigateBack() {
        resultController?.let {
            it.dismiss()
            return
        }

        adjustLayout?.let {
            it.dismiss()
            return
        }

        filterLayout?.let {
            it.dismiss()
            return
        }

        beautyLayout?.let {
            it.dismiss()
            return
        }

        aiEraserLayout?.let {
            it.dismiss()
            return
        }

        colorizedLayout?.let {
            it.dismiss()
            return
        }

        if (functionType == FUNCTION_BATCH_ENHANCE) {
            // 批处理模式：返回处理后的图片给上级页面
            val batchItem = AppStateHolder.getInstance().selectedItem
            if (batchItem == null) {
                ActivityNavigator.finish(this)
                return
            }

            // 回传处理后的结果
            batchItem.enhanceBitmap = binding.enhanceView.getResultBitmap(false)
            val currentImageInfo = binding.enhanceView.getCurrentImageInfo()
            // The view's own type wins. The intent's enhanceType is used when the view has no
            // current info.
            val finalEnhanceType = currentImageInfo?.enhanceType ?: enhanceType

            val data = Intent().apply {
                putExtra(KEY_ENHANCE_TYPE, finalEnhanceType)
            }
            setResult(RESULT_OK, data)
            ActivityNavigator.finish(this)
            return
        }

        onConfirm()
    }

    /**
     * Hooks the save sheet, confirm dialogs and item dialog to this activity when they attach, so
     * their callbacks arrive here.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is SaveImageSheet -> {
                fragment.listener = saveListener
            }

            is ConfirmDialog -> {
                fragment.listener = this@PhotoEnhanceActivity
            }

            is ItemSelectDialog -> {
                fragment.setClickListener(this)
            }
        }
    }

    /**
     * Request codes: -1000 login, 100 close the result controller, 200 and 2 close the AI eraser,
     * 0 open the VIP page, 3 leave, 4 manual retouch. Every answer dismisses the dialog first.
     */
    override fun onAgree(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        when (requestCode) {
            // 登录
            -1000 -> {
                if (!UserManager.instance.isLoggedIn()) {
                    // If the service lookup yields null, no login page opens but pendingLogin is
                    // still set, so onResume finishes the screen.
                    val service = ServiceLocator.get(LoginService::class.java) as LoginService?
                    service?.openLogin(this)
                    pendingLogin = true
                }
            }

            100 -> {
                resultController?.let {
                    it.dismiss()
                    return
                }
            }

            200, 2 -> {
                aiEraserLayout?.let {
                    // The true argument is passed only from these request codes; back presses call
                    // dismiss without it.
                    it.dismiss(true)
                    return
                }
            }

            // 点数不足
            0 -> ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3704))

            1 -> {}

            // 离开确认
            3 -> {
                // The questionnaire is posted only when nothing was saved and the stored flag is
                // true, which is also its default when unset.
                if (!hasSavedImages && MmkvStore.getInstance().getBoolean("key_enhance_not_save_question", true)) {
                    LiveEventBus.get(ShowQuestionnaireEvent::class.java).post(ShowQuestionnaireEvent(2))
                }
                ActivityNavigator.finish(this@PhotoEnhanceActivity)
            }

            // 手动修复
            4 -> aiEraserLayout?.setRetouchMode(RetouchMode.MANUAL)
        }
    }

    /**
     * Only the fact of a save is kept; the URIs themselves are not used.
     */
    fun onImagesSaved(uris: List<Uri>) {
        hasSavedImages = true
    }

    /**
     * Called from initView, every VIP info change and the trial-count flow. It shows the watermark
     * for unpaid users and labels the buy button by VipManager.isEnabled.
     */
    fun updateBottomActions() {
        if (!isPaidUser() && functionType != FUNCTION_BATCH_ENHANCE) {
            AppConfig.distribution().isMainland()
        }
        binding.enhanceView.setShowWatermark(!isPaidUser())
        binding.buyVipBtn.text =
            getString(if (VipManager.instance.isEnabled()) BaseR.string.key_purchase_now else BaseR.string.key_vip_trial)

        if (functionType == FUNCTION_BATCH_ENHANCE) {
            // In batch mode, the save button returns the batch id to the caller, and it carries a
            // trash icon here.
            binding.saveIv.setImageResource(BaseR.drawable.ic_trash)
        }
    }

    /**
     * 已有增强结果时直接展示结果页，否则先准备增强图片信息
     */
    fun handleEnhanceTap() {
        val currentImageInfo = binding.enhanceView.getCurrentImageInfo() ?: return
        val enhancedKey = currentImageInfo.enhancedKey
        // An existing enhanced key means a result is ready. The info is cached under its type and
        // the controller opens in that mode unless currentEnhanceMode is set.
        if (!enhancedKey.isNullOrEmpty()) {
            val mode = ImageType.fromValue(currentImageInfo.enhanceType)
            imageInfoCache[mode] = currentImageInfo
            createResultController(currentEnhanceMode ?: mode)
            return
        }
        val onPrepared: () -> Unit = { createResultController(null) }
        // lifecycleScope runs this on the main thread. The prepared info is only tested for null,
        // and the controller is then built from the view's current info.
        lifecycleScope.launch {
            if (prepareEnhanceImageInfo() != null) {
                onPrepared()
            }
        }
    }

    /**
     * For resultState 0 it returns a copy that treats the current picture as its own enhanced
     * result, with enhancedKey equal to imageKey and resultState 1. Any other state returns the
     * info unchanged. The copy is not written back to the view.
     */
    fun prepareEnhanceImageInfo(): ImageInfo? {
        val currentImageInfo = binding.enhanceView.getCurrentImageInfo() ?: return null
        if (currentImageInfo.resultState == 0) {
            val bitmap = currentImageInfo.bitmap
            return currentImageInfo.copy(
                enhancedKey = currentImageInfo.imageKey,
                enhancedBitmap = bitmap,
                resultState = 1
            )
        }
        return currentImageInfo
    }

    /**
     * The point threshold differs by page. With a total of 1, no VIP and no consumed point, the
     * colorize page counts as paid (1 > 0) and other pages do not (1 > 1 is false).
     */
    fun isPaidUser(): Boolean {
        val vipManager = VipManager.instance
        return if (functionType == FUNCTION_PHOTO_COLORIZED) {
            VipManager.isVip() || vipManager.getTotalDuration() > 0L || pointConsumed
        } else {
            VipManager.isVip() || vipManager.getTotalDuration() > 1L || pointConsumed
        }
    }

    /**
     * 根据 functionType 加载原图
     */
    fun loadSourceImage() {
        when (functionType) {
            // Both batch bitmaps are cached on IO, with view model callbacks around the work.
            // viewModelScope keeps the job running independently of the activity's lifecycle
            // scope.
            FUNCTION_BATCH_ENHANCE -> {
                // 批处理模式：直接使用传入的图片
                val batchItem = AppStateHolder.getInstance().selectedItem
                val sourceBitmap = batchItem?.srcBitmap
                val resultBitmap = batchItem?.enhanceBitmap
                // A missing source or result bitmap closes the screen.
                if (sourceBitmap != null && resultBitmap != null) {
                    val viewModel = enhanceViewModel
                    val type = enhanceType
                    flow {
                        val sourceKey = BitmapCache.getInstance().save(this@PhotoEnhanceActivity, sourceBitmap).path
                        val resultKey = BitmapCache.getInstance().save(this@PhotoEnhanceActivity, resultBitmap).path
                        // Emits source path, result path and the batch enhance type, in that
                        // order.
                        emit(Triple(sourceKey, resultKey, type))
                    }
                        .flowOn(Dispatchers.IO)
                        .onStart { viewModel.onBatchCacheStart() }
                        .catch { e -> viewModel.onBatchCacheError(e) }
                        .onEach { result -> viewModel.onBatchImageCached(sourceBitmap, resultBitmap, result) }
                        .onCompletion { viewModel.onBatchCacheCompleted() }
                        .launchIn(viewModel.viewModelScope)
                } else {
                    ActivityNavigator.finish(this)
                }
            }

            FUNCTION_PHOTO_COLORIZED -> {
                // Colorize starts from the URI with no bitmap. On this page a success shows the
                // result and opens a controller rather than the colorize panel.
                enhanceViewModel.startImageColorize(this, null, imageUri, isNotPng)
            }

            FUNCTION_AI_EDIT -> {
                // This bitmap is cleared again in onDestroy.
                val bitmap = AppStateHolder.getInstance().torteTroBitmap

                if (bitmap == null) {
                    ActivityNavigator.finish(this)
                } else {
                    loadOriginalImage("AI_EDIT") { bitmap }
                }
            }

            else -> {
                loadOriginalImage("loadSourceImage") {
                    // A null imageUri or a failed decode throws inside the flow, and
                    // loadOriginalImage's catch turns either into a logged finish.
                    BitmapUtils.decodeSampledBitmap(this, requireNotNull(imageUri), 4096, 0)
                        ?: throw IllegalStateException("decode $imageUri failed")
                }
            }
        }
    }

    /**
     * Used as the save sheet's canSave. It is true after a consumed point, or on the enhance page
     * when exactly 1 remains: a total of 1 gives true, a total of 2 gives false unless
     * pointConsumed.
     */
    fun isPointFree(): Boolean {
        val lastPoint = functionType == FUNCTION_ENHANCE && VipManager.instance.getTotalDuration() == 1L
        return pointConsumed || lastPoint
    }

    /**
     * 通用原图加载方法：显示 loading 遮罩，在 IO 线程执行 decode 并缓存，成功后展示图片
     *
     * @param tag            日志 TAG
     * @param loader         在 IO 线程执行的解码操作，返回 Bitmap
     */
    fun loadOriginalImage(tag: String, loader: suspend () -> Bitmap) {
        // Created before the flow starts, so the picture area is covered from the first frame of
        // the load.
        originalLoading = LoadingOverlay(
            this, binding.contentLayout, R.id.enhanceView, R.id.enhanceView, R.id.enhanceView, R.id.enhanceView
        )
        flow {
            val bitmap = loader()
            // Cached through applicationContext, and the cache path becomes the image key the view
            // and controller use.
            val imageKey = BitmapCache.getInstance().save(applicationContext, bitmap).path
            emit(bitmap to imageKey)
        }.flowOn(Dispatchers.IO).catch { e ->
            Logger.e("$tag failed: ${e.message}")
            ActivityNavigator.finish(this@PhotoEnhanceActivity)
        }.onEach { (bitmap, imageKey) ->
            originalLoading?.let { it.rootView.removeView(it.binding.root) }
            originalLoading = null
            sourceBitmap = bitmap
            binding.enhanceView.setSourceImage(bitmap, imageKey)
            createResultController(ImageType.SUPER_HD)
        }.launchIn(lifecycleScope)
    }

    /**
     * Returns without a controller when the view has no image info yet. Each call replaces
     * resultController with a new one built from the current info.
     */
    fun createResultController(defaultEnhanceMode: ImageType?) {
        var currentImageInfo = binding.enhanceView.getCurrentImageInfo() ?: return

        // currentEnhanceMode, when set, overrides the caller's default.
        val finalMode = currentEnhanceMode ?: defaultEnhanceMode

        // On the colorize page the controller starts from the original picture with enhanced data
        // cleared and resultState 0, if an original bitmap exists.
        if (functionType == FUNCTION_PHOTO_COLORIZED) {
            // 上色页面以原图作为当前图
            val originBitmap = currentImageInfo.originBitmap
            if (originBitmap != null) {
                currentImageInfo = currentImageInfo.copy(
                    imageKey = currentImageInfo.originKey,
                    bitmap = originBitmap,
                    enhancedKey = null,
                    enhancedBitmap = null,
                    resultState = 0
                )
            }
        }
        // With SUPER_HD passed and no currentEnhanceMode, the copy carries SUPER_HD's value as
        // enhanceType. With both null, the info keeps its own.
        val imageInfo = if (finalMode != null) currentImageInfo.copy(enhanceType = finalMode.value) else currentImageInfo

        // Callbacks in order: clear this field on close, open the save sheet, show the retouch
        // limit dialog, report an error, and require leave confirmation from then on.
        resultController = ResultController(
            this,
            binding.rootView,
            statusBarHeight,
            navigationBarHeight,
            imageInfo,
            { resultController = null },
            { showSaveDialog() },
            { showRetouchLimitDialog() },
            imageInfoCache,
            { showEnhanceErrorDialog() },
            { needLeaveConfirm = true }
        )
    }

    /**
     * Without a result size there is nothing to save, so no sheet opens. saveType carries
     * functionType to the sheet.
     */
    fun showSaveDialog() {
        val size = binding.enhanceView.getResultBitmapSize() ?: return
        SaveImageSheet.newInstance(imageUri, size, isNotPng, saveType = functionType).show(supportFragmentManager, "")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Unlike navigateBack, the batch branch here returns at once, without first closing an
            // open panel or controller.
            R.id.backIv -> if (functionType == FUNCTION_BATCH_ENHANCE) {
                // 批处理模式：返回处理后的图片给上级页面
                val batchItem = AppStateHolder.getInstance().selectedItem
                if (batchItem == null) {
                    ActivityNavigator.finish(this)
                    return
                }

                // 回传处理后的结果
                batchItem.enhanceBitmap = binding.enhanceView.getResultBitmap(false)
                val currentImageInfo = binding.enhanceView.getCurrentImageInfo()
                val finalEnhanceType = currentImageInfo?.enhanceType ?: enhanceType
                val data = Intent().apply {
                    putExtra(KEY_ENHANCE_TYPE, finalEnhanceType)
                }
                setResult(RESULT_OK, data)
                ActivityNavigator.finish(this)
            } else {
                navigateBack()
            }

            // In batch mode, saving returns the batch id and point flag to the caller. A missing
            // id closes the screen without a result.
            R.id.saveIv -> if (functionType == FUNCTION_BATCH_ENHANCE) {
                val batchItem = AppStateHolder.getInstance().selectedItem
                val batchUuid = batchItem?.uniqueId
                if (batchUuid.isNullOrEmpty()) {
                    ActivityNavigator.finish(this)
                    return
                }

                // 回传批处理标识
                val data = Intent().apply {
                    putExtra("key_batch_uuid", batchUuid)
                    putExtra("key_is_point_consumed", pointConsumed)
                }
                setResult(RESULT_OK, data)
                ActivityNavigator.finish(this)
            } else {
                // Sends export analytics: colorize and enhance pages report different parameter
                // sets, taken from the current image info with 0 or the default type when it is
                // absent.
                val currentInfo = binding.enhanceView.getCurrentImageInfo()
                if (functionType == FUNCTION_PHOTO_COLORIZED) {
                    EventTracker.sendParams(
                        mapOf(
                            "click_ColorizePage_Export" to "1",
                            "_Enhance_State_" to (currentInfo?.enhanceState ?: 0).toString()
                        )
                    )
                } else {
                    val params = LinkedHashMap<String, String>()
                    params["click_FixBlurPage_Export"] = "1"
                    params["_source_"] = (currentInfo?.enhanceType ?: DEFAULT_ENHANCE_TYPE).toString()
                    params["_Retouch_State_"] = (currentInfo?.retouchState ?: 0).toString()
                    params["_Restore_State_"] = (currentInfo?.restoreState ?: 0).toString()
                    params["_Colorize_Sate_"] = (currentInfo?.colorizeState ?: 0).toString()
                    params["_Filter_State_"] = (currentInfo?.filterState ?: 0).toString()
                    params["_Filter_State_"] = (currentInfo?.filterState ?: 0).toString()
                    params["_FixBlur_Model_"] = (currentInfo?.enhanceType ?: DEFAULT_ENHANCE_TYPE).toString()
                    if (!currentInfo?.filterType.isNullOrEmpty() && currentInfo?.filterState == 1) {
                        params["_Filter_Type_"] = currentInfo.filterType ?: ""
                    }
                    EventTracker.sendParams(params)
                }

                val vipManager = VipManager.instance
                // The paywall applies only to non-VIP users without a consumed point whose pending
                // trial count is below zero. Everyone else goes straight to the save sheet.
                if (!VipManager.isVip() && FreeTrialManager.getInstance().getPendingCount() < 0 && !pointConsumed) {
                    if (vipManager.hasQuota(0)) {
                        // With a total of 1 on the enhance page (needs 2), the shortage dialog
                        // opens and no sheet appears; on the colorize page 1 suffices.
                        val requiredPoints = if (functionType == FUNCTION_PHOTO_COLORIZED) 1 else 2
                        if (vipManager.getTotalDuration() < requiredPoints) {
                            ConfirmDialog.Builder().apply {
                                this.activity = this@PhotoEnhanceActivity
                                this.message = getString(BaseR.string.key_less_vip_points)
                                this.negativeText = getString(BaseR.string.key_cancel)
                                this.positiveText = getString(BaseR.string.key_purchase)
                            }.show()
                            return
                        }
                        showSaveDialog()
                        return
                    }
                    // Without quota the click is tracked and a VIP page opens, with the source
                    // value chosen by page.
                    val code = if (functionType == FUNCTION_PHOTO_COLORIZED) {
                        EventTracker.trackNoTrialClick(3808)
                        3808
                    } else {
                        EventTracker.trackNoTrialClick(3802)
                        3802
                    }
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to code))
                    return
                }
                showSaveDialog()
            }

            R.id.buyVipLayout -> {
                if (functionType == FUNCTION_ENHANCE) {
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 205))
                }
            }

            R.id.revokeIv -> binding.enhanceView.undo()

            R.id.restoreIv -> {
                val enhanceView = binding.enhanceView
                // Redo replays the last undone step. Preview and drawing modes keep separate
                // history and redo lists.
                if (enhanceView.mode == EnhanceViewMode.PREVIEW) {
                    val previewHistory = enhanceView.previewHistory
                    val previewRedoSteps = enhanceView.previewRedoSteps
                    if (previewRedoSteps.isNotEmpty()) {
                        val step = previewRedoSteps.removeAt(previewRedoSteps.lastIndex)
                        previewHistory.add(step)
                        val listener = enhanceView.actionListener
                        if (listener != null) {
                            // In preview mode, undo needs more than one history entry: a history
                            // of 2 after the redo enables it, a history of 1 does not.
                            val canRevoke = previewHistory.size > 1
                            val canRestore = previewRedoSteps.isNotEmpty()
                            listener.onToggle(canRevoke, canRestore)
                        }
                        // The step is applied in the view's own coroutine scope.
                        enhanceView.viewScope.launch { enhanceView.applyPreviewStep(step) }
                    }
                } else {
                    val pathHistory = enhanceView.pathHistory
                    val pathRedoSteps = enhanceView.pathRedoSteps
                    if (pathRedoSteps.isNotEmpty()) {
                        val step = pathRedoSteps.removeAt(pathRedoSteps.lastIndex)
                        pathHistory.add(step)
                        enhanceView.actionListener?.onToggle(pathHistory.isNotEmpty(), pathRedoSteps.isNotEmpty())
                        // The mask is cleared and only this step's path is drawn on it, while the
                        // draw canvas gets the path on top of what it holds.
                        enhanceView.maskBitmap?.eraseColor(0)
                        enhanceView.maskCanvas?.drawPath(step.path, step.maskPaint)
                        enhanceView.drawCanvas?.drawPath(step.path, step.paint)
                        enhanceView.maskChanged = true
                        enhanceView.invalidate()
                        // maskChanged stays true for 500 ms after the redraw, then resets.
                        enhanceView.postDelayed({ enhanceView.maskChanged = false }, 500L)
                    }
                }
            }

            R.id.historyTv -> ArouterNavigator.navigate(
                this,
                "/cutout/AIImageHistoryActivity",
                bundleOf("key_image_history_from" to 2)
            )

            // VIP users go to the point purchase page and others to the VIP page, both with the
            // same source value.
            R.id.premiumTv -> {
                if (VipManager.isVip()) {
                    ArouterNavigator.navigate(
                        this,
                        "/vip/AiPointPurchaseActivity",
                        bundleOf("key_vip_source_page" to 8000)
                    )
                } else {
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 8000))
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops the shared pictures before the base teardown, so they don't outlive this screen.
        val holder = AppStateHolder.getInstance()
        holder.pendingImage = null
        holder.torteTroBitmap = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs once after returning from login. A logged-in user on the enhance page reloads the
        // source; any other outcome closes the screen.
        if (pendingLogin) {
            if (UserManager.instance.isLoggedIn() && functionType == FUNCTION_ENHANCE) {
                loadSourceImage()
            } else {
                ActivityNavigator.finish(this)
            }
            pendingLogin = false
        }
    }

    /**
     * Feeds the bar heights used by the menu layout, overlays, panels and the result controller.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        statusBarHeight = insets.top
        navigationBarHeight = insets.bottom
    }

    /** The current picture as the tool panels take it: the picture shown as the enhanced one, over its original. */
    fun getEnhanceImageInfo(): EnhanceImageInfo? {
        val info = binding.enhanceView.getCurrentImageInfo() ?: return null
        return EnhanceImageInfo(
            originalImageKey = info.originKey,
            originalImageBitmap = info.originBitmap,
            enhanceImageKey = info.imageKey,
            enhanceImageBitmap = info.bitmap,
            retouchState = info.retouchState,
            colorizeState = info.colorizeState,
            filterState = info.filterState,
            filterName = info.filterType,
            enhanceType = info.enhanceType
        )
    }

    /** The view model that runs the beauty task for the beauty panel. */
    fun getEnhanceProcessor(): PhotoEnhanceViewModel = enhanceViewModel

    /**
     * The save sheet's preview source; null when the view has no result.
     */
    fun getCurrentBitmap(): Bitmap? {
        return binding.enhanceView.getResultBitmap(false)
    }

    /**
     * 显示 Loading 遮罩
     */
    fun showLoadingOverlay(jobId: Int) {
        exportLoadingOverlay = ExportLoadingOverlay(
            activity = this,
            rootView = binding.rootView,
            tips = getString(BaseR.string.key_in_painting),
            showCancel = functionType != FUNCTION_BATCH_ENHANCE,
            onHideStart = { exportLoadingOverlay = null },
            onCancel = { exportLoadingOverlay?.hide() }
        )
    }

    /**
     * Request code 4 routes the result to onAgree. The buttons stand one above the other only for
     * the zh language.
     */
    fun showRetouchLimitDialog() {
        ConfirmDialog.Builder().apply {
            this.activity = this@PhotoEnhanceActivity
            this.message = getString(BaseR.string.key_ai_retouch_limit_tips)
            this.extra = 4
            this.verticalButtons = LocalEnvUtil.getLanguage() == "zh"
            this.negativeText = getString(BaseR.string.key_cancel)
            this.positiveText = getString(BaseR.string.key_manual_retouch)
        }.show()
    }

    /** Colorize is paid for by the subscription or by a point, as isPaidUser counts it for the colorize page. */
    fun canColorize(): Boolean = VipManager.isVip() || VipManager.instance.getTotalDuration() > 0L

    /** Colorizes [bitmap]; the result comes back through colorizeStateFlow and opens the colorize panel. */
    fun colorizeBitmap(bitmap: Bitmap) {
        enhanceViewModel.startImageColorize(this, bitmap, null, isNotPng)
    }

    /**
     * Opens the colorize panel with the picture and its colorized [result]; confirm with Colorize makes the colorized
     * picture the next step.
     */
    private fun showColorizedLayout(result: Any?) {
        // Results that aren't ImageInfo, or a view with no current info, leave the colorize panel
        // closed.
        val colorized = result as? ImageInfo ?: return
        val info = getEnhanceImageInfo()?.copy(colorizedImageKey = colorized.imageKey, colorizedBitmap = colorized.bitmap)
            ?: return
        // Stored so navigateBack can dismiss it.
        colorizedLayout = PhotoColorizedLayout(
            lifecycle, binding.rootView, info, navigationBarHeight, ClearEnhanceTaskAction(this),
            PhotoEnhanceInfoHandler(info, this)
        )
    }

    /**
     * Reached through the save sheet's reset callback.
     */
    fun onPointConsumed() {
        pointConsumed = true
    }

    fun buildImageUris(imageInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    fun onSaveFinished() {}

    /**
     * A missing result bitmap yields null. With toAlbum the picture goes to the gallery under
     * fileName; otherwise it is written to a file of the app.
     */
    fun saveImage(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        val bitmap = binding.enhanceView.getResultBitmap(false)
        if (bitmap == null) {
            Logger.e("saveImage bitmap is null, fileName: $fileName")
            return null
        }
        if (toAlbum) {
            return BitmapHelper.saveBitmapToGallery(this, bitmap, fileName, isJpg)
        }
        return BitmapHelper.saveBitmapToCache(this, bitmap, isJpg)
    }

    /**
     * Shows a finished enhance or colorize run: the result, over the picture it was made from,
     * becomes the view's current picture.
     */
    private fun showEnhanceResult(result: Any?) {
        val info = when (result) {
            is ImageInfo -> result
            is BitmapRequest -> {
                val current = binding.enhanceView.getCurrentImageInfo()
                ImageInfo(
                    imageKey = result.resultPath,
                    bitmap = result.resultBitmap,
                    originKey = current?.originKey ?: result.bitmapPath,
                    originBitmap = current?.originBitmap ?: result.bitmap,
                    enhancedKey = result.resultPath,
                    enhancedBitmap = result.resultBitmap,
                    resultState = 1,
                    enhanceType = result.resultType,
                    enhanceState = 1
                )
            }
            else -> return
        }
        // Other result types return earlier without touching the view.
        binding.enhanceView.setImageInfo(info)
    }

    /** The save sheet's host part: the picture shown, saved where and how the sheet chose. */
    private val saveListener = object : DefaultSaveActionListener() {
        // The sheet may save when a point was consumed or exactly one point remains on the enhance
        // page.
        override fun canSave(): Boolean = isPointFree()

        override fun getPreviewBitmap(): Bitmap? = getCurrentBitmap()

        override fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>? = buildImageUris(saveFileInfo)

        override fun onSaveCompleted() = onSaveFinished()

        override fun onUrisSelected(uris: List<Uri>) = onImagesSaved(uris)

        // The sheet's reset marks the point as consumed for the rest of this screen.
        override fun reset() = onPointConsumed()

        override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? =
            saveImage(fileName, isJpg, toAlbum)
    }
}
