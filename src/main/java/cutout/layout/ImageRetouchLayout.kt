/*
 * Hosts a retouch screen over a cutout image with three modes (manual brush, fullscreen and AI)
 * and passes work between the fix-image view and the callbacks the caller supplies. On
 * construction it loads the cached bitmap for filterId on the IO dispatcher, applies the filter
 * config and the optional context effect, and gives the result to fixImageView as its source.
 * Processed results come back through updateFixedImage, which runs the same filter chain before
 * calling onBitmapResult. isProcessing is the shared busy guard: runProcess and onResultReady set
 * it before calling out, updateFixedImage clears it, and most clicks refuse to act while it is
 * set. retouchMode decides which controls are visible, what the process button's description says
 * and which action a process click reaches.
 */
package cutout.layout

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ai.dialog.ConfirmDialog
import ai.dialog.SingleButtonConfirmDialog
import app.analytics.EventTracker
import app.cutout.cache.BitmapCacheHelper
import app.cutout.model.RetouchOption
import app.cutout.support.ImageResultCallback
import app.cutout.support.ShadowPaintInvoker
import app.dialog.FunctionGuideBottomSheet
import app.user2.FreeTrialManager
import app.user.UserManager
import app.vip.VipManager
import app.layout.BaseCustomLayout
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R.id
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import router.ServiceLocator
import imageutil.ToastUtils
import imageutil.setClickableUnderline
import imageutil.setUnderline
import bitmapcache.RetouchResult
import processing.BitmapFilterProcessor
import filters.FilterConfig
import effects.ContextEffect
import retouch.RefreshMode
import adapter.ImageRetouchViewModel
import app.util.ArouterNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * onAiRetouch receives the view's result bitmap and painted bitmap. onFullscreenRetouch and
 * onProcess receive the bitmap to process, and onProcess also gets the selected option id or null.
 * onCutoutDone receives the unfiltered cache path and the final bitmap on confirm. The layout
 * registers itself both as click listener and as the view's ImageResultCallback. topOffset and
 * bottomOffset are used only as padding in init.
 */
class ImageRetouchLayout(
    private val activity: CutoutActivity,
    topOffset: Int,
    bottomOffset: Int,
    private val filterId: String,
    private val applyFilter: Boolean,
    private val filterInfo: FilterInfo,
    rootView: CoordinatorLayout,
    shadowPaintInvoker: ShadowPaintInvoker,
    private val onAiRetouch: (Bitmap?, Bitmap) -> Unit,
    private val onFullscreenRetouch: (Bitmap) -> Unit,
    private val onProcess: (Bitmap, String?) -> Unit,
    private val onCutoutDone: (String?, Bitmap) -> Unit
) : BaseCustomLayout<CutoutLayoutImageRetouchBinding>(
    activity.lifecycle,
    rootView,
    CutoutLayoutImageRetouchBinding::inflate,
    shadowPaintInvoker
), View.OnClickListener, ImageResultCallback {

    /**
     * Set once the first processed result arrives in updateFixedImage. Before that, cancel closes
     * the layout directly instead of asking for confirmation.
     */
    private var hasFixedImage = false
    /**
     * True from the moment a bitmap is handed to a callback until updateFixedImage runs. While it
     * is true, runProcess and onResultReady return early, and process, confirm, cancel, revoke and
     * restore clicks show a busy toast instead.
     */
    private var isProcessing = false
    /**
     * Starts as MANUAL. setRetouchMode returns early when asked for the current mode, so a tap on
     * the manual tab or manual link at start changes nothing.
     */
    private var retouchMode = RefreshMode.MANUAL
    /**
     * Option picked in the AI list. Its id is sent to onProcess and chooses the VIP source value
     * on a blocked AI process. It stays null until a pick is made, and picks made while processing
     * are dropped, so a running request keeps its option.
     */
    private var selectedOption: RetouchOption? = null
    /**
     * Created lazily on first access, which happens when init assigns it to the recycler view.
     */
    private val adapter by lazy {
        ImageRetouchViewModel(onSelected = {
            if (!isProcessing) {
                selectedOption = it
            }
        })
    }

    init {
        // Compare stays disabled until onSaveResult reports compareEnabled.
        binding.compareIv.isEnabled = false
        // Writes the process button description for the starting MANUAL mode before any counters
        // change.
        refreshProcessButton()

        // Only the top padding changes, which pushes the content below topOffset. The other sides
        // keep their layout values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            topOffset,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // The tool panel gets bottomOffset as its bottom padding so its controls clear that space.
        binding.functionLayout.setPadding(
            binding.functionLayout.paddingLeft,
            binding.functionLayout.paddingTop,
            binding.functionLayout.paddingRight,
            bottomOffset
        )

        // Routes the view's onResultReady and onSaveResult calls back into this layout.
        binding.fixImageView.setFixImageActionListener(this)
        // Pressing compare shows the original image, and release or a cancelled gesture shows the
        // edited one again. Returning true for every event keeps the touch stream coming after
        // DOWN, so the matching UP or CANCEL arrives here.
        binding.compareIv.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.fixImageView.setShowOriginal(true)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                binding.fixImageView.setShowOriginal(false)
            }
            true
        }
        binding.fullscreenRetouchTipsTv.setUnderline(
            ContextCompat.getColor(activity, R.color.color2D2D33)
        )
        binding.aiRetouchSuccessTv.setUnderline(
            ContextCompat.getColor(activity, R.color.color2D2D33)
        )
        // The link inside the fullscreen success area switches back to manual brushing.
        binding.manualRetouchTipsTv.setClickableUnderline(
            ContextCompat.getColor(activity, R.color.colorPrimary)
        ) {
            setRetouchMode(RefreshMode.MANUAL)
        }
        binding.aiRetouchRecyclerView.adapter = adapter
        // Starts with revoke, restore and compare off. This call also runs the MANUAL branch of
        // onSaveResult, which enables process only if the view already has an edit, and then
        // refreshes the description.
        onSaveResult(revokeEnabled = false, restoreEnabled = false, null, confirmEnabled = false, compareEnabled = false)
        ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(R.string.key_draw_area_tips))
        showContent(true)
        binding.setClickListener(this)
        binding.processBtn.setOnClickListener(this)
        binding.fixImageView.setFixImageActionListener(this)
        // The slider value is converted to Float and used as the eraser size.
        binding.progressSliderView.setOnProgressValueChangeListener { value ->
            binding.fixImageView.setEraserSize(value.toFloat())
        }

        // Loads the source image. A missing cache entry emits nothing, so the chain ends without
        // calling setSourceBitmap.
        flow<Bitmap> {
            val bitmap = BitmapCacheHelper.instance.loadBitmap(filterId)
            if (bitmap != null) {
                emit(bitmap)
            }
        }.mapNotNull { bitmap ->
            if (filterInfo.isDefaultValue()) {
                bitmap
            } else {
                BitmapFilterProcessor().process(bitmap, FilterConfig(activity, filterInfo))
            }
        }.mapNotNull { bitmap ->
            if (applyFilter) {
                BitmapFilterProcessor().process(bitmap, ContextEffect(activity))
            } else {
                bitmap
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                // An exception from loading or filtering is printed and ends the flow without a
                // source bitmap. onEach sits after flowOn, so setSourceBitmap runs in the scope's
                // context and not on the IO dispatcher.
                it.printStackTrace()
            }
            .onEach { bitmap ->
                binding.fixImageView.setSourceBitmap(bitmap)
            }
            .launchIn(scope)
    }

    /**
     * Switches the mode and restyles the panel. A call with the current mode returns before doing
     * any work. MANUAL turns on paint mode. FULLSCREEN and AI turn on lock mode and first clear
     * any painted strokes.
     */
    private fun setRetouchMode(refreshMode: RefreshMode) {
        if (retouchMode == refreshMode) return
        retouchMode = refreshMode

        // The description is updated for the new mode before the branches below decide whether the
        // button is visible.
        refreshProcessButton()

        val isLockMode = retouchMode != RefreshMode.MANUAL
        binding.fixImageView.isLockMode = isLockMode
        binding.fixImageView.isPaintMode = !isLockMode
        binding.fixImageView.invalidate()

        // Locked modes can always process. Manual needs a drawn edit: for example, switching back
        // to MANUAL with no strokes leaves the button disabled.
        binding.processBtn.isEnabled = if (isLockMode) true else binding.fixImageView.hasEdit

        val unSelectedColor = ContextCompat.getColor(activity, R.color.color8C8B99)
        val selectedColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        when (refreshMode) {
            RefreshMode.MANUAL -> {
                binding.manualRetouchTv.setTextColor(selectedColor)
                binding.fullscreenRetouchTv.setTextColor(unSelectedColor)
                binding.aiRetouchTv.setTextColor(unSelectedColor)

                binding.manualRetouchLayout.visibility = View.VISIBLE
                binding.fullscreenRetouchTipsTv.visibility = View.INVISIBLE
                binding.fullscreenRetouchSuccessLayout.visibility = View.INVISIBLE
                binding.processBtn.visibility = View.VISIBLE
                binding.aiRetouchRecyclerView.visibility = View.INVISIBLE
            }

            RefreshMode.FULLSCREEN -> {
                // Strokes drawn in manual mode are discarded when entering fullscreen.
                binding.fixImageView.clearPaint()
                binding.manualRetouchTv.setTextColor(unSelectedColor)
                binding.aiRetouchTv.setTextColor(unSelectedColor)
                binding.fullscreenRetouchTv.setTextColor(selectedColor)

                binding.manualRetouchLayout.visibility = View.INVISIBLE
                binding.aiRetouchRecyclerView.visibility = View.INVISIBLE
                // If a fullscreen result already exists, the button hides and the success panel
                // with its manual link shows. Otherwise the tip and the button show. onSaveResult
                // applies the same rule, so the two must change together.
                if (binding.fixImageView.hasFullscreenResult) {
                    binding.fullscreenRetouchTipsTv.visibility = View.INVISIBLE
                    binding.processBtn.visibility = View.INVISIBLE

                    binding.manualRetouchTipsTv.visibility = View.VISIBLE
                    binding.fullscreenRetouchSuccessLayout.visibility = View.VISIBLE
                } else {
                    binding.fullscreenRetouchTipsTv.visibility = View.VISIBLE
                    binding.processBtn.visibility = View.VISIBLE

                    binding.fullscreenRetouchSuccessLayout.visibility = View.INVISIBLE
                    binding.manualRetouchTipsTv.visibility = View.INVISIBLE
                }
            }

            RefreshMode.AI -> {
                binding.fixImageView.clearPaint()
                binding.manualRetouchTv.setTextColor(unSelectedColor)
                binding.fullscreenRetouchTv.setTextColor(unSelectedColor)
                binding.aiRetouchTv.setTextColor(selectedColor)

                binding.manualRetouchLayout.visibility = View.INVISIBLE
                binding.fullscreenRetouchTipsTv.visibility = View.INVISIBLE
                binding.fullscreenRetouchSuccessLayout.visibility = View.INVISIBLE
                binding.aiRetouchRecyclerView.visibility = View.VISIBLE
                binding.processBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the limit notice used by both fullscreen member checks in onClick. 400 is passed as
     * its extra.
     */
    private fun showReachLimitDialog() {
        SingleButtonConfirmDialog.Builder()
            .setActivity(activity)
            .setExtra(400)
            .setMessage(activity.getString(R.string.key_ai_retouch_reach_limit))
            .setConfirmText(activity.getString(R.string.key_confirm1))
            .build()
    }

    /**
     * Hands the current bitmap to the fullscreen or process callback and marks the layout busy. It
     * returns without setting isProcessing when the view has no processBitmap, so nothing is sent.
     */
    private fun runProcess(isFullscreenAction: Boolean) {
        if (isProcessing) return

        val imgBitmap = binding.fixImageView.processBitmap ?: return
        val cachePath = binding.fixImageView.unFilterCachePath
        // Prefers the bitmap cached at unFilterCachePath. It falls back to processBitmap when the
        // path is null or empty, or when the load returns null. The load runs synchronously on the
        // calling thread.
        val bitmap = if (cachePath.isNullOrEmpty()) {
            imgBitmap
        } else {
            BitmapCacheHelper.instance.loadBitmap(
                cachePath
            ) ?: imgBitmap
        }

        // Set before invoking, so a second tap during the callback is rejected. Only
        // updateFixedImage clears the flag.
        isProcessing = true
        binding.fixImageView.setLoading(true)

        if (isFullscreenAction) {
            onFullscreenRetouch.invoke(bitmap)
        } else {
            // selectedOption is null when nothing has been picked, and in that case null is passed
            // as the id.
            onProcess.invoke(bitmap, selectedOption?.id)
        }
    }

    /**
     * Receives a finished result from any mode. It clears the busy state and records that a change
     * exists. It then runs the result through the same filter and effect chain as the source load
     * and passes it to the view with isFromCache and the result's cache path.
     */
    fun updateFixedImage(cacheInfo: RetouchResult, isFromCache: Boolean) {
        isProcessing = false
        binding.fixImageView.setLoading(false)

        hasFixedImage = true
        // Redraws the description, so counters read after the run are shown.
        refreshProcessButton()

        flow<Bitmap> {
            // With default filter values and a null cacheInfo.bitmap, nothing is emitted, so
            // onBitmapResult is not called even though isProcessing was already cleared above.
            val effectItem = if (filterInfo.isDefaultValue()) {
                cacheInfo.bitmap
            } else {
                BitmapFilterProcessor().process(
                    cacheInfo.bitmap,
                    FilterConfig(activity, filterInfo)
                )
            }
            if (effectItem != null) {
                emit(effectItem)
            }
        }.mapNotNull { bitmap ->
            if (applyFilter) {
                BitmapFilterProcessor().process(bitmap, ContextEffect(activity))
            } else {
                bitmap
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                // Errors are printed and the flow ends. onBitmapResult runs after flowOn, outside
                // the IO dispatcher.
                it.printStackTrace()
            }.onEach {
                binding.fixImageView.onBitmapResult(
                    it,
                    isFromCache,
                    cacheInfo.cachePath
                )
            }.launchIn(scope)
    }

    /**
     * Called by the view with its result and painted bitmaps. It is ignored while processing.
     * Otherwise it prefers the bitmap cached at cachePath, falling back to resultBitmap, sets the
     * busy state and forwards to onAiRetouch. The bitmap passed on is null when both sources are
     * missing.
     */
    override fun onResultReady(
        resultBitmap: Bitmap?,
        paintBitmap: Bitmap,
        hasMaskOrScribble: Boolean,
        cachePath: String?
    ) {
        if (isProcessing) return

        val bitmap = if (cachePath.isNullOrEmpty()) {
            resultBitmap
        } else {
            BitmapCacheHelper.instance.loadBitmap(
                cachePath
            ) ?: resultBitmap
        }

        isProcessing = true
        binding.fixImageView.setLoading(true)

        onAiRetouch.invoke(bitmap, paintBitmap)
    }

    /**
     * Sets the process button description for the current mode from the trial counters. It shows
     * either a remaining count with an icon, or plain text (blank, or a cost string for AI).
     */
    private fun refreshProcessButton() {
        when (retouchMode) {
            RefreshMode.MANUAL -> {
                // Negative or missing counts become 0. An account with VIP quota gets a blank
                // description. Otherwise the remaining count is shown, for example 3 left.
                val manualLeftTimes =
                    FreeTrialManager.instance.userInfo?.getManualRetouchTimes()?.coerceAtLeast(0) ?: 0
                if (manualLeftTimes < 0 ||
                    VipManager.instance.hasQuota(0)
                ) {
                    binding.processBtn.setDescText("")
                } else {
                    binding.processBtn.setDescTextWithIcon(
                        activity.getString(R.string.key_use_left, manualLeftTimes),
                        true
                    )
                }
            }

            RefreshMode.FULLSCREEN -> {
                // Members read the member counter and others the regular one. Missing user info
                // counts as 0.
                val fullscreenLeftTimes = if (FreeTrialManager.instance.isMember()) {
                    FreeTrialManager.instance.userInfo?.getMemberFullscreenTimes() ?: 0
                } else {
                    FreeTrialManager.instance.userInfo?.getFullscreenTimes() ?: 0
                }

                // Blank when the count is negative, or when it is 0 or less for a non-member.
                // Traced: a member at 0 gives 0 <= 0 and (0 < 0 or false), which is false, so the
                // member still sees a count of 0.
                if (fullscreenLeftTimes <= 0 && (fullscreenLeftTimes < 0 || FreeTrialManager.instance.isMember().not())) {
                    binding.processBtn.setDescText("")
                } else {
                    binding.processBtn.setDescTextWithIcon(
                        activity.getString(R.string.key_use_left, fullscreenLeftTimes),
                        true
                    )
                }
            }

            RefreshMode.AI -> {
                val freeLeftTimes = if (FreeTrialManager.instance.isMember()) {
                    FreeTrialManager.instance.userInfo?.getMemberAiRetouchTimes() ?: 0
                } else {
                    FreeTrialManager.instance.userInfo?.getAiRetouchTimes() ?: 0
                }

                // Same test as fullscreen, but the fallback shows a cost string chosen by
                // distribution instead of blank text.
                if (freeLeftTimes <= 0 && (freeLeftTimes < 0 || FreeTrialManager.instance.isMember().not())) {
                    val cost = if (AppConfig.distribution().isMainland()) "7" else "5"
                    binding.processBtn.setDescText(cost)
                } else {
                    binding.processBtn.setDescTextWithIcon(
                        activity.getString(R.string.key_use_left, freeLeftTimes),
                        true
                    )
                }
            }
        }
    }

    /**
     * Called by the view, and once from init, to sync the toolbar. It enables revoke, restore and
     * compare as told, then applies per-mode button state using the same visibility rules as
     * setRetouchMode.
     */
    override fun onSaveResult(
        revokeEnabled: Boolean,
        restoreEnabled: Boolean,
        cutoutBitmapPath: String?,
        confirmEnabled: Boolean,
        compareEnabled: Boolean
    ) {
        binding.revokeIv.isEnabled = revokeEnabled
        binding.restoreIv.isEnabled = restoreEnabled
        binding.compareIv.isEnabled = compareEnabled

        when (retouchMode) {
            RefreshMode.MANUAL -> {
                // Manual processing is enabled only once something has been drawn.
                binding.processBtn.isEnabled = binding.fixImageView.hasEdit
            }

            RefreshMode.FULLSCREEN -> {
                binding.processBtn.isEnabled = true
                if (binding.fixImageView.hasFullscreenResult) {
                    binding.fullscreenRetouchTipsTv.visibility = View.INVISIBLE
                    binding.fullscreenRetouchSuccessLayout.visibility = View.VISIBLE
                    binding.manualRetouchTipsTv.visibility = View.VISIBLE
                    binding.processBtn.visibility = View.INVISIBLE
                } else {
                    binding.fullscreenRetouchTipsTv.visibility = View.VISIBLE
                    binding.fullscreenRetouchSuccessLayout.visibility = View.INVISIBLE
                    binding.manualRetouchTipsTv.visibility = View.INVISIBLE
                    binding.processBtn.visibility = View.VISIBLE
                }
            }

            RefreshMode.AI -> {
                // In AI mode the button is always enabled and visible, and the fullscreen and
                // manual hints are hidden.
                binding.processBtn.isEnabled = true
                binding.fullscreenRetouchTipsTv.visibility = View.INVISIBLE
                binding.fullscreenRetouchSuccessLayout.visibility = View.INVISIBLE
                binding.manualRetouchTipsTv.visibility = View.INVISIBLE
                binding.processBtn.visibility = View.VISIBLE
            }
        }

        // Runs last so the description matches the counters after this update.
        refreshProcessButton()
    }

    /**
     * One click handler for every bound view, where ids not listed have no effect. Process,
     * confirm, cancel, revoke and restore first refuse while isProcessing, showing a busy toast.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            id.processBtn -> {
                if (isProcessing) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_ai_processing)
                    )
                    return
                }
                val vipManager = VipManager.instance
                val freeTrialManager = FreeTrialManager.instance
                when (retouchMode) {
                    RefreshMode.MANUAL -> {
                        // Manual processing needs a drawn area. Otherwise the user sees a toast
                        // asking them to draw.
                        if (binding.fixImageView.hasEdit.not()) {
                            ToastUtils.showToastWithBackground(
                                activity.applicationContext,
                                activity.getString(R.string.key_retouch_need_draw)
                            )
                            return
                        }

                        // Without VIP quota and with getExpiredPoints at 0 or less, the click
                        // records an exposure with source 7000, opens purchase with that value and
                        // stops.
                        if (vipManager.hasQuota(0)
                                .not() && freeTrialManager.getExpiredPoints() <= 0
                        ) {
                            val vipSourceValue = 7000
                            EventTracker.instance.trackCutoutExpose(vipSourceValue)
                            ArouterNavigator.navigatePurchase(
                                activity,
                                bundleOf("key_vip_source_page" to vipSourceValue)
                            )
                            return
                        }

                        // Manual work is started in the view itself rather than through
                        // runProcess.
                        binding.fixImageView.startRetouch()
                    }

                    RefreshMode.FULLSCREEN -> {
                        // Same gate as tapping the fullscreen tab, checked again here when
                        // processing is requested.
                        if (vipManager.hasQuota(0).not() && freeTrialManager.hasTaskPoints().not()) {
                            FunctionGuideBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putInt("function_type", 20)
                                }
                            }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                            return
                        }

                        // A member with quota but no task points gets the limit notice instead of
                        // a run.
                        if (vipManager.hasQuota(0) &&
                            FreeTrialManager.instance.isMember() &&
                            FreeTrialManager.instance.hasTaskPoints().not()
                        ) {
                            showReachLimitDialog()
                            return
                        }

                        runProcess(true)
                    }

                    RefreshMode.AI -> {
                        // Proceeds when getExpireTimeMillis() is at least limit (7 on mainland
                        // distribution, else 5), or when active points exist. Otherwise it records
                        // an exposure and sends the user to a purchase page.
                        val limit = if (AppConfig.distribution().isMainland()) 7 else 5
                        if (vipManager.getExpireTimeMillis() >= limit || freeTrialManager.hasActivePoints()) {
                            runProcess(false)
                            return
                        }

                        // Each AI retouch option has its own VIP source page
                        val vipSourceValue = when (selectedOption?.id) {
                            "1" -> 7004
                            "2" -> 7008
                            "3" -> 7006
                            "4" -> 7002
                            "5" -> 7003
                            "6" -> 7005
                            "7" -> 7001
                            "8" -> 7007
                            else -> 7001
                        }
                        // Tracked before navigation with the same value that is passed as the
                        // source page.
                        EventTracker.instance.trackCutoutExpose(vipSourceValue)

                        // When vipManager.isAvailable() is true the user goes to the point
                        // purchase route, otherwise to the general VIP page.
                        if (vipManager.isAvailable()) {
                            ArouterNavigator.navigateTargetVip(
                                activity,
                                "/vip/AiPointPurchaseActivity",
                                bundleOf("key_vip_source_page" to vipSourceValue)
                            )
                        } else {
                            ArouterNavigator.navigateToVip(activity, vipSourceValue)
                        }
                    }
                }
            }

            // Confirm is refused while processing or while hasEdit is true, and a null result
            // bitmap ends it silently. Otherwise it hands the unfiltered cache path and the result
            // to onCutoutDone and removes the layout.
            id.confirmIv -> {
                if (isProcessing) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_ai_processing)
                    )
                    return
                }

                if (binding.fixImageView.hasEdit) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_retouch_need_draw)
                    )
                    return
                }

                // Recorded before the result bitmap is read.
                EventTracker.instance.trackRetouchFinish(
                    binding.fixImageView.hasAiRetouch,
                    binding.fixImageView.hasFullscreenResult
                )

                val confirmBitmap = binding.fixImageView.getResultBitmap() ?: run {
                    return
                }

                val cachePath = binding.fixImageView.unFilterCachePath
                onCutoutDone.invoke(cachePath, confirmBitmap)
                removeView(true)
            }

            // Before any processed result exists, cancel closes immediately. After one, a confirm
            // dialog opens whose texts and extra (200 or 201) depend on VIP quota.
            id.cancelIv -> {
                if (isProcessing) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_ai_processing)
                    )
                    return
                }

                if (hasFixedImage.not()) {
                    removeView(true)
                    return
                }

                val vipManager = VipManager.instance
                val message: String
                val leftMessage: String
                val rightMessage: String
                val extra: Int
                if (vipManager.hasQuota(0)) {
                    extra = 200
                    message = activity.getString(R.string.key_confirm_exit_image_action)
                    leftMessage = activity.getString(R.string.key_cancel)
                    rightMessage = activity.getString(R.string.key_yes)
                } else {
                    extra = 201
                    message = activity.getString(R.string.key_consume_free_use_tips)
                    leftMessage = activity.getString(R.string.key_leave)
                    rightMessage = activity.getString(R.string.key_stay)
                }
                ConfirmDialog.Builder()
                    .setActivity(activity)
                    .setTitle(message)
                    .setMessageTextBold(false)
                    .setExtra(extra)
                    .setMessage(leftMessage)
                    .setNegativeText(rightMessage)
                    .show()
            }

            id.revokeIv -> {
                if (isProcessing) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_ai_processing)
                    )
                    return
                }
                // Undo and redo are handled entirely by the view.
                binding.fixImageView.revoke()
            }

            id.restoreIv -> {
                if (isProcessing) {
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_ai_processing)
                    )
                    return
                }
                binding.fixImageView.restore()
            }

            id.manualRetouchTv -> {
                setRetouchMode(RefreshMode.MANUAL)
            }

            // Fullscreen tab: same two entitlement gates as the process click, plus a login check.
            // A logged-out user gets the login screen if a LoginService is registered, and the
            // mode stays unchanged.
            id.fullscreenRetouchTv -> {
                val vipManager = VipManager.instance
                val freeTrialManager = FreeTrialManager.instance
                if (vipManager.hasQuota(0).not() && freeTrialManager.hasTaskPoints().not()) {
                    // Exposure 3804 is recorded before the guide sheet opens.
                    EventTracker.instance.trackCutoutExpose(3804)
                    FunctionGuideBottomSheet().apply {
                        arguments = Bundle().apply {
                            putInt("function_type", 20)
                        }
                    }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                    return
                }

                if (vipManager.hasQuota(0) &&
                    FreeTrialManager.instance.isMember() &&
                    FreeTrialManager.instance.hasTaskPoints().not()
                ) {
                    showReachLimitDialog()
                    return
                }

                if (UserManager.instance.isLoggedIn()) {
                    setRetouchMode(RefreshMode.FULLSCREEN)
                } else {
                    ServiceLocator.get(LoginService::class.java)
                        ?.launchLogin(activity)
                }
            }

            // AI tab: gates on active points rather than task points and has no member-limit
            // notice. It also requires login before switching mode.
            id.aiRetouchTv -> {
                val vipManager = VipManager.instance
                val freeTrialManager = FreeTrialManager.instance
                if (vipManager.hasQuota(0).not() && freeTrialManager.hasActivePoints().not()) {
                    EventTracker.instance.trackCutoutExpose(3804)
                    FunctionGuideBottomSheet().apply {
                        arguments = Bundle().apply {
                            putInt("function_type", 20)
                        }
                    }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
                    return
                }

                if (UserManager.instance.isLoggedIn()) {
                    setRetouchMode(RefreshMode.AI)
                } else {
                    ServiceLocator.get(LoginService::class.java)
                        ?.launchLogin(activity)
                }
            }
        }
    }
}
