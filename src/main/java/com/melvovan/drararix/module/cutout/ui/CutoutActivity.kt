/*
 * Runs a cutout editor that starts either from an image Uri or from a template item, both taken
 * from the launch extras. With an image, a loading overlay is shown and the view model runs the
 * cutout; with a template, the view model loads it. The user then edits layers on transformView
 * through menu fragments that showFragment swaps into a bottom sheet. Those fragments call back
 * through the listener interfaces implemented here, and most callbacks snapshot state before
 * changing the selected layer. The pending VIP flags are set before opening the VIP screen and are
 * read and cleared in onResume. initView needs the fields that parseIntent fills and exits when
 * both imageUri and templateItem are null.
 */
package com.melvovan.drararix.module.cutout.ui

import account.VipManager
import account.VipStateLiveData
import analytics.EventLogger
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import click.SingleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import com.melvovan.drararix.module.main.export.data.TemplateChildItem
import dialog.NoVipDialogFragment
import dialog.SaveCallback
import dialog.SaveDialogFragment
import dialog.SavingDialogFragment
import dialog.VipDialogCallback
import display.DisplayUtil
import ext.checkPermissions
import ext.exitActivity
import interf.CutoutMenuInterface
import kotlinx.coroutines.launch
import loading.LoadingController
import loading.LoadingListener
import media.notifyMediaScan
import menu.AdjustFragment
import menu.BackgroundFragment
import menu.ShadowFragment
import menu.SizeFragment
import menu.WatermarkFragment
import picker.ImagePickerCallback
import picker.ImagePickerDialogFragment
import router.Router
import shadow.ShadowMenuListener
import transform.TransformActionListener
import transform.TransformLayer
import viewext.visible
import viewmodel.CutoutViewModel

/**
 * Registered under this route path so the screen can be opened by its route string; its inputs
 * arrive as the extras read in parseIntent.
 */
@Route(path = "/cutout/CutoutActivity")
class CutoutActivity : BaseActivity<CutoutActivityBinding>(CutoutActivityBinding::inflate),
    View.OnClickListener, TransformActionListener, LoadingListener, ShadowMenuListener, CutoutMenuInterface,
    SaveCallback, ImagePickerCallback, VipDialogCallback {

    /**
     * Each menu fragment is created once and reused, so showFragment always replaces in the same
     * instance, and the isAdded checks in the callbacks tell which menu is currently attached.
     */
    private val sizeFragment: SizeFragment by lazy { SizeFragment() }
    private val shadowFragment: ShadowFragment by lazy { ShadowFragment() }
    private val adjustFragment: AdjustFragment by lazy { AdjustFragment() }
    private val watermarkFragment: WatermarkFragment by lazy { WatermarkFragment() }
    private val backgroundFragment: BackgroundFragment by lazy { BackgroundFragment() }
    /**
     * Wraps this activity as the click target and is handed to the layout in initView, so view
     * clicks arrive in onClick.
     */
    private val clickListener: SingleClickListener by lazy { SingleClickListener(listener = this) }
    /**
     * Built from bottomLayout on first use, so it can only be touched once binding exists; every
     * sheet height and state change in this class goes through it.
     */
    private val bottomSheetBehavior: ViewPagerBottomSheetBehavior<LinearLayoutCompat> by lazy {
        ViewPagerBottomSheetBehavior.from(binding.bottomLayout)
    }
    private val viewModel: CutoutViewModel by viewModels()

    /**
     * Non-null from startCutout until dismissLoading removes the overlay; callers use safe calls,
     * so their updates do nothing once the overlay is gone.
     */
    private var loadingController: LoadingController? = null
    /**
     * Source image for the cutout; startCutout and doCutout dereference it with !!, so it must be
     * set before either runs.
     */
    private var imageUri: Uri? = null
    /**
     * Set to false by parseIntent when cutoutFrom is 1; the first successful cutout then triggers
     * a media scan of imageUri and sets it back to true, so the scan happens at most once per
     * false setting.
     */
    private var needLoadUri = true
    /**
     * Holds the dialog passed to onVipDialogShown so onResume can dismiss it once the user is
     * subscribed.
     */
    private var vipDialog: DialogFragment? = null
    /**
     * Set when the VIP screen is opened from a save path; onResume reads it once and clears it.
     */
    private var vipCheckPending = false
    /**
     * Set by onVipDialogShown; onResume uses it to re-run the cutout after a subscription and
     * clears it either way.
     */
    private var dialogCheckPending = false
    /**
     * Save sheet shown outside mainland; onResume dismisses it if the user came back without
     * becoming VIP.
     */
    private var vipBottomSheet: SaveDialogFragment? = null
    /**
     * Launch source read from the extras: 1 and 2 choose their own save event names, and 1 also
     * clears needLoadUri.
     */
    private var cutoutFrom = DEFAULT_FROM
    /**
     * When true, a newly added layer (type 0 in onLayerChanged) gets false as the second addLayer
     * argument instead of true.
     */
    private var quickCutout = false
    /**
     * Public so the companion's setLoadingVisible can create and clear it; it exists only while a
     * template is loading.
     */
    var loadingView: TemplateLoadingView? = null
    private var templateItem: TemplateChildItem? = null

    /**
     * Shadow values from the canvas reach the shadow menu only while it is attached, and null
     * params are ignored.
     */
    override fun updateShadow(params: ShadowParams?) {
        if (shadowFragment.isAdded && params != null) {
            shadowFragment.updateShadowParams(params)
        }
    }

    /**
     * The replace, adjust and shadow buttons show only for the "cutout" type. Then the first
     * attached menu among size, adjust and background is refreshed, because when stops at its
     * first true branch.
     */
    override fun onBackgroundTypeChanged(type: String, finalType: Int) {
        binding.replaceLl.visible(type == "cutout")
        binding.adjustLl.visible(type == "cutout")
        binding.shadowLl.visible(type == "cutout")

        when {
            // Re-syncs the size list with the canvas: the current cut size is looked up in the
            // adapter's sizes, and if found the old and new rows are both redrawn and
            // onSizeSelected runs as if that row had been tapped. For example, selection 2 moving
            // to 5 redraws rows 2 and 5. If indexOf gives -1, nothing changes.
            sizeFragment.isAdded -> sizeFragment.getSizeAdapter().apply {
                // The fragment's host is this activity, so the cast resolves to this class's own
                // getCutSize.
                val activity = sizeFragment.activity as CutoutMenuInterface
                val cutSize = activity.getCutSize()
                val provider = { size: CutSize, position: Int ->
                    sizeFragment.onSizeSelected(size, position)
                }
                val newPosition = sizes.indexOf(cutSize)
                if (newPosition != -1) {
                    val oldPosition = selectedPosition
                    selectedPosition = newPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    provider.invoke(cutSize, newPosition)
                }
            }

            adjustFragment.isAdded -> {
                adjustFragment.updateState(finalType == 1)
            }

            backgroundFragment.isAdded -> {
                // finalType 3 selects the first option (index 0); every other type selects index
                // 1, along with the canvas's current colour string.
                backgroundFragment.updateSelection(
                    if (finalType == 3) 0 else 1,
                    binding.transformView.getBackgroundColorStr()
                )
            }
        }
    }

    override fun getCutSize(): CutSize {
        return binding.transformView.getCutSize()
    }

    /**
     * Progress 0–100 is stored raw in the shadow params but converted to a 0–255 paint alpha; for
     * example, 50 gives 0.5 × 255 = 127.5, truncated to 127. A snapshot is taken only for
     * user-driven changes.
     */
    override fun onOpacityChanged(progress: Int, fromUser: Boolean) {
        binding.transformView.takeIf { fromUser }?.saveState(true)
        binding.transformView.selectedLayer?.let {
            val opacity = (progress.toFloat() / 100 * 255).toInt()
            it.cutoutLayer.shadowParams?.opacity = progress.toFloat()
            it.shadowPaint().alpha = opacity
            it.parentView.invalidate()
        }
    }

    /**
     * Writes brightness or saturation on the selected layer and redraws it. Snapshots and
     * analytics events happen only when fromUser is true, so programmatic updates record neither.
     */
    override fun onAdjustValueChanged(value: Int, type: Int, fromUser: Boolean) {
        val transformView = binding.transformView
        if (fromUser) {
            transformView.saveState(true)
        }
        transformView.selectedLayer?.let {
            // type 0 adjusts brightness, any other type adjusts saturation
            if (type == 0) {
                it.cutoutLayer.brightness = value
            } else {
                it.cutoutLayer.saturation = value
            }
            it.parentView.invalidate()
        }
        if (fromUser) {
            val logger = EventLogger.getInstance()
            if (type == 0) {
                logger.logEvent("touch_brightness")
            } else {
                logger.logEvent("touch_saturation")
            }
        }
    }

    /**
     * Resets the background menu's selection and collapses the sheet before loading the picked
     * image through the view model.
     */
    override fun onBackgroundPicked(imageUri: Uri?) {
        if (backgroundFragment.isAdded) {
            backgroundFragment.updateSelection(if (backgroundFragment.isColorSelected()) 0 else 1, null)
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        // On success, an existing background layer gets the new bitmap, its colour and template
        // flag are cleared, and it is refitted to the canvas. Without one, a new background layer
        // is created at the bitmap's size and inserted at index 0, the start of the layer list.
        viewModel.replaceBackground(imageUri, success = {
            binding.transformView.apply {
                saveState(true)
                layers.firstOrNull { it.cutoutLayer.layerType == "background" }
                    ?.let { layer ->
                        layer.cutoutLayer.layerBitmap = it
                        layer.cutoutLayer.layerColor = null
                        layer.cutoutLayer.templateBg = false
                        layer.fitToBounds(binding.transformView.canvasBounds)
                    } ?: run {
                    val backgroundLayer = CutoutLayer(
                        layerType = "background",
                        layerBitmap = it,
                        layerName = "Background",
                        layerWidth = it.width,
                        layerHeight = it.height
                    )
                    layers.add(
                        0,
                        TransformLayer(this, backgroundLayer, canvasBounds).apply {
                            fitToBounds(binding.transformView.canvasBounds)
                        }
                    )
                    invalidate()
                }
            }
        })
    }

    /**
     * Type 0 adds the layer to the canvas; any other type swaps the content of the selected layer,
     * or adds the layer without the two flags when nothing is selected. A null layer returns
     * before dismissLoading, so the overlay stays.
     */
    override fun onLayerChanged(type: Int, layer: CutoutLayer?) {
        layer ?: return
        if (type == 0) {
            binding.transformView.addLayer(layer, !quickCutout, !VipManager.getInstance().isVip())
        } else {
            val transformView = binding.transformView
            transformView.saveState(true)
            transformView.selectedLayer?.let { origin ->
                val oldBitmap = origin.cutoutLayer.layerBitmap
                val newBitmap = layer.layerBitmap
                // The new bitmap keeps the old layer's on-screen size: the old displayed longer
                // side is divided by the new bitmap's longer side. For example, a 400×200 bitmap
                // at scale 0.5 shows as 200×100; a new 300×600 bitmap gives 200 / 600 ≈ 0.333, and
                // the matrix is post-scaled by 0.333 / 0.5 ≈ 0.667.
                val curScale = origin.getScale()
                val oldWidth = oldBitmap.width.toFloat() * curScale
                val oldHeight = oldBitmap.height.toFloat() * curScale
                val newWidth = newBitmap.width
                val newHeight = newBitmap.height
                val scale = if (oldWidth > oldHeight) {
                    oldWidth / if (newWidth > newHeight) newWidth.toFloat() else newHeight.toFloat()
                } else {
                    oldHeight / if (newWidth > newHeight) newWidth.toFloat() else newHeight.toFloat()
                }
                val scaleFactor = scale / curScale
                origin.cutoutLayer = layer
                origin.matrix.postScale(scaleFactor, scaleFactor)
                // Scaling moves the centre, so the matrix is translated back to the layer's
                // previous centre point before border and shadow are rebuilt.
                val xy = origin.getCenter(origin.matrix)
                origin.matrix.postTranslate(
                    origin.center.x - xy[0],
                    origin.center.y - xy[1]
                )
                origin.updateMatrix()
                origin.updateBorder()
                origin.updateShadow()
                origin.parentView.invalidate()

                // Pushes the new layer's shadow params to the shadow menu so its controls match
                // the swapped content.
                transformView.actionListener?.let {
                    val shadow = layer.shadowParams
                    it.updateShadow(shadow)
                }
            } ?: run {
                transformView.addLayer(layer, false, false)
            }
        }

        dismissLoading()
    }

    /**
     * Watermark and background open their menus; any other name hides the sheet. In the background
     * branch all three tool buttons are hidden, because the name is not "cutout".
     */
    override fun onMenuSelected(menuName: String) {
        if (menuName == "watermark") {
            EventLogger.getInstance().logEvent("click_drararixTag")
            showFragment(watermarkFragment)
            return
        }

        if (menuName == "background") {
            binding.replaceLl.visible(menuName == "cutout")
            binding.adjustLl.visible(menuName == "cutout")
            binding.shadowLl.visible(menuName == "cutout")
            showFragment(backgroundFragment)
            return
        }
        binding.replaceLl.visible(menuName == "cutout")
        binding.adjustLl.visible(menuName == "cutout")
        binding.shadowLl.visible(menuName == "cutout")
        hideMenu()
    }

    override fun getBackgroundColor(): String? {
        return binding.transformView.getBackgroundColorStr()
    }

    /**
     * Any error switches the loading overlay to its failure state, and any result removes the
     * overlay.
     */
    override fun observeViewModel() {
        viewModel.errorLiveData.observe(this) {
            loadingController?.showFailure(true)
        }

        viewModel.resultLiveData.observe(this) {
            dismissLoading()
        }
    }

    /**
     * Disabling editing also hides the sheet so no menu can act on a locked canvas.
     */
    override fun setTransformEnabled(enabled: Boolean) {
        binding.transformView.setEditEnabled(enabled)
        if (!enabled) {
            hideMenu()
        }
    }

    /**
     * With neither an image nor a template there is nothing to edit, so the screen exits before
     * touching any views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (imageUri == null && templateItem == null) {
            exitActivity(this)
            return
        }

        binding.clickListener = clickListener
        binding.transformView.setTransformActionListener(this)
        val noTemplate = templateItem == null
        // Posted so layout has run and actionLayout has a measured height when onPanelToggled
        // sizes the sheet; the panel opens expanded only when there is no template.
        binding.root.post {
            onPanelToggled(noTemplate)
        }
        // Four equal buttons share the screen width minus two 20dp margins. For example, at
        // density 3 on 1080px, 20dp rounds to 60px, so (1080 − 120) / 4 = 240px each.
        val itemWidth =
            (DisplayUtil.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt() * 2) / 4
        binding.replaceLl.layoutParams.width = itemWidth
        binding.adjustLl.layoutParams.width = itemWidth
        binding.changeBgLl.layoutParams.width = itemWidth
        binding.shadowLl.layoutParams.width = itemWidth
        // Undo and redo start disabled because there is no history yet.
        setRevokeRestoreEnabled(false, false)
        if (templateItem != null) {
            // The VIP badge shows only for a VIP-tagged template when the user is not VIP; the
            // observer below re-evaluates it when the VIP state changes.
            binding.vipIcon.visible(templateItem?.vipTag == 1 && !VipManager.getInstance().isVip())
            viewModel.loadTemplate(
                templateItem!!,
                onStart = { setLoadingVisible(this, true) },
                onSuccess = { setLoadingVisible(this, false) },
                onFailure = { exitActivity(this) },
                onVipRequired = { NoVipDialogFragment().show(supportFragmentManager, "") }
            )
        } else {
            // Image path: cutout starts immediately. This post is queued after the onPanelToggled
            // post above, so it runs second and leaves the sheet at zero height.
            startCutout(DEFAULT_FROM)
            binding.root.post {
                setBottomHeight(0)
            }
        }

        VipStateLiveData.get().observe(this) {
            binding.vipIcon.visible(templateItem?.vipTag == 1 && !VipManager.getInstance().isVip())
        }
        // Wires shadowListener whenever a ShadowFragment attaches, including after the fragment
        // manager recreates it, instead of only when it is first created.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ShadowFragment) {
                fragment.shadowListener = this
            }
        }
        // Redraws the canvas on every VIP state change.
        VipStateLiveData.get().observe(this) {
            binding.transformView.invalidate()
        }
    }

    /**
     * Reads the launch extras, defaulting the source to 0 and quick mode to false; a source of 1
     * defers the media scan to the first successful cutout.
     */
    override fun parseIntent() {
        super.parseIntent()
        intent?.extras?.run {
            imageUri = getParcelable("key_image_uri")
            templateItem = getParcelable("key_template_data")
            cutoutFrom = getInt("key_cutout_from", 0)
            quickCutout = getBoolean("key_quick_cutout", false)
            if (cutoutFrom == 1) {
                needLoadUri = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                exitActivity(this)
            }

            // Logs a save event named after the launch source; only the template source (2) also
            // logs the template name, or an empty string when it has none.
            R.id.saveIv -> {
                val logger = EventLogger.getInstance()
                val isVipTemplate = templateItem?.vipTag == 1
                val templateName = templateItem?.templateName
                val params = mutableMapOf(
                    when (cutoutFrom) {
                        1 -> "click_takePhoto_removeSuccess_saveSuccess"
                        2 -> "click_templates_save"
                        else -> "click_selectPhoto_removeSuccess_saveSuccess"
                    } to "1"
                )
                if (cutoutFrom == 2) {
                    params["_tempname_"] = templateName ?: ""
                }
                logger.logEvents(params)

                if (isVipTemplate) {
                    logger.logEvent("click_vip_Save")
                }

                // A VIP template for a non-VIP user routes to the VIP screen; in mainland the
                // pending flag lets onResume save if the user comes back as VIP.
                if (templateItem?.vipTag == 1 && !VipManager.getInstance().isVip()) {
                    Router.navigate(
                        this,
                        "/vip/VipActivity",
                        bundleOf(
                            "key_vip_from" to 2,
                            "key_template_name" to templateItem?.templateName
                        )
                    )

                    if (AppConfig.distribution().isMainland) {
                        vipCheckPending = true
                    }
                } else {
                    // Outside mainland, saving opens a save sheet carrying the current cut size;
                    // in mainland it saves directly, with HD on and the watermark flag off.
                    if (!AppConfig.distribution().isMainland) {
                        if (!VipManager.getInstance().isVip()) {
                            EventLogger.getInstance().logEvent("expose_save_page")
                        }
                        vipBottomSheet = SaveDialogFragment().apply {
                            arguments = bundleOf(
                                "cutSize" to binding.transformView.getCutSize()
                            )
                            show(
                                supportFragmentManager,
                                ""
                            )
                        }
                    } else {
                        saveWithPermission(true, false)
                    }

                }
            }

            R.id.sizeTv -> {
                EventLogger.getInstance().logEvent("click_size")
                showFragment(sizeFragment)
            }

            R.id.revokeIv -> {
                binding.transformView.undo()
            }

            R.id.restoreIv -> {
                binding.transformView.redo()
            }

            // The picker opens only after storage permission is granted; onImageSelected handles
            // the chosen image.
            R.id.replaceLl -> {
                checkPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    granted = {
                        ImagePickerDialogFragment.newInstance(false)
                            .show(supportFragmentManager, "")
                    }
                )
            }

            R.id.adjustLl -> {
                EventLogger.getInstance().logEvent("click_adjust")
                showFragment(adjustFragment)
            }

            R.id.changeBgLl -> {
                checkPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    granted = {
                        showFragment(backgroundFragment)
                    }
                )
            }

            R.id.shadowLl -> {
                showFragment(shadowFragment)
            }
        }
    }

    /**
     * Peek height and layout height get the same value and the sheet is collapsed, so the
     * collapsed sheet shows the whole layout; a height of 0 leaves no visible sheet.
     */
    fun setBottomHeight(height: Int) {
        binding.indicatorFrame.visibility = View.INVISIBLE
        bottomSheetBehavior.setPeekHeight(height)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.bottomLayout.layoutParams = binding.bottomLayout.layoutParams.apply {
            this.height = height
        }
    }

    override fun hideMenu() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onRemoveWatermarkClick() {
        EventLogger.getInstance().logEvent("click_RemoveWatermark")
        Router.navigate(
            this, "/vip/VipActivity",
            bundleOf("key_vip_from" to 1)
        )
    }

    /**
     * The watermark flag picks both the event name and the VIP source code (5 versus 4); the
     * pending flag lets onResume react when the user returns.
     */
    override fun onSaveHD(fWatermark: Boolean) {
        EventLogger.getInstance()
            .logEvent(if (fWatermark) "click_save_removelogo" else "click_HD_save")
        Router.navigate(
            this,
            "/vip/VipActivity",
            bundleOf("key_vip_from" to if (fWatermark) 5 else 4)
        )
        vipCheckPending = true
    }

    /**
     * The blur value is stored even without a shadow bitmap. When a bitmap exists, any in-flight
     * blur job is cancelled before a new one launches on the view's scope for the latest value.
     */
    override fun onBlurChanged(blur: Int, fIsFromUser: Boolean) {
        binding.transformView.takeIf { fIsFromUser }?.saveState(true)
        binding.transformView.selectedLayer?.let { layer ->
            layer.cutoutLayer.shadowParams?.blur = blur
            layer.shadowBitmap?.let { bitmap ->
                layer.blurJob?.cancel()
                layer.blurJob = layer.parentView.scope.launch {
                    layer.blurShadow(blur, bitmap)
                }
            }
        }
    }

    /**
     * Empty sizes are ignored. Otherwise the old and target canvas bounds give per-edge deltas,
     * and a scale ratio is chosen from the orientations of the view and the target.
     */
    override fun onCutSizeChanged(cutSize: CutSize) {
        if (cutSize.isEmpty) {
            return
        }

        binding.transformView.apply {
            saveState(true)
            currentCutSize = cutSize
            val bound = RectF(canvasBounds)
            val targetBound = computeCanvasBounds(cutSize)

            val deltaLeft = targetBound.left - bound.left
            val deltaTop = targetBound.top - bound.top
            val deltaRight = targetBound.right - bound.right
            val deltaBottom = targetBound.bottom - bound.bottom
            // In a landscape view, a wide target uses its height ratio, capped at 1, and a tall
            // target uses its width ratio. In a portrait view, a tall target uses its width ratio,
            // capped at 1, and a wide target uses its height ratio. For example, a 1080×1920 view
            // with a 1080×1080 target gives 1080 / 1920 = 0.5625.
            val scale = if (viewBounds.width() > viewBounds.height()) {
                if (targetBound.width() > targetBound.height()) {
                    if (targetBound.height() < viewBounds.height())
                        targetBound.height() / viewBounds.height()
                    else
                        1F
                } else {
                    targetBound.width() / viewBounds.width()
                }
            } else if (viewBounds.width() < viewBounds.height()) {
                if (targetBound.width() < targetBound.height()) {
                    if (targetBound.width() < viewBounds.width())
                        targetBound.width() / viewBounds.width()
                    else
                        1F
                } else {
                    targetBound.height() / viewBounds.height()
                }
            } else {
                if (targetBound.width() < targetBound.height()) {
                    targetBound.width() / viewBounds.width()
                } else if (targetBound.width() > targetBound.height()) {
                    targetBound.height() / viewBounds.height()
                } else {
                    1F
                }
            }
            // Each layer's current scale is recorded before the animation so every frame can
            // interpolate from it.
            layers.forEach {
                it.startScale = it.getScale()
            }
            // Any running size animation is cancelled first; the new 300ms linear 0→1 animator is
            // stored so the next change can cancel it in turn.
            sizeAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0F, 1F).setDuration(300)
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                onCutSizeAnimationUpdate(it, bound, deltaLeft, deltaTop, deltaRight, deltaBottom, scale)
            }
            animator.start()
            sizeAnimator = animator
        }
    }

    /**
     * Runs the cutout with the current layer's shadow params. Success hands the result layer to
     * the overlay's progress view, and failure shows the overlay's failure state.
     */
    override fun doCutout(from: Int) {
        viewModel.cutout(
            imageUri!!,
            binding.transformView.getCurrentLayerShadowParams(),
            success = { layer ->
                loadingController?.let {
                    it.binding.progressView.setCutoutLayer(layer)
                }

                if (!needLoadUri) {
                    applicationContext.notifyMediaScan(imageUri)
                    needLoadUri = true
                }
            },
            failure = {
                loadingController?.showFailure(true)
            })
    }

    /**
     * Detaches the overlay's root view and clears the controller; calling it again does nothing.
     */
    fun dismissLoading() {
        loadingController?.let {
            it.parent.removeView(it.binding.root)
            loadingController = null
        }
    }

    /**
     * Closing the overlay keeps the screen when the canvas already has a cutout layer; otherwise
     * there is nothing to edit and the screen exits.
     */
    override fun onClose() {
        binding.transformView.layers.takeIf { list ->
            list.any { it.cutoutLayer.layerType == "cutout" }
        }?.let {
            dismissLoading()
        } ?: exitActivity(this)
    }

    /**
     * An expanded sheet collapses on the first back press; only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(
                BottomSheetBehavior.STATE_COLLAPSED
            )
            return
        }
        exitActivity(this)
    }

    override fun onExit() {
        exitActivity(this)
    }

    /**
     * Each pending flag is handled once per return from the VIP screen and then cleared, whatever
     * the outcome.
     */
    override fun onResume() {
        super.onResume()

        if (vipCheckPending) {
            // Outside mainland, the save sheet is dismissed if it is still shown and the user is
            // still not VIP; in mainland, a user who is now VIP gets the save that was blocked.
            if (!AppConfig.distribution().isMainland) {
                vipBottomSheet?.takeIf { it.isAdded }
                    ?.takeIf { !VipManager.getInstance().isVip() }
                    ?.dismissAllowingStateLoss()
            } else {
                if (VipManager.getInstance().isVip()) {
                    saveWithPermission(true, false)
                }
            }
            vipCheckPending = false
        }

        if (dialogCheckPending) {
            // After a subscription, the VIP dialog is closed, the image is reloaded into the
            // overlay's progress view with its blur view, the overlay's other children are shown,
            // and the cutout is re-run with source 1.
            if (VipManager.getInstance().isSubscribed()) {
                vipDialog?.takeIf { it.isAdded }?.let {
                    it.dismissAllowingStateLoss()
                    vipDialog = null
                }
                imageUri?.let { uri ->
                    loadingController?.let { controller ->
                        controller.binding.progressView.setImageUri(uri, controller.binding.blurView, true)
                        val childView = controller.binding.root as ViewGroup
                        childView.forEach { view ->
                            if (view != controller.binding.progressView) {
                                view.visible(true)
                            }
                        }
                    }
                }

                imageUri?.let { doCutout(1) }
            }

            dialogCheckPending = false
        }
    }

    override fun setRevokeRestoreEnabled(
        enableRevoke: Boolean,
        enableRestore: Boolean
    ) {
        binding.revokeIv.isEnabled = enableRevoke
        binding.restoreIv.isEnabled = enableRestore
    }

    override fun onSelectedFiles(
        dialog: BottomSheetDialogFragment,
        imageUris: ArrayList<Uri>,
        saveToAlbum: Int
    ) {
    }

    /**
     * Stores the dialog and opens the VIP screen with source 6; onResume then checks whether the
     * user subscribed.
     */
    override fun onVipDialogShown(dialog: DialogFragment) {
        vipDialog = dialog

        Router.navigate(
            this, "/vip/VipActivity",
            bundleOf("key_vip_from" to 6)
        )
        dialogCheckPending = true
    }

    override fun onPermissionRequested() {
        checkPermissions(
            this,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            granted = {
                ImagePickerDialogFragment.newInstance(false)
                    .show(supportFragmentManager, "")
            }
        )
    }

    /**
     * The colour is masked to an unsigned 32-bit value before hex formatting so negative ARGB ints
     * do not sign-extend; for example, −16777216 becomes "#FF000000".
     */
    override fun onShadowColorChanged(color: Int) {
        binding.transformView.apply {
            saveState(true)
            selectedLayer?.let {
                val s = it.cutoutLayer.shadowParams
                s?.color = String.format("#%08X", 0xFFFFFFFFL and color.toLong())
                it.updateShadow()
            }
        }
    }

    /**
     * A newly picked image replaces imageUri and starts a cutout with source 1 before the picker
     * is dismissed.
     */
    override fun onImageSelected(
        dialog: BottomSheetDialogFragment,
        uri: Uri?,
        from: Int
    ) {
        imageUri = uri

        startCutout(1)

        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * After permission is granted, a saving dialog stays up until the canvas save callback
     * dismisses it. Users without a subscription save with outBackground true.
     */
    override fun saveWithPermission(hd: Boolean, fWatermark: Boolean) {
        checkPermissions(
            this,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            granted = {
                val loadingFragment = SavingDialogFragment()
                loadingFragment.show(supportFragmentManager, "")

                val outBackground = !VipManager.getInstance().isSubscribed()
                binding.transformView.saveImage(
                    hd,
                    fWatermark,
                    outBackground = outBackground,
                    callback = {
                        loadingFragment.dismissAllowingStateLoss()
                    }
                )
            }
        )
    }

    /**
     * Mode 0 removes the background layer if one exists. Any other mode recolours the existing
     * background on the view's scope, or adds a colour background when there is none. Mode 0 with
     * no background changes nothing.
     */
    override fun onLayerOrderChanged(layerMode: Int) {
        binding.transformView.apply {
            saveState(true)
            layers.firstOrNull { it.cutoutLayer.layerType == "background" }
                ?.let {
                    if (layerMode == 0) {
                        layers.remove(it)
                        invalidate()
                    } else {
                        scope.launch {
                            replaceBackgroundColor(it, layerMode)
                        }
                    }
                }
                ?: run {
                    if (layerMode != 0) {
                        addBackgroundColor(layerMode)
                        invalidate()
                    }
                }
        }
    }

    /**
     * Expanded: the layout fills the root height minus the status bar and 4dp, while the peek
     * shows the action row plus 20dp, so the sheet starts collapsed at that peek. Otherwise the
     * whole sheet is fixed to the action row plus 20dp.
     */
    override fun onPanelToggled(isExpanded: Boolean) {
        if (isExpanded) {
            binding.indicatorFrame.visibility = View.VISIBLE
            val originScreenHeight = binding.root.height - DisplayUtil.getStatusBarHeight(applicationContext)
            val originBottomHeight =
                originScreenHeight - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
            binding.bottomLayout.layoutParams.height = originBottomHeight
            bottomSheetBehavior.setPeekHeight(
                binding.actionLayout.height + (Resources.getSystem().displayMetrics.density * 20 + 0.5f)
                    .toInt()
            )

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

            binding.rootView.requestLayout()
        } else {
            setBottomHeight(
                binding.actionLayout.height + (Resources.getSystem().displayMetrics.density * 20 + 0.5f)
                    .toInt()
            )
        }
    }

    /**
     * Writes the X or Y shadow offset on the selected layer, then refreshes its shadow offset and
     * redraws; a snapshot is taken only for user changes.
     */
    override fun onShadowOffsetChanged(
        progress: Int,
        isXOffset: Boolean,
        fIsFromUser: Boolean
    ) {
        binding.transformView.takeIf { fIsFromUser }?.saveState(true)
        binding.transformView.selectedLayer?.let {
            val shadowParams = it.cutoutLayer.shadowParams
            if (isXOffset) {
                shadowParams?.offsetX = progress
            } else {
                shadowParams?.offsetY = progress
            }
            it.updateShadowOffset()
            it.parentView.invalidate()
        }
    }

    override fun getTemplate(): TemplateChildItem? {
        return templateItem
    }

    companion object {
        const val DEFAULT_FROM = 0

        /**
         * Showing hides every child of mainLayout and adds a TemplateLoadingView between
         * titleLayout and blankView, sized from the template's original thumbnail (0 when
         * missing). The thumbnail load is posted to run after the view is attached.
         */
        fun setLoadingVisible(activity: CutoutActivity, isVisible: Boolean) {
            if (isVisible) {
                activity.binding.mainLayout.forEach { it.visibility = View.INVISIBLE }

                activity.loadingView = TemplateLoadingView(activity).apply {
                    val url = activity.templateItem?.thumbnails?.original?.url
                    imageWidth = activity.templateItem?.thumbnails?.original?.width ?: 0
                    imageHeight = activity.templateItem?.thumbnails?.original?.height ?: 0
                    invalidate()
                    post {
                        loadThumbnail(url)
                    }
                }

                activity.binding.mainLayout.addView(
                    activity.loadingView,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0
                    ).apply {
                        bottomToTop = R.id.blankView
                        topToBottom = R.id.titleLayout
                    },
                )
            } else {
                // Hiding restores the children, then fades the loading view out over 300ms and
                // removes and clears it when the fade ends; with no loading view, nothing fades.
                activity.binding.mainLayout.forEach { it.visibility = View.VISIBLE }

                activity.loadingView?.animate()
                    ?.alpha(0F)
                    ?.setDuration(300L)
                    ?.setInterpolator(LinearInterpolator())
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            activity.binding.mainLayout.removeView(activity.loadingView)
                            activity.loadingView = null
                        }
                    })
            }
        }
    }

    /**
     * A new overlay is created on each call. Outside mainland, only VIP templates for non-VIP
     * users are blocked; in mainland, any user without a subscription is blocked. A blocked run
     * starts the overlay with false and shows the no-VIP dialog instead of cutting out.
     */
    fun startCutout(from: Int) {
        loadingController =
            LoadingController(this, from, binding.root as ViewGroup, this@CutoutActivity)
        if (!AppConfig.distribution().isMainland) {
            if (templateItem?.vipTag == 1 && !VipManager.getInstance().isVip()) {
                loadingController?.start(imageUri!!, false)
                NoVipDialogFragment().show(supportFragmentManager, "")
            } else {
                loadingController?.start(imageUri!!, true)
                doCutout(from)
            }
        } else {
            if (!VipManager.getInstance().isSubscribed()) {
                loadingController?.start(imageUri!!, false)
                NoVipDialogFragment().show(supportFragmentManager, "")
            } else {
                loadingController?.start(imageUri!!, true)
                doCutout(from)
            }
        }
    }

    /**
     * Skipped while finishing. The replace goes on the back stack and is committed allowing state
     * loss. The posted check runs after the commit has had a chance to execute, and only when the
     * fragment has a view is the sheet set to half the root height and collapsed.
     */
    fun showFragment(fragment: Fragment) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.menuContainer, fragment)
            commitAllowingStateLoss()
        }
        binding.root.post {
            if (fragment.view != null) {
                setBottomHeight(binding.root.height / 2)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }
}
