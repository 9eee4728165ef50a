package app.cutout.support

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import account.password.FunctionGuideBottomSheet
import app.ai.model.EnhanceImageInfo
import app.bitmap2.CacheInfo
import app.bitmap3.AppUtils
import app.bitmap3.ToastHelper
import app.cutout4.AiRetouchItem
import app.factory.BaseCustomLayout
import app.norlanex.ConfirmDialog
import app.retouch.RetouchMode
import app.user.FreeTrialManager
import app.user.UserManager
import app.util.ArouterNavigator
import app.vip.VipManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import retouch.AIRetouchTemplateAdapter
import router.ServiceLocator
import com.melvovan.drararix.lib.base.R as BaseR

/**
 * The enhance screen's remove panel in three modes: the brush sends the picture with the strokes painted over it to
 * paintMergeAction, the whole picture goes to requestChangeAction and, with the chosen template, to
 * enhanceEraseChangeAction. Each result comes back through updateFixedImage as a step of the panel; confirm hands
 * the newest one to actionHandler. While a request runs, isProcessing holds the panel.
 */
class EnhanceAiEraserLayout(
    context: PhotoEnhanceActivity,
    lifecycle: Lifecycle,
    rootLayout: CoordinatorLayout,
    private val imageInfo: EnhanceImageInfo,
    statusBarHeight: Int,
    navigationBarHeight: Int,
    layoutRemovedCallback: ShadowPaintFactory2,
    private val paintMergeAction: (Any, Any) -> Any?,
    private val requestChangeAction: (Any) -> Any?,
    private val enhanceEraseChangeAction: (Any, Any?) -> Any?,
    private val actionHandler: (Any?, Any?) -> Unit
) : BaseCustomLayout<CutoutEnhanceAiEraserLayoutBinding>(
    lifecycle,
    rootLayout,
    AiEraserBindingInflater,
    layoutRemovedCallback::invoke
), View.OnClickListener, ResultCallback {

    val activity: PhotoEnhanceActivity = context
    val rootView: CoordinatorLayout = rootLayout

    var isProcessing = false

    /** The AI mode's chosen template; its templateId goes with the picture. */
    var styleItem: AiRetouchItem? = null

    private var retouchMode = RetouchMode.MANUAL
    private var hasUpdatedImage = false

    init {
        with(this.binding) {
            root.updatePadding(top = statusBarHeight)
            functionLayout.updatePadding(bottom = navigationBarHeight)
            clickListener = this@EnhanceAiEraserLayout
            // The binding passes the click listener to the undo, redo, cancel and confirm buttons; the mode tabs and
            // the process button take it here.
            for (view in listOf(processBtn, manualRetouchTv, fullscreenRetouchTv, aiRetouchTv)) {
                view.setOnClickListener(this@EnhanceAiEraserLayout)
            }
            fixImageView.setFixImageActionListener(this@EnhanceAiEraserLayout)
            compareIv.setOnTouchListener(AiEraserTouchListener(this@EnhanceAiEraserLayout))
            progressSliderView.setOnProgressValueChangeListener(EraserSliderListener(this@EnhanceAiEraserLayout))
            aiRetouchRecyclerView.adapter = AIRetouchTemplateAdapter(activity) { styleItem = it }
            val linkColor = ContextCompat.getColor(activity, BaseR.color.colorPrimary)
            AppUtils.applyClickableHashtag(manualRetouchTipsTv, linkColor) { setRetouchMode(RetouchMode.MANUAL) }
            // Without a picture there is nothing to paint over, so the panel closes.
            val bitmap = imageInfo.enhanceImageBitmap ?: imageInfo.originalImageBitmap
            if (bitmap == null) {
                dismiss(false)
            } else {
                fixImageView.setBitmap(bitmap, false, imageInfo.enhanceImageKey)
            }
            fadeIn(true)
        }
        showMode()
    }

    /** Switches the panel to the brush, the whole picture or the AI templates. */
    fun setRetouchMode(mode: RetouchMode) {
        retouchMode = mode
        binding.fixImageView.zoomEnabled = mode != RetouchMode.MANUAL
        binding.fixImageView.showPreviewOverlay = mode == RetouchMode.MANUAL
        binding.fixImageView.resetToFit()
        showMode()
    }

    /** Shows the controls of the current mode; after a full-picture result, the link back to the brush. */
    private fun showMode() = with(binding) {
        val grey = ContextCompat.getColor(activity, BaseR.color.color8C8B99)
        val primary = ContextCompat.getColor(activity, BaseR.color.colorPrimary)
        manualRetouchTv.setTextColor(if (retouchMode == RetouchMode.MANUAL) primary else grey)
        fullscreenRetouchTv.setTextColor(if (retouchMode == RetouchMode.FULLSCREEN) primary else grey)
        aiRetouchTv.setTextColor(if (retouchMode == RetouchMode.AI) primary else grey)
        val fullscreenDone = retouchMode == RetouchMode.FULLSCREEN && fixImageView.filterEnabled
        manualRetouchLayout.isInvisible = retouchMode != RetouchMode.MANUAL
        aiRetouchRecyclerView.isInvisible = retouchMode != RetouchMode.AI
        fullscreenRetouchTipsTv.isInvisible = retouchMode != RetouchMode.FULLSCREEN || fullscreenDone
        fullscreenRetouchSuccessLayout.isInvisible = !fullscreenDone
        manualRetouchTipsTv.isInvisible = !fullscreenDone
        processBtn.isInvisible = fullscreenDone
        // The brush needs a stroke first.
        processBtn.isEnabled = retouchMode != RetouchMode.MANUAL || fixImageView.isTouched
    }

    /** A request's result: the picture it made becomes the panel's next step. */
    fun updateFixedImage(cacheInfo: CacheInfo, isFullscreen: Boolean) {
        isProcessing = false
        hasUpdatedImage = true
        binding.fixImageView.setLoading(false)
        binding.fixImageView.setBitmap(cacheInfo.cacheBitmap, isFullscreen, cacheInfo.cachePath)
        showMode()
    }

    /** The brush's picture and strokes, handed on by the view once the free-try gate let them through. */
    override fun onImagesReady(
        originalBitmap: Bitmap,
        enhanceBitmap: Bitmap,
        isDefaultLayer: Boolean,
        pageName: String?
    ) {
        if (isProcessing) return
        startRequest()
        paintMergeAction(originalBitmap, enhanceBitmap)
    }

    override fun onStateChanged(
        canUndo: Boolean,
        canRedo: Boolean,
        pageName: String?,
        showDefaultLayerAction: Boolean,
        showTypeAction: Boolean
    ) {
        binding.revokeIv.isEnabled = canUndo
        binding.restoreIv.isEnabled = canRedo
        binding.compareIv.isEnabled = showTypeAction
        showMode()
    }

    private fun startRequest() {
        isProcessing = true
        binding.fixImageView.setLoading(true)
    }

    override fun onClick(v: View?) {
        // While a request runs, the panel keeps its steps and stays open.
        if (isProcessing && v?.id != R.id.manualRetouchTv) {
            ToastHelper.showSimpleToast(activity.applicationContext, activity.getString(BaseR.string.key_ai_processing))
            return
        }
        val fixImageView = binding.fixImageView
        when (v?.id) {
            R.id.revokeIv -> fixImageView.revokeStep()
            R.id.restoreIv -> fixImageView.restoreStep()
            R.id.manualRetouchTv -> setRetouchMode(RetouchMode.MANUAL)
            R.id.fullscreenRetouchTv -> if (canUseFullscreen()) openMode(RetouchMode.FULLSCREEN)
            R.id.aiRetouchTv -> if (canUseAi()) openMode(RetouchMode.AI)
            R.id.confirmIv -> {
                if (fixImageView.isTouched) {
                    ToastHelper.showSimpleToast(activity, activity.getString(BaseR.string.key_retouch_need_draw))
                    return
                }
                // Without a result the screen's picture stays as it was.
                fixImageView.resultBitmap?.let { actionHandler(fixImageView.getUnFilterCachePath(), it) }
                dismiss(true)
            }
            R.id.cancelIv -> if (hasUpdatedImage) confirmLeave() else dismiss(true)
            R.id.processBtn -> process()
        }
    }

    /** The process button: the current mode's request, behind that mode's gate. */
    private fun process() {
        val bitmap = binding.fixImageView.getDisplayBitmap() ?: return
        when (retouchMode) {
            RetouchMode.MANUAL -> {
                if (!binding.fixImageView.isTouched) {
                    ToastHelper.showSimpleToast(activity, activity.getString(BaseR.string.key_retouch_need_draw))
                    return
                }
                // Each removal without access to feature 0 takes a free try of it; with none left, the VIP page opens.
                if (!VipManager.getInstance().canUseFeature(0) && FreeTrialManager.getInstance().getUsedCount() <= 0) {
                    ArouterNavigator.openVipPage(activity, bundleOf("key_vip_source_page" to 201))
                    return
                }
                binding.fixImageView.saveResult()
            }

            RetouchMode.FULLSCREEN -> if (canUseFullscreen()) {
                startRequest()
                requestChangeAction(bitmap)
            }

            RetouchMode.AI -> if (canUseAi() && hasAiPoints()) {
                startRequest()
                enhanceEraseChangeAction(bitmap, styleItem?.templateId)
            }
        }
    }

    /** Opens a full-picture mode for a logged-in user; others are asked to log in. */
    private fun openMode(mode: RetouchMode) {
        if (UserManager.getInstance().isLoggedIn()) {
            setRetouchMode(mode)
        } else {
            ServiceLocator.getService(LoginService::class.java)?.openLogin(activity)
        }
    }

    /** The whole picture needs access to feature 0 or points; without either the function guide shows. */
    private fun canUseFullscreen(): Boolean {
        val vip = VipManager.getInstance()
        if (vip.canUseFeature(0) || FreeTrialManager.getInstance().hasAvailablePoints()) return true
        showFunctionGuide()
        return false
    }

    /** The AI templates need access to feature 0 or paid points; without either the function guide shows. */
    private fun canUseAi(): Boolean {
        if (VipManager.getInstance().canUseFeature(0) || FreeTrialManager.getInstance().hasPaidPoints()) return true
        showFunctionGuide()
        return false
    }

    /**
     * An AI removal costs the subscription's AI points (5, 7 on the mainland) or paid points; without them a
     * subscriber goes to the points page and anyone else to the VIP page.
     */
    private fun hasAiPoints(): Boolean {
        val cost = if (AppConfig.distribution().isMainland()) 7 else 5
        if (VipManager.getInstance().getTotalDuration() >= cost || FreeTrialManager.getInstance().hasPaidPoints()) {
            return true
        }
        val page = bundleOf("key_vip_source_page" to 7001)
        if (VipManager.getInstance().isSubscribed) {
            ArouterNavigator.navigate(activity, "/vip/AiPointPurchaseActivity", page)
        } else {
            ArouterNavigator.openVipPage(activity, page)
        }
        return false
    }

    private fun showFunctionGuide() {
        FunctionGuideBottomSheet().apply {
            arguments = Bundle().apply { putInt("function_type", 20) }
        }.show(activity.supportFragmentManager, "FunctionGuideBottomSheet")
    }

    /** Leaving with results asks first; the screen's agree (request 200) closes the panel. */
    private fun confirmLeave() {
        ConfirmDialog.Builder().apply {
            activity = this@EnhanceAiEraserLayout.activity
            message = this@EnhanceAiEraserLayout.activity.getString(BaseR.string.key_confirm_exit_image_action)
            messageBold = false
            extra = 200
            negativeText = this@EnhanceAiEraserLayout.activity.getString(BaseR.string.key_cancel)
            positiveText = this@EnhanceAiEraserLayout.activity.getString(BaseR.string.key_yes)
        }.show()
    }
}
