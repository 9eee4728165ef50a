/*
 * Lets the user grow an image's borders, either by a uniform percentage or to a chosen aspect
 * ratio, and passes the enlarged canvas plus a black-and-white mask to a preview screen for AI
 * generation. initView wires the slider, the ratio list and the canvas view, then decodes the
 * image from imageUri on the IO dispatcher and hands it to the canvas. The canvas reports its
 * target and source sizes back through a listener, and those sizes decide whether the generate
 * button is enabled. isProcessing is shared by the loading flow, the save action and the button.
 * imageUri is filled in setupEdgeToEdge, and initView calls requireNotNull on it.
 */
package com.melvovan.drararix.module.cutout.ui.extender

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiExtenderBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.view.AIExtenderCanvasView
import com.melvovan.drararix.module.login.export.provider.LoginService
import app.user.FreeTrialManager
import app.user.UserManager
import appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.cutout.support.CutoutImageLoadingOverlay
import app.cutout.extender.PremiumTextUpdater
import app.cutout.extender.ResultHandler
import app.common.util.MediaFiles
import app.providers.ActivityNavigator
import crop.CropRatioAdapter
import crop.ExtenderRatioItem
import app.cutout.extender.RatioSelectHandler
import app.cutout.extender.ReloadRunnable
import app.util.ArouterNavigator
import app.cutout.enhance.DefaultSaveActionListener
import app.cutout.enhance.SaveImageSheet
import router.ServiceLocator
import app.bitmap3.BitmapHelper
import bitmapcache.BitmapDecoder
import app.bitmap3.ToastHelper
import app.vip.VipInfoLiveData
import app.vip.VipManager

@Route(path = "/cutout/AIExtenderActivity")
class AIExtenderActivity : BaseActivity<CutoutActivityAiExtenderBinding>(CutoutActivityAiExtenderBinding::inflate), View.OnClickListener {
    /**
     * Read from the "key_image_uri" extra; it is also handed to the save sheet.
     */
    var imageUri: Uri? = null
    /**
     * True while the source bitmap is decoding; while set, the generate button stays disabled and
     * saving only shows a toast.
     */
    var isProcessing: Boolean = false
    var loadingOverlay: CutoutImageLoadingOverlay? = null
    /**
     * False when the Uri points to a PNG; the value is passed through to SaveImageSheet.
     */
    var isSupportedImage: Boolean = true
    /**
     * True selects percentage expansion with the slider; false selects free mode with the ratio
     * list.
     */
    var equalRatioMode: Boolean = true
    var expandPercent: Int = 120
    var selectedRatio: ExtenderRatioItem? = null
    /**
     * These four sizes stay 0 until the canvas listener reports, and any zero keeps the generate
     * button disabled.
     */
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    var originWidth: Int = 0
    var originHeight: Int = 0
    /**
     * Lazy, so the adapter is first created when initView attaches it to the recycler.
     */
    val ratioAdapter: CropRatioAdapter by lazy {
        CropRatioAdapter(this, RatioSelectHandler(this))
    }

    // Supplies the rendered canvas bitmap to the save sheet.
    val canvasBitmapProvider = object : DefaultSaveActionListener() {
        // The sheet saves exactly one image: the canvas's current render.
        override fun getSaveCount(): Int {
            return 1
        }

        override fun getPreviewBitmap(): Bitmap? {
            return binding.aiExtenderCanvasView.getCurrentBitmap()
        }

        // Returns null when the canvas has no bitmap yet; otherwise writes it to the gallery when
        // toAlbum is set, or to the cache.
        override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
            val currentBitmap = binding.aiExtenderCanvasView.getCurrentBitmap() ?: return null
            return if (toAlbum) {
                BitmapHelper.saveBitmapToGallery(this@AIExtenderActivity, currentBitmap, fileName, isJpg)
            } else {
                BitmapHelper.saveBitmapToCache(this@AIExtenderActivity, currentBitmap, isJpg)
            }
        }
    }

    companion object {
        /**
         * Passed as the third CutSize argument when the save sheet is opened.
         */
        const val defaultValue = 3
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        binding.premiumTv.text = VipManager.Companion.getInstance().getTotalDuration().toString()
        updateGenerateButton()

        binding.ratioRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ratioRecycler.adapter = ratioAdapter

        binding.expandProgressView.setOnProgressValueChangeListener { progress, _, _ ->
            expandPercent = progress
            binding.aiExtenderCanvasView.setExpandPercent(progress)
        }

        // Sets the slider to the initial 120 so the slider and the canvas start from the same
        // value.
        binding.expandProgressView.setProgress(expandPercent)
        binding.aiExtenderCanvasView.setToolMode(AIExtenderCanvasView.ToolMode.EQUAL_RATIO)
        binding.aiExtenderCanvasView.setExpandPercent(expandPercent)
        binding.aiExtenderCanvasView.setSelectedRatio(selectedRatio)
        // Called by the canvas whenever its sizes change; stores canvas and source sizes so
        // updateGenerateButton can compare them.
        binding.aiExtenderCanvasView.setOnCanvasSizeChangedListener { canvasWidth, canvasHeight, sourceWidth, sourceHeight ->
            targetWidth = canvasWidth
            targetHeight = canvasHeight
            originWidth = sourceWidth
            originHeight = sourceHeight
            updateGenerateButton()
        }
        refreshCanvasMode()

        // Posted so the tab indicator is positioned only after layout, when the view widths and
        // lefts used by moveTabIndicator are measured.
        binding.tabIndicator.post(ReloadRunnable(this))

        VipInfoLiveData.Companion.getInstance().observe(this, PremiumTextUpdater(this)::invoke)
        FreeTrialManager.Companion.getInstance().observe(this, ResultHandler(this)::invoke)

        // Prevents a second decode if a load is already in flight.
        if (isProcessing) {
            return
        }
        isProcessing = true
        updateGenerateButton()
        loadingOverlay = CutoutImageLoadingOverlay(binding.loadingFrame, R.id.aiExtenderCanvasView, this)

        flow {
            // Decodes with 2048 as the size argument; requireNotNull throws if no Uri was stored.
            emit(BitmapDecoder.loadBitmap(requireNotNull(imageUri), 2048))
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                binding.aiExtenderCanvasView.setLoadingImage(true)
                loadingOverlay?.startLoading()
            }
            .onEach { bitmap ->
                isProcessing = false
                loadingOverlay?.stopLoading()
                binding.aiExtenderCanvasView.setLoadingImage(false)
                binding.aiExtenderCanvasView.setSourceBitmap(bitmap)
                updateGenerateButton()
            }
            .launchIn(lifecycleScope)
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        val uri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
        imageUri = uri
        if (uri == null) {
            ActivityNavigator.finishWithAnim(this)
            return
        }
        // Only the PNG check sets this flag; every other image type keeps it true.
        isSupportedImage = !MediaFiles.isPngUri(this, uri)
    }

    /**
     * Gives every SaveImageSheet attached to this activity the canvas-backed listener, so the
     * sheet reads bitmaps from this screen.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is SaveImageSheet -> fragment.listener = canvasBitmapProvider
            else -> Unit
        }
    }

    /**
     * Subscribers go to the point-purchase page and everyone else to the subscription page;
     * vipFrom is forwarded as the source tag.
     */
    fun openVipPage(vipFrom: Int) {
        if (VipManager.Companion.getInstance().isSubscribed) {
            ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundleOf("key_vip_source_page" to vipFrom))
        } else {
            ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to vipFrom))
        }
    }

    /**
     * Centers the indicator under the chosen tab. Example: parent left 20, tab left 100, tab width
     * 80, indicator width 40, indicator left 0 gives 20 + 100 + 40 - 20 - 0 = 140 px of
     * translation.
     */
    fun moveTabIndicator(isEqualRatioMode: Boolean, animate: Boolean) {
        val targetTextView = if (isEqualRatioMode) binding.equalRatioTabTv else binding.freeTabTv
        val containerLeftOffset = (targetTextView.parent as? View)?.left ?: 0
        val maxTabIndicatorTranslation =
            containerLeftOffset +
            targetTextView.left +
            targetTextView.width / 2f -
            binding.tabIndicator.width / 2f -
            binding.tabIndicator.left
        if (animate) {
            binding.tabIndicator.animate()
                .translationX(maxTabIndicatorTranslation)
                .setDuration(200L)
                .start()
        } else {
            binding.tabIndicator.translationX = maxTabIndicatorTranslation
        }
    }

    /**
     * Returns early when the mode does not change, so repeated taps do not restart the indicator
     * animation.
     */
    fun switchTab(targetEqualRatioMode: Boolean) {
        if (equalRatioMode == targetEqualRatioMode) {
            return
        }
        equalRatioMode = targetEqualRatioMode
        val selectedColor = getColor(BaseR.color.colorPrimary)
        val normalColor = getColor(BaseR.color.color8C8B99)
        binding.equalRatioTabTv.setTextColor(if (equalRatioMode) selectedColor else normalColor)
        binding.freeTabTv.setTextColor(if (equalRatioMode) normalColor else selectedColor)
        refreshCanvasMode()
        moveTabIndicator(equalRatioMode, true)
    }

    /**
     * The label shows the sum of gift and trial counts when positive; otherwise it shows "2" with
     * the flag set to true.
     */
    fun updateGenerateButton() {
        val ticketNum = FreeTrialManager.Companion.getInstance().freeTrialInfo?.expandGift ?: 0
        val freeTicketNum = FreeTrialManager.Companion.getInstance().freeTrialInfo?.expandTrailFreeNum ?: 0
        val usedTickNum = ticketNum + freeTicketNum
        if (usedTickNum > 0) {
            binding.generateBtn.setDescCompoundDrawable(getString(BaseR.string.key_use_left, usedTickNum), false)
        } else {
            binding.generateBtn.setDescCompoundDrawable("2", true)
        }
        // Disabled while loading, before sizes arrive, or when nothing would be added. Example:
        // source 1000x800 and target 1000x800 leaves it off, while a 1200x960 target turns it on.
        binding.generateBtn.isEnabled =
            targetWidth > 0 &&
                targetHeight > 0 &&
                originWidth > 0 &&
                originHeight > 0 &&
                !isProcessing &&
                !(originWidth == targetWidth && originHeight == targetHeight)
    }

    /**
     * Switching to equal-ratio mode recenters the image by zeroing any free-mode offset, then
     * recomputes and redraws the canvas before changing the tool mode.
     */
    fun refreshCanvasMode() {
        binding.equalRatioLayout.visibility = if (equalRatioMode) View.VISIBLE else View.GONE
        binding.ratioRecycler.visibility = if (equalRatioMode) View.GONE else View.VISIBLE
        if (equalRatioMode && (binding.aiExtenderCanvasView.offsetX != 0f || binding.aiExtenderCanvasView.offsetY != 0f)) {
            binding.aiExtenderCanvasView.offsetX = 0f
            binding.aiExtenderCanvasView.offsetY = 0f
            binding.aiExtenderCanvasView.updateCanvasState()
            binding.aiExtenderCanvasView.invalidate()
        }
        binding.aiExtenderCanvasView.setToolMode(
            if (equalRatioMode) AIExtenderCanvasView.ToolMode.EQUAL_RATIO else AIExtenderCanvasView.ToolMode.FREE,
        )
        binding.aiExtenderCanvasView.setSelectedRatio(selectedRatio)
        updateGenerateButton()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.finishWithAnim(this)
            }
            R.id.historyTv -> {
                ArouterNavigator.navigate(this, "/cutout/AIImageHistoryActivity", bundleOf("key_image_history_from" to 303))
            }
            R.id.premiumTv -> {
                openVipPage(9001)
            }
            // Refused while processing; if the canvas has no bitmap yet, no sheet opens.
            R.id.saveIv -> {
                if (isProcessing) {
                    ToastHelper.showSimpleToast(applicationContext, getString(BaseR.string.key_ai_processing))
                    return
                }
                binding.aiExtenderCanvasView.getCurrentBitmap()?.let { bitmap ->
                    val cutSize =
                        CutSize(
                        bitmap.width,
                        bitmap.height,
                        defaultValue,
                        "",
                        AppContextHolder.Companion.getInstance().getContext().getString(BaseR.string.key_custom),
                        R.drawable.cutout_img_custom,
                    )
                    SaveImageSheet.newInstance(imageUri, cutSize, isSupportedImage, 303)
                    .show(supportFragmentManager, "SaveImageBottomSheet")
                }
            }
            R.id.equalRatioTabTv -> {
                switchTab(true)
            }
            R.id.freeTabTv -> {
                switchTab(false)
            }
            // Repeats the enabled check, since onClick can be reached through paths other than a
            // real tap.
            R.id.generateBtn -> {
                if (!binding.generateBtn.isEnabled) {
                    return
                }
                val requestContext = binding.aiExtenderCanvasView.getExpandRequestRenderContext()
                val requestBitmap = binding.aiExtenderCanvasView.renderExpandBitmap()
                // Builds the mask: a white bitmap the size of the expanded canvas with a black
                // rectangle where the source image sits, so only the white border is new.
                val sourceBitmap =
                    binding.aiExtenderCanvasView.sourceBitmap?.let { source ->
                        val renderContext = binding.aiExtenderCanvasView.buildRenderContext(source)
                        Bitmap.createBitmap(
                            renderContext.size.width,
                            renderContext.size.height,
                            Bitmap.Config.ARGB_8888,
                        ).also { baseBitmap ->
                            val canvas = Canvas(baseBitmap)
                            canvas.drawColor(Color.WHITE)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                style = Paint.Style.FILL
                                color = Color.BLACK
                            }
                            canvas.drawRect(RectF(renderContext.rect), paint)
                        }
                    }
                // Any missing render input aborts with a failure toast before the login or credit
                // checks.
                if (requestContext == null ||
                    requestBitmap == null ||
                    sourceBitmap == null
                ) {
                    ToastHelper.showSimpleToast(applicationContext, getString(BaseR.string.key_process_failed))
                    return
                }
                // Not logged in: asks the login service to handle it and stops; the user must tap
                // again afterwards.
                if (!UserManager.Companion.getInstance().isLoggedIn()) {
                    val accountService = ServiceLocator.get(LoginService::class.java) as LoginService?
                    accountService?.onAppForeground(this)
                    return
                }
                // The mainland distribution also requires complete account info before generating.
                if (AppConfig.distribution().isMainland() &&
                    !UserManager.Companion.getInstance().isInfoComplete()
                ) {
                    val accountService = ServiceLocator.get(LoginService::class.java) as LoginService?
                    accountService?.launchAccountLogin(this)
                    return
                }
                val freeTicketNum = FreeTrialManager.Companion.getInstance().freeTrialInfo?.expandGift ?: 0
                val freeTrialNum = FreeTrialManager.Companion.getInstance().freeTrialInfo?.expandTrailFreeNum ?: 0
                // Needs either at least one gift or trial use, or a total duration of at least 2;
                // otherwise opens the purchase page with source 9000.
                if (freeTicketNum + freeTrialNum <= 0 && VipManager.Companion.getInstance().getTotalDuration() < 2L) {
                    openVipPage(9000)
                    return
                }
                // Bitmaps are passed to the preview through static companion storage rather than
                // the intent, so the old contents are cleared first.
                BackgroundImagePreviewActivity.Companion.clear()
                BackgroundImagePreviewActivity.Companion.setExtendedBitmap(requestBitmap)
                BackgroundImagePreviewActivity.Companion.setExtendedMask(sourceBitmap)
                ActivityNavigator.startActivityWithAnim(
                    this,
                    BackgroundImagePreviewActivity::class.java,
                    bundleOf(
                        "key_cutout_size" to CutSize(requestContext.size.width, requestContext.size.height),
                        "key_image_number" to 1,
                        "key_function" to 303,
                        "key_track_name" to "ai_expand_image",
                    ),
                )
            }
            else -> {
            }
        }
    }

    /**
     * Releases the statically held bitmaps when this screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        BackgroundImagePreviewActivity.Companion.clear()
    }

    /**
     * Pads the bottom controls by the bottom inset so they sit above the system navigation bar.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        val bottomLayout = binding.bottomLayout
        bottomLayout.setPadding(
            bottomLayout.paddingLeft,
            bottomLayout.paddingTop,
            bottomLayout.paddingRight,
            insets.bottom,
        )
    }
}
