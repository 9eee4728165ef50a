/*
 * Shows a photo-enhancement preview for an image URI passed in the intent, and lets the user
 * compare it with the original and export it. Setup reads the URI in setupEdgeToEdge, and initView
 * then starts processImage, which runs the SDK enhance flow and swaps a loading overlay for the
 * result view or a retry layout. A separate colorize state flow from the view model drives an
 * export-style loading overlay. VIP quota decides the watermark and which purchase views are
 * visible. The save sheet calls back into this activity through callbacks for its preview bitmap
 * and its output URI.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import app.analytics.EventTracker
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.graphics.Insets
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.batch.BitmapRequest
import app.bitmap3.BitmapHelper
import blur.BlurAlgorithm
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPhotoEnhancePreviewBinding
import cutout.CutoutSdk
import ai.dialog.SingleButtonConfirmDialog
import app.enhance.PhotoEnhanceViewModel
import app.cutout.enhance.DefaultSaveActionListener
import app.cutout.enhance.SaveImageSheet
import app.event.ResultEvent
import app.event.SimpleEvent
import app.providers.ActivityNavigator
import app.providers.setVisibleOnMainThread
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import result.CutoutResult
import app.util.ArouterNavigator
import app.user.UserManager
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.cutout.support.ErrorLayoutHolder
import app.cutout.support.ExportLoadingOverlay
import app.cutout.support.PhotoEnhanceLoadingOverlay

@Route(path = "/cutout/PhotoEnhancePreviewActivity")
class PhotoEnhancePreviewActivity :
    BaseActivity<CutoutActivityPhotoEnhancePreviewBinding>(CutoutActivityPhotoEnhancePreviewBinding::inflate),
    View.OnClickListener {

    private var imageUri: Uri? = null
    /**
     * Part of the watermark rule shared by getPreviewBitmap and getFileUri.
     */
    private var exported = false

    /** The height of the navigation bar, from the system bar insets. */
    private var navigationBarHeight = 0

    /**
     * Created in processImage's onStart and dismissed when the enhance flow emits a success or an
     * error.
     */
    private var loadingHolder: PhotoEnhanceLoadingOverlay? = null
    /**
     * Built only after an enhance error; its retry action calls processImage again with the same
     * URI.
     */
    private var errorLayout: ErrorLayoutHolder? = null
    /**
     * Replaced with a new overlay each time the colorize flow reports RetouchLoading.
     */
    private var loadingOverlay: ExportLoadingOverlay? = null

    private val viewModel: PhotoEnhanceViewModel by viewModels()

    //////////////////////////////////////////////////////////////////
    /// Initialization
    /////////////////////////////////////////////////////////////////

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // The return inside run leaves setupEdgeToEdge early, so imageUri stays null when the
        // extra is missing and initView then skips processImage.
        imageUri =
            IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
                ?: run {
                    ActivityNavigator.back(this)
                    return
                }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        super.onWindowInsetsApplied(insets)
        navigationBarHeight = insets.bottom
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateVipViews()

        // The blur view blurs rootView, clears each frame with the root's background and uses a
        // radius of 16.
        binding.blurView.setupWith(binding.rootView)
            .setFrameClearDrawable(binding.rootView.background)
            .setBlurAlgorithm(BlurAlgorithm(this@PhotoEnhancePreviewActivity))
            .setBlurRadius(16f)
        binding.clickListener = this

        // Shared instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.getInstance()
        // Re-evaluates the watermark, the VIP icons and the buy button whenever VIP info changes.
        vipInfoLiveData.observe(this) {
            updateVipViews()
        }
        // Any ResultEvent or SimpleEvent posted on the bus closes this page, whatever its payload.
        LiveEventBus.get(ResultEvent::class.java).observe(this) {
            finish()
        }
        LiveEventBus.get(SimpleEvent::class.java).observe(this) {
            finish()
        }
        // Pressing shows the original and releasing or cancelling shows the enhanced image;
        // returning true consumes ACTION_DOWN, so the later UP or CANCEL events still arrive here.
        binding.compareLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.enhanceView.setShowOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.enhanceView.setShowOriginal(false)
            }
            true
        }
        // Clears any checked-change listener, so the isChecked = false assignments in onViewReady
        // only reset the switch.
        binding.colorizeSwitchBtn.setOnCheckedChangeListener(null)

        imageUri?.let { processImage(it) }
    }

    override fun onViewReady() {
        // collectLatest drops the handling of an older state when a newer one arrives; every state
        // except RetouchLoading hides the current overlay.
        launchCollect {
            viewModel.colorizeStateFlow.collectLatest { state ->
                when (state) {
                    is CutoutResult.RetouchLoading -> {
                        loadingOverlay = ExportLoadingOverlay(
                            activity = this@PhotoEnhancePreviewActivity,
                            rootView = binding.rootView,
                            tips = getString(BaseR.string.key_in_painting),
                            showCancel = false,
                            onHideStart = {},
                            onCancel = { binding.colorizeSwitchBtn.isChecked = false }
                        )
                    }

                    is CutoutResult.Success -> {
                        loadingOverlay?.hide()
                    }

                    is CutoutResult.Error -> {
                        // On a colorize error the switch is turned back off, so it does not appear
                        // enabled without a result.
                        binding.colorizeSwitchBtn.isChecked = false
                        Logger.d("Colorize image error: ${state.error.message}")
                        loadingOverlay?.hide()
                    }

                    else -> {
                        loadingOverlay?.hide()
                    }
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////
    /// Fragment attach
    /////////////////////////////////////////////////////////////////
    override fun onFragmentAttached(childFragment: Fragment) {
        // Hands the save sheet the listener that supplies its bitmap and file URI; other child
        // fragments are ignored.
        if (childFragment is SaveImageSheet) {
            childFragment.listener = callbacks
        }
    }

    //////////////////////////////////////////////////////////////////
    /// VIP Handling
    /////////////////////////////////////////////////////////////////

    private fun updateVipViews() {
        // Example: with no quota on a mainland distribution, canBuyVip is true, so the buy layout
        // and both VIP icons show and the enhance view draws a watermark.
        val hasVip = VipManager.getInstance().hasQuota(0)
        val canBuyVip = !hasVip && AppConfig.distribution().isMainland

        binding.buyVipLayout.setVisibleOnMainThread(canBuyVip)
        binding.vipIcon.setVisibleOnMainThread(!VipManager.getInstance().hasQuota(0))
        binding.aiEnhanceVipIcon.setVisibleOnMainThread(!VipManager.getInstance().hasQuota(0))
        binding.enhanceView.setShowWatermark(!hasVip)
        binding.buyVipBtn.text = if (VipManager.getInstance().isEnabled())
            getString(BaseR.string.key_purchase_now) else getString(BaseR.string.key_vip_trial)

        // Outside the mainland distribution the AI enhance entry is drawn with a disabled icon and
        // grey text; the click handler shows a tip instead.
        if (!AppConfig.distribution().isMainland) {
            binding.aiEnhanceIv.setImageResource(R.drawable.cutout_ic_ai_enhance_disable)
            binding.aiEnhanceTv.setTextColor(ContextCompat.getColor(this, BaseR.color.color8C8B99))
        }
    }

    private fun processImage(uri: Uri) {
        // Runs in onStart, before the first emission; if decoding fails, a 1×1 bitmap stands in so
        // the overlay can still be built.
        val onStart: () -> Unit = {
            // The loading overlay shows a small copy of the picture at once, then the whole one.
            val preview = BitmapUtils.decodeSampledBitmap(this, uri, 256, 0)
                ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            loadingHolder = PhotoEnhanceLoadingOverlay(
                this, binding.contentLayout, navigationBarHeight, uri, preview, lifecycleScope, { finish() }, {}
            )
        }
        // Hands the result to the enhance view, which later supplies the bitmap and size for
        // export.
        val onSuccess: (CutoutResult.Success<BitmapRequest>) -> Unit = { result ->
            binding.enhanceView.setResult(result)
        }
        val onFinish: () -> Unit = {
            loadingHolder?.dismiss()
        }
        val onError: (Throwable) -> Unit = { error ->
            Logger.e("Photo enhance error: ${error.message}")
            errorLayout = ErrorLayoutHolder(
                binding.contentLayout, navigationBarHeight, uri, lifecycleScope, { processImage(uri) }, { finish() }
            )
        }

        // flowOn moves only the upstream part, meaning enhanceFlow, map and catch, to
        // Dispatchers.IO; onStart and onEach run in lifecycleScope, so view work in the callbacks
        // stays on the main thread and stops when the activity is destroyed.
        CutoutSdk.getInstance()
            .enhanceFlow(
                this,
                uri,
                null,
                LocalEnvUtil.getLanguage(),
                host = if (!AppConfig.distribution().isMainland) "google.com" else "baidu.com"
            )
            .map<BitmapRequest, CutoutResult<BitmapRequest>> { CutoutResult.Success(it) }
            .catch { emit(CutoutResult.Error(it)) }
            .flowOn(Dispatchers.IO)
            .onStart { onStart() }
            .onEach { state ->
                when (state) {
                    is CutoutResult.Success -> {
                        // The overlay is dismissed before the result or the error layout is shown,
                        // so the two are never on screen together.
                        onFinish()
                        onSuccess(state)
                    }

                    is CutoutResult.Error -> {
                        onFinish()
                        onError(state.error)
                    }

                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    //////////////////////////////////////////////////////////////////
    /// Click
    /////////////////////////////////////////////////////////////////

    override fun onClick(v: View?) {
        // A null view or an unknown id falls through without action.
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.back(this)
            }

            R.id.saveIv -> {
                EventTracker.trackEvent("click_FixBlurPage_Export")
                // Returns early while the enhance view has no result size, for example before the
                // enhance flow has succeeded, so no sheet opens.
                val size = binding.enhanceView.getResultBitmapSize() ?: return
                SaveImageSheet.newInstance(
                    fileUri = imageUri,
                    cutSize = size,
                    saveType = 2
                ).show(supportFragmentManager, "")
            }

            R.id.buyVipLayout -> {
                // Passes the source value 9 under key_vip_from to the navigation call.
                val bundle = bundleOf("key_vip_from" to 9)
                ArouterNavigator.navigate(
                    this,
                    bundle
                )
            }

            R.id.aiEnhanceLayout -> {
                EventTracker.trackEvent("click_FixBlurPage_AIEnhance")
                // Only non-mainland distributions build the disabled-feature tip; on the mainland
                // the click only records the event.
                if (!AppConfig.distribution().isMainland) {
                    SingleButtonConfirmDialog.Builder().apply {
                        activity = this@PhotoEnhancePreviewActivity
                        message = getString(BaseR.string.key_ai_enhance_disable_tips)
                        messageBold = false
                        confirmText = getString(BaseR.string.key_confirm1)
                    }.build()
                }
            }

            R.id.moreEditBtn -> {
                // Records the analytics event and does nothing else.
                EventTracker.trackEvent("click_FixBlurPage_EditMore")
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    /// View Callbacks
    ///////////////////////////////////////////////////////////////////

    private val callbacks = object : DefaultSaveActionListener() {
        // Called by the save sheet through the listener set in onFragmentAttached.
        override fun getPreviewBitmap(): Bitmap? {
            // Uses the same watermark rule as getFileUri, so a preview bitmap matches the saved
            // one.
            return binding.enhanceView.getResultBitmap(
                !VipManager.getInstance().hasQuota(0) && !exported
            )
        }

        override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
            // The watermark is applied only while the user has no quota and nothing has been
            // exported yet.
            val shouldWatermark =
                !VipManager.getInstance().hasQuota(0) && !exported
            // A null bitmap means there is no result to save; the call logs the file name and
            // returns a null URI to the sheet.
            val bitmap = binding.enhanceView.getResultBitmap(shouldWatermark) ?: run {
                Logger.e("saveImage bitmap is null, fileName: $fileName")
                return null
            }
            // Without toAlbum the picture is written to a file of the app; otherwise it goes to the gallery.
            return if (toAlbum) {
                BitmapHelper.saveBitmapToGallery(this@PhotoEnhancePreviewActivity, bitmap, fileName, isJpg)
            } else {
                BitmapHelper.saveBitmapToCache(this@PhotoEnhancePreviewActivity, bitmap, isJpg)
            }
        }
    }
}
