/*
 * Runs a retouch panel over a drawing image view. It loads the image at imagePath on the IO
 * dispatcher, applies an optional adjustment filter and then an optional transform filter, and
 * shows the result in fixImageView. There are three modes: manual, fullscreen and AI.
 * setRetouchMode and onStateChanged both set the panels, colors and process button for the current
 * mode, so the two must stay consistent. Work is handed to the host through onProcessed,
 * onFixedImage or onConfirm, and isAiProcessing is set at that point. The flag is cleared only by
 * updateFixedImage, so the host must call it after each job, or undo, redo, confirm, cancel and
 * process stay blocked.
 */
package app.cutout.layout

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.user.FreeTrialManager
import app.user.UserManager
import retouch.AIRetouchTemplateAdapter
import app.filter.AdjustFilter
import analytics2.AnalyticsLogger
import app.factory.BaseCustomLayout
import app.bitmap.BitmapCacheHelper
import app.cutout.support.ResultCallback
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import app.norlanex.ConfirmDialog
import ai.dialog.SingleButtonConfirmDialog
import app.filter.BitmapFilter
import account.password.FunctionGuideBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import router.ServiceLocator
import app.bitmap2.CacheInfo
import app.retouch.RetouchMode
import app.util.ArouterNavigator
import app.cutout4.AiRetouchItem
import app.filter.FilterTransform
import app.bitmap3.ToastHelper
import app.bitmap3.AppUtils
import app.vip.VipManager

/**
 * The host activity passes its lifecycle and the root to BaseCustomLayout. topPadding goes to the
 * top of the panel root and bottomPadding to the bottom of the function bar. The class is its own
 * click listener and its own ResultCallback for fixImageView.
 */
class CutoutImageRetouchLayout(
    private val activity: CutoutActivity,
    topPadding: Int,
    bottomPadding: Int,
    private val imagePath: String,
    private val useFilter: Boolean,
    private val filterInfo: FilterInfo,
    rootView: CoordinatorLayout,
    layoutListener: () -> Unit,
    private val onProcessed: (Bitmap, Bitmap) -> Unit,
    private val onFixedImage: (Bitmap) -> Unit,
    private val onConfirm: (Bitmap, String?) -> Unit,
    private val onExport: (String?, Bitmap) -> Unit,
) : BaseCustomLayout<CutoutLayoutImageRetouchBinding>(
    activity.lifecycle,
    rootView,
    RetouchBindingInflater,
    layoutListener
), View.OnClickListener, ResultCallback {

    /**
     * Starts as MANUAL. setRetouchMode returns early for the mode it already has, so tapping
     * manual again at startup changes nothing.
     */
    private var retouchMode = RetouchMode.MANUAL

    /**
     * Set to true when a job is handed to the host and cleared only in updateFixedImage. While it
     * is true, onImagesReady, applyRetouch and the undo, redo, confirm, cancel and process buttons
     * do nothing, or show the processing toast.
     */
    var isAiProcessing = false
    /**
     * Set only by updateFixedImage. Until it is set, cancel closes the panel without asking.
     */
    private var hasUpdatedImage: Boolean = false

    /**
     * The selection callback stores the chosen template. applyRetouch passes its templateId to
     * onConfirm, and the process button uses it to pick the analytics source code.
     */
    private val aiRetouchAdapter by lazy {
        AIRetouchTemplateAdapter(activity) { currentImageInfo = it }
    }

    /**
     * Stays null until the user picks a template. In that case onConfirm gets a null templateId
     * and the source-code switch falls through to its else branch.
     */
    private var currentImageInfo: AiRetouchItem? = null

    init {
        // Comparing is off until onStateChanged reports hasDrawing.
        binding.compareIv.isEnabled = false
        // Sets the process button label for the starting MANUAL mode before any state report
        // arrives.
        refreshProcessButton()

        // Only the top padding of the root changes, so the panel clears whatever sits above it and
        // its other paddings are kept.
        binding.root.setPadding(
            binding.root.paddingLeft, topPadding,
            binding.root.paddingRight, binding.root.paddingBottom
        )

        // Only the bottom padding of the function bar changes, so the controls stay above the
        // bottom inset.
        binding.functionLayout.setPadding(
            binding.functionLayout.paddingLeft,
            binding.functionLayout.paddingTop,
            binding.functionLayout.paddingRight,
            bottomPadding
        )

        binding.fixImageView.setFixImageActionListener(this)

        // The touch listener returns true on ACTION_DOWN so that it also gets the matching
        // ACTION_UP or ACTION_CANCEL. The original image is shown only while a finger is on the
        // button, and a cancelled gesture still switches back.
        binding.compareIv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.fixImageView.showOriginal(true)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.fixImageView.showOriginal(false)
                    true
                }

                else -> false
            }
        }

        AppUtils.applyColorAndBoldHashtag(
            binding.fullscreenRetouchTipsTv,
            ContextCompat.getColor(activity, BaseR.color.color2D2D33)
        )

        AppUtils.applyColorAndBoldHashtag(
            binding.aiRetouchSuccessTv,
            ContextCompat.getColor(activity, BaseR.color.color2D2D33)
        )

        AppUtils.applyClickableHashtag(
            binding.manualRetouchTipsTv,
            ContextCompat.getColor(activity, BaseR.color.colorPrimary)
        ) {
            // Tapping the hashtag in the manual tips text returns the user to manual mode, for
            // example from the fullscreen success state.
            setRetouchMode(RetouchMode.MANUAL)
        }

        // Reading the adapter here creates the lazy instance, so its selection callback is wired
        // up before any template can be chosen.
        binding.aiRetouchRecyclerView.adapter = aiRetouchAdapter

        // A first report with all flags false disables revoke, restore and compare. It also
        // enables the process button only if fixImageView is already touched, and refreshes the
        // label.
        onStateChanged(false, false, null, false, false)

        ToastHelper.showSimpleToast(
            activity.applicationContext,
            activity.getString(BaseR.string.key_draw_area_tips)
        )

        fadeIn(animation = true)

        // The data-bound layout routes the clicks on its views to onClick through this listener.
        binding.clickListener = this

        binding.processBtn.setOnClickListener(this)
        binding.fixImageView.setFixImageActionListener(this)

        // Changes on the progress slider are passed to RetouchSeekListener, which gets this
        // layout.
        binding.progressSliderView.setOnProgressValueChangeListener(RetouchSeekListener(this))

        // Load the source image, apply the filters and show it
        flow {
            // If loadBitmap returns null, nothing is emitted and the view shows no image. Any
            // exception in the chain is only printed by catch, and nothing is shown.
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), imagePath)?.let { emit(it) }
        }.mapNotNull { bitmap ->
            if (filterInfo.isDefaultValue()) {
                bitmap
            } else {
                BitmapFilter().filter(bitmap, AdjustFilter(activity, filterInfo))
            }
        }.mapNotNull { bitmap ->
            if (useFilter) {
                BitmapFilter().filter(bitmap, FilterTransform(activity))
            } else {
                bitmap
            }
        }.flowOn(Dispatchers.IO)
            .catch { error ->
                error.printStackTrace()
            }.onEach { bitmap ->
                binding.fixImageView.setBitmap(bitmap, false, imagePath)
            }.launchIn(scope)
    }

    /**
     * Receives the finished drawing from fixImageView. It is ignored while a job is running.
     */
    override fun onImagesReady(
        finalImage: Bitmap,
        paintBitmap: Bitmap,
        isEraser: Boolean,
        originPath: String?,
    ) {
        if (this.isAiProcessing) return
        var originBitmap = finalImage
        // A bitmap loaded from a non-empty originPath replaces finalImage. If the load fails,
        // finalImage is kept, so onProcessed always gets an image.
        if (!originPath.isNullOrEmpty()) {
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), originPath)?.let {
                originBitmap = it
            }
        }

        // The flag and the loading state are set before the callback, so a second result cannot
        // start another job before the host answers through updateFixedImage.
        this.isAiProcessing = true
        binding.fixImageView.setLoading(true)

        onProcessed(originBitmap, paintBitmap)
    }

    // Switches the retouch mode and updates the panels to match it.
    private fun setRetouchMode(mode: RetouchMode) {
        // Repeating the current mode returns here, before the image is reset to fit and before the
        // views change.
        if (retouchMode == mode) return

        retouchMode = mode
        refreshProcessButton()

        // Zooming is allowed and the preview overlay hidden in fullscreen and AI modes, where no
        // drawing happens. Manual mode allows drawing.
        val isFullscreen = (mode != RetouchMode.MANUAL)
        binding.fixImageView.apply {
            zoomEnabled = isFullscreen
            showPreviewOverlay = !isFullscreen
            invalidate()
        }
        // In fullscreen and AI modes the button is always enabled. In manual mode it is enabled
        // only once fixImageView reports a touched area.
        binding.processBtn.isEnabled = if (isFullscreen) true else binding.fixImageView.isTouched

        // Update the text colors based on mode.
        val grayColor = ContextCompat.getColor(activity, BaseR.color.color8C8B99)
        val highlightColor = ContextCompat.getColor(activity, BaseR.color.colorPrimary)
        when (mode) {
            RetouchMode.MANUAL -> {
                binding.apply {
                    manualRetouchTv.setTextColor(highlightColor)
                    fullscreenRetouchTv.setTextColor(grayColor)
                    aiRetouchTv.setTextColor(grayColor)
                    manualRetouchLayout.isVisible = true
                    fullscreenRetouchTipsTv.isInvisible = true
                    fullscreenRetouchSuccessLayout.isInvisible = true
                    processBtn.isVisible = true
                    aiRetouchRecyclerView.isInvisible = true
                }
            }

            RetouchMode.FULLSCREEN -> {
                // Resets zoom and pan so the whole image shows when leaving manual mode.
                binding.fixImageView.resetToFit()
                binding.apply {
                    manualRetouchTv.setTextColor(grayColor)
                    aiRetouchTv.setTextColor(grayColor)
                    fullscreenRetouchTv.setTextColor(highlightColor)
                    manualRetouchLayout.isInvisible = true
                    aiRetouchRecyclerView.isInvisible = true
                    // When filterEnabled is set, the success layout and the manual tips link are
                    // shown and the process button is hidden. Otherwise the fullscreen tips and
                    // the process button are shown. onStateChanged uses the same split.
                    if (binding.fixImageView.filterEnabled) {
                        fullscreenRetouchTipsTv.isInvisible = true
                        processBtn.isInvisible = true
                        manualRetouchTipsTv.isVisible = true
                        fullscreenRetouchSuccessLayout.isVisible = true
                    } else {
                        fullscreenRetouchTipsTv.isVisible = true
                        processBtn.isVisible = true
                        fullscreenRetouchSuccessLayout.isInvisible = true
                        manualRetouchTipsTv.isInvisible = true
                    }
                }
            }

            RetouchMode.AI -> {
                binding.fixImageView.resetToFit()
                binding.apply {
                    manualRetouchTv.setTextColor(grayColor)
                    fullscreenRetouchTv.setTextColor(grayColor)
                    aiRetouchTv.setTextColor(highlightColor)
                    manualRetouchLayout.isInvisible = true
                    fullscreenRetouchTipsTv.isInvisible = true
                    fullscreenRetouchSuccessLayout.isInvisible = true
                    aiRetouchRecyclerView.isVisible = true
                    processBtn.isVisible = true
                }
            }
        }
    }

    // Sends the current image to the fullscreen or AI retouch processing
    private fun applyRetouch(isFull: Boolean) {
        // Returns without setting the flag if a job is running or there is no display bitmap, so
        // the view never gets stuck loading with no image.
        if (isAiProcessing) return
        var copy = binding.fixImageView.getDisplayBitmap() ?: return
        // A bitmap loaded from a non-empty unfiltered cache path replaces the displayed one, so
        // the host gets that image instead of the filtered display copy. If the load fails, the
        // display bitmap is used.
        val unFilterCachePath = binding.fixImageView.getUnFilterCachePath()
        if (!unFilterCachePath.isNullOrEmpty()) {
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), unFilterCachePath)?.let {
                copy = it
            }
        }

        this.isAiProcessing = true
        binding.fixImageView.setLoading(true)
        // isFull is true from the fullscreen process path and false from the AI path. The AI path
        // also passes the selected template id, which can be null.
        if (isFull) {
            onFixedImage(copy)
        } else {
            onConfirm(copy, this@CutoutImageRetouchLayout.currentImageInfo?.templateId)
        }
    }

    // Shows the processed image after applying the current filters.
    fun updateFixedImage(cacheInfo: CacheInfo, isFullscreen: Boolean) {
        // Clears the busy flag and the loading state before loading the bitmap. If filtering fails
        // or returns null, the user can still act, but the old image stays on screen.
        isAiProcessing = false
        binding.fixImageView.setLoading(false)
        // From now on, cancel asks for confirmation before closing.
        hasUpdatedImage = true
        refreshProcessButton()
        flow {
            // The adjustment filter runs inside the flow body, which flowOn moves to the IO
            // dispatcher together with the transform step.
            val filterBitmap = if (filterInfo.isDefaultValue()) {
                cacheInfo.cacheBitmap
            } else {
                BitmapFilter().filter(cacheInfo.cacheBitmap, AdjustFilter(activity, filterInfo))
            }
            filterBitmap?.let {
                emit(it)
            }
        }.mapNotNull { bitmap ->
            if (useFilter) {
                BitmapFilter().filter(bitmap, FilterTransform(activity))
            } else {
                bitmap
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
            }.onEach {
                // The cache path is handed to the view along with the bitmap, and the isFullscreen
                // flag is passed through unchanged.
                binding.fixImageView.setBitmap(
                    it,
                    isFullscreen,
                    cacheInfo.cachePath
                )
            }.launchIn(scope)
    }

    private fun refreshProcessButton() {
        // The label shows how many uses are left for the current mode, using the free trial info.
        // Missing info counts as zero.
        val freeTrialManager = FreeTrialManager.getInstance()
        when (retouchMode) {
            RetouchMode.MANUAL -> {
                // The count is clamped to at least zero. For example, a null trial info gives 0,
                // so a user without the feature sees a label with 0 uses left. When
                // canUseFeature(0) passes, the label is empty.
                val count =
                    Math.max(freeTrialManager.freeTrialInfo?.waterLoginNum ?: 0, 0)
                if (count < 0 || VipManager.getInstance().canUseFeature(0)) {
                    binding.processBtn.setDescCompoundDrawable("", false)
                } else {
                    binding.processBtn.setDescCompoundDrawable(
                        activity.getString(BaseR.string.key_use_left, count),
                        true
                    )
                }
            }

            RetouchMode.FULLSCREEN -> {
                // While the trial is active, the count comes from the image free count. Otherwise
                // it comes from the login count.
                var count = if (freeTrialManager.isTrialActive()) {
                    freeTrialManager.freeTrialInfo?.autoWatermarkImageFreeNum ?: 0
                } else {
                    freeTrialManager.freeTrialInfo?.autoWatermarkLoginNum ?: 0
                }
                // The label is cleared only when the count is at most zero and the trial is
                // inactive, or when the count is negative. For example, a count of 0 with an
                // active trial still shows 0 uses left, a count of 0 with no trial shows nothing,
                // and a count of 3 shows 3.
                if (count <= 0 && !(count >= 0 && freeTrialManager.isTrialActive())) {
                    binding.processBtn.setDescCompoundDrawable("", false)
                } else {
                    binding.processBtn.setDescCompoundDrawable(
                        activity.getString(
                            BaseR.string.key_use_left,
                            count
                        ), true
                    )
                }
            }

            RetouchMode.AI -> {
                var count = if (freeTrialManager.isTrialActive()) {
                    freeTrialManager.freeTrialInfo?.watermarkModelImageFreeNum ?: 0
                } else {
                    freeTrialManager.freeTrialInfo?.watermarkModelLoginNum ?: 0
                }
                // Uses the same rule as fullscreen. In the empty case the label shows the
                // distribution's fixed value, which matches maximumUsageLimit in the AI process
                // branch.
                if (count <= 0 && !(count >= 0 && freeTrialManager.isTrialActive())) {
                    if (AppConfig.distribution().isMainland()) {
                        binding.processBtn.setDescText("7")
                    } else {
                        binding.processBtn.setDescText("5")
                    }
                } else {
                    binding.processBtn.setDescCompoundDrawable(
                        activity.getString(
                            BaseR.string.key_use_left,
                            count
                        ), true
                    )
                }
            }
        }
    }

    /**
     * Called by fixImageView whenever its drawing history changes. Compare follows hasDrawing, and
     * undo and redo follow the reported flags.
     */
    override fun onStateChanged(
        revokeEnabled: Boolean,
        restoreEnabled: Boolean,
        imagePath: String?,
        maskCached: Boolean,
        hasDrawing: Boolean
    ) {
        binding.revokeIv.isEnabled = revokeEnabled
        binding.restoreIv.isEnabled = restoreEnabled
        binding.compareIv.isEnabled = hasDrawing
        // The visibility rules here mirror setRetouchMode for the current mode, so a state report
        // after a mode switch keeps the same layout.
        when (retouchMode) {
            RetouchMode.MANUAL -> {
                binding.processBtn.isEnabled = binding.fixImageView.isTouched
            }

            RetouchMode.FULLSCREEN -> {
                binding.processBtn.isEnabled = true
                if (binding.fixImageView.filterEnabled) {
                    binding.apply {
                        fullscreenRetouchTipsTv.isInvisible = true
                        fullscreenRetouchSuccessLayout.isVisible = true
                        manualRetouchTipsTv.isVisible = true
                        processBtn.isInvisible = true
                    }
                } else {
                    binding.apply {
                        fullscreenRetouchTipsTv.isVisible = true
                        fullscreenRetouchSuccessLayout.isInvisible = true
                        manualRetouchTipsTv.isInvisible = true
                        processBtn.isVisible = true
                    }
                }
            }

            RetouchMode.AI -> {
                binding.processBtn.isEnabled = true
                binding.fullscreenRetouchTipsTv.isInvisible = true
                binding.fullscreenRetouchSuccessLayout.isInvisible = true
                binding.manualRetouchTipsTv.isInvisible = true
                binding.processBtn.isVisible = true
            }
        }
        // Refreshes the label after every state change, so the remaining counts reflect any use
        // recorded since the last update.
        refreshProcessButton()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Listener for the revoke button — undo last drawing step
            R.id.revokeIv -> {
                // Undo and redo are blocked while a job is running.
                if (isAiProcessing) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_ai_processing)
                    )
                    return
                }
                binding.fixImageView.revokeStep()
            }
            // Listener for the restore button — redo last undone step
            R.id.restoreIv -> {
                if (isAiProcessing) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_ai_processing)
                    )
                    return
                }
                binding.fixImageView.restoreStep()
            }
            // Enable / switch to the manual “Retouch” panel
            R.id.manualRetouchTv -> {
                setRetouchMode(RetouchMode.MANUAL)
            }
            // Enable / switch to the full-screen “Retouch” panel
            R.id.fullscreenRetouchTv -> {
                // Users who fail canUseFeature(0) and have no available points get the function
                // guide sheet instead of the mode switch.
                if (!VipManager.getInstance().canUseFeature(0)
                    && !FreeTrialManager.getInstance().hasAvailablePoints()
                ) {
                    AnalyticsLogger.logNoTrialClick(3804)
                    FunctionGuideBottomSheet().apply {
                        arguments = Bundle().apply {
                            putInt("function_type", 20)
                        }
                    }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                    return
                }

                // Show the limit dialog when the trial has no points left
                if (VipManager.getInstance()
                        .canUseFeature(0)
                    && FreeTrialManager.getInstance().isTrialActive()
                    && !FreeTrialManager.getInstance().hasAvailablePoints()
                ) {
                    showRemainingLimitDialog()
                    return
                }

                // A user who is not logged in is handed to the login service and the mode does not
                // change, so after logging in they must tap again.
                if (UserManager.getInstance().isLoggedIn()) {
                    setRetouchMode(RetouchMode.FULLSCREEN)
                } else {
                    ServiceLocator.getService(LoginService::class.java)?.onAppForeground(activity)
                }
            }
            // Enable / switch to the AI “Retouch” panel
            R.id.aiRetouchTv -> {
                // AI mode checks paid points, where fullscreen checks available points. Apart from
                // that, the gating matches fullscreen, without the limit-dialog step.
                if (!VipManager.getInstance()
                        .canUseFeature(0)
                    && !FreeTrialManager.getInstance().hasPaidPoints()
                ) {
                    AnalyticsLogger.logNoTrialClick(3804)
                    FunctionGuideBottomSheet().apply {
                        arguments = Bundle().apply {
                            putInt("function_type", 20)
                        }
                    }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                    return
                }

                if (UserManager.getInstance().isLoggedIn()) {
                    setRetouchMode(RetouchMode.AI)
                } else {
                    ServiceLocator.getService(LoginService::class.java)?.onAppForeground(activity)
                }
            }
            // Confirm: hand over the retouched image and close the panel
            R.id.confirmIv -> {
                // Confirm is refused while a job is running.
                if (isAiProcessing) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_ai_processing)
                    )
                    return
                }

                // Confirm is also refused while fixImageView is touched, that is, while a drawn
                // area has not been processed yet.
                if (binding.fixImageView.isTouched) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_retouch_need_draw)
                    )
                    return
                }
                AnalyticsLogger.logRetouchFinish(
                    binding.fixImageView.filterFlag,
                    binding.fixImageView.filterEnabled
                )
                // The host gets the unfiltered cache path together with the displayed bitmap, and
                // the panel closes. With no display bitmap, nothing happens and the panel stays
                // open.
                val bitmap = binding.fixImageView.getDisplayBitmap()
                if (bitmap != null) {
                    val saveUnFilterImageCache =
                        binding.fixImageView.getUnFilterCachePath()
                    onExport(saveUnFilterImageCache, bitmap)
                    dismiss(true)
                }
            }
            // Cancel: close directly, or ask first once an image has been processed
            R.id.cancelIv -> {
                if (isAiProcessing) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_ai_processing)
                    )
                    return
                }
                // If no processed image has come back, cancel closes at once without a dialog.
                if (!hasUpdatedImage) {
                    dismiss(true)
                    return
                }
                // arrayOf mixes Strings and an Int, so the array holds Any values. That is why
                // each destructured value is cast back when it is put into the builder.
                val (message, cancel, confirm, extra) = if (
                    VipManager.getInstance()
                        .canUseFeature(0)
                ) {
                    arrayOf(
                        activity.getString(BaseR.string.key_confirm_exit_image_action),
                        activity.getString(BaseR.string.key_cancel),
                        activity.getString(BaseR.string.key_yes),
                        200
                    )
                } else {
                    arrayOf(
                        activity.getString(BaseR.string.key_consume_free_use_tips),
                        activity.getString(BaseR.string.key_leave),
                        activity.getString(BaseR.string.key_stay),
                        201
                    )
                }

                ConfirmDialog.Builder().apply {
                    this.activity = this@CutoutImageRetouchLayout.activity
                    this.message = message as String
                    messageBold = false
                    this.extra = extra as Int
                    negativeText = cancel as String
                    positiveText = confirm as String
                }.show()
            }
            // Run the processing of the current mode
            R.id.processBtn -> {
                // Processing is refused while a job is running, so a second job cannot start.
                if (isAiProcessing) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(BaseR.string.key_ai_processing)
                    )
                    return
                }

                when (retouchMode) {
                    RetouchMode.MANUAL -> {
                        // Manual mode needs a drawn area, so a tap with nothing touched only shows
                        // the draw tip.
                        if (!binding.fixImageView.isTouched) {
                            ToastHelper.showSimpleToast(
                                activity.applicationContext,
                                activity.getString(BaseR.string.key_retouch_need_draw)
                            )
                            return
                        }

                        // Users who fail canUseFeature(0) and whose used count is zero or less are
                        // sent to the paid page with source 7000.
                        if (!VipManager.getInstance()
                                .canUseFeature(0)
                            && FreeTrialManager.getInstance().getUsedCount() <= 0
                        ) {
                            AnalyticsLogger.logNoTrialClick(7000)
                            ArouterNavigator.openVipPage(activity, bundleOf(Pair("key_vip_source_page", 7000)))
                            return
                        }

                        // Manual results are reported back through onImagesReady.
                        binding.fixImageView.saveResult()
                    }

                    RetouchMode.FULLSCREEN -> {
                        // Uses the same two checks as the fullscreen tab: the guide sheet first,
                        // then the limit dialog. So the same rules hold even if the state changed
                        // after the mode switch.
                        if (!VipManager.getInstance()
                                .canUseFeature(0)
                            && !FreeTrialManager.getInstance().hasAvailablePoints()
                        ) {
                            FunctionGuideBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putInt("function_type", 20)
                                }
                            }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                            return
                        }

                        // Show the limit dialog when the trial has no points left
                        if (VipManager.getInstance()
                                .canUseFeature(0)
                            && FreeTrialManager.getInstance().isTrialActive()
                            && !FreeTrialManager.getInstance().hasAvailablePoints()
                        ) {
                            showRemainingLimitDialog()
                            return
                        }
                        applyRetouch(true)
                    }

                    RetouchMode.AI -> {
                        // hasEnoughPoints needs getTotalDuration to be at least 7 on mainland
                        // builds and 5 elsewhere. For example, 6 passes elsewhere but not on
                        // mainland. Paid points also let the AI job run.
                        val maximumUsageLimit = if (AppConfig.distribution().isMainland())
                            7 else 5
                        val hasEnoughPoints =
                            VipManager.getInstance().getTotalDuration() >= maximumUsageLimit
                        if (hasEnoughPoints || FreeTrialManager.getInstance().hasPaidPoints()) {
                            applyRetouch(false)
                            return
                        }
                        // Every other user gets a source code picked by the template id. For
                        // example, template "3" gives 7006, and a null or unlisted id gives 7001.
                        val from = when (currentImageInfo?.templateId) {
                            "3" -> 7006
                            "1" -> 7004
                            "2" -> 7008
                            "4" -> 7002
                            "5" -> 7003
                            "6" -> 7005
                            "8" -> 7007
                            else -> 7001
                        }
                        AnalyticsLogger.logNoTrialClick(from)
                        // Subscribed users go to the point purchase route and everyone else goes
                        // to the paid page, both tagged with the same source code.
                        if (VipManager.getInstance().isSubscribed) {
                            ArouterNavigator.navigate(
                                activity,
                                "/vip/AiPointPurchaseActivity",
                                bundleOf(Pair("key_vip_source_page", from))
                            )
                        } else {
                            ArouterNavigator.openVipPage(activity, bundleOf(Pair("key_vip_source_page", from)))
                        }
                    }
                }
            }
        }
    }

    // Shows a dialog telling the user that the AI retouch limit is reached
    private fun showRemainingLimitDialog() {
        // Reached from the fullscreen tab and the fullscreen process path when canUseFeature(0)
        // passes, the trial is active and no points remain.
        SingleButtonConfirmDialog.Builder().apply {
            activity = this@CutoutImageRetouchLayout.activity
            extra = 400
            message = this@CutoutImageRetouchLayout.activity.getString(BaseR.string.key_ai_retouch_reach_limit)
            confirmText = this@CutoutImageRetouchLayout.activity.getString(BaseR.string.key_confirm1)
        }.build()
    }
}
