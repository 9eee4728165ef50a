/*
 * Runs a photo cutout editor. It takes an image URI or a template item from the launching intent,
 * then either loads the template's layers through CutoutViewModel or runs a cutout on the image
 * while a CutoutLoadingHelper overlay shows progress. Layers end up in transformView, which holds
 * the layers, history, cut size and background. Bottom-sheet menu fragments call back through the
 * implemented interfaces. Saving passes a VIP gate and depends on the release channel, and
 * needsVipRecheck carries a pending action across a visit to VipActivity until onResume.
 */
package com.melvovan.drararix.ui.cutout

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.livedata.VipLiveData
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.common.manager.VipManager
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import com.pelnemex.baselib.data.TemplateChildItem
import com.pelnemex.baselib.provider.ContextProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.R
import com.melvovan.drararix.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.databinding.ActivityCutoutBinding
import com.melvovan.drararix.ui.cutout.dialog.SaveImageBottomSheet
import com.melvovan.drararix.ui.cutout.fragment.AdjustCutoutFragment
import com.melvovan.drararix.ui.cutout.fragment.ChangeBackgroundFragment
import com.melvovan.drararix.ui.cutout.fragment.CalneMexFragment
import com.melvovan.drararix.ui.cutout.fragment.RemoveWatermarkFragment
import com.melvovan.drararix.ui.cutout.vm.CutoutViewModel
import com.melvovan.drararix.ui.photowall.PhotoWallActivity
import com.melvovan.drararix.ui.vip.VipActivity
import com.melvovan.drararix.view.TemplateLoadingView
import unnamed.ChannelHelper
import unnamed.CutoutLoadingHelper
import unnamed.CutoutLoadingListener
import unnamed.CutoutMenuInterface
import unnamed.SaveImageListener
import unnamed.SingleClickListener
import unnamed.TransformActionListener
import unnamed.WatermarkMenuListener
import unnamed.finishPager
import unnamed.getScreenWidth
import unnamed.getStatusBarHeight
import unnamed.setVisibleOrGone
import unnamed.startPage

/**
 * Implements every callback interface itself, so the transform view, the loading helper, the save
 * sheet and each menu fragment all report back to this one activity.
 */
class CutoutActivity : BaseActivity<ActivityCutoutBinding>(ActivityCutoutBinding::inflate), View.OnClickListener,
    TransformActionListener, CutoutLoadingListener, SaveImageListener,
    CutoutMenuInterface, WatermarkMenuListener {

    private val viewModel: CutoutViewModel by viewModels()

    /**
     * Both addLoadingView and startCutout dereference this with !!, so it must be non-null
     * whenever either of them runs.
     */
    var imageUri: Uri? = null
    /**
     * Exists only while a template is loading. It is created in onTemplateLoadStart and set back
     * to null after its fade-out ends in onTemplateLoadComplete.
     */
    private var loadingView: TemplateLoadingView? = null
    /**
     * A non-null value puts the page in template mode: layers come from viewModel.loadTemplate,
     * and a vipType of 1 puts saving behind VIP.
     */
    private var templateData: TemplateChildItem? = null
    var cutoutFrom = 0 // 0 from selectPhoto, 1 from takePhoto, 2 from template
    /**
     * Is non-null from addLoadingView until applyCutoutLayer removes the overlay's root view and
     * clears it. While it is non-null, view-model errors are shown on it.
     */
    private var cutoutProgress: CutoutLoadingHelper? = null
    /**
     * Is set either when onSaveClicked shows a sheet or when the fragment manager attaches one. It
     * is cleared after a successful save.
     */
    private var saveImageSheet: SaveImageBottomSheet? = null
    /**
     * Is set when a save path sends the user to VipActivity. onResume consumes it once, and what
     * it does next depends on the channel.
     */
    private var needsVipRecheck = false

    /**
     * Each menu fragment is created once and then reused. This is why the isAdded checks and the
     * identity comparisons in showFragment always refer to the same instances.
     */
    private val calneMexFragment by lazy { CalneMexFragment() }
    private val adjustFragment by lazy { AdjustCutoutFragment() }
    /**
     * Every expand, collapse and hide of the menu sheet goes through this single behavior
     * instance.
     */
    private val bottomSheetBehavior by lazy { ViewPagerBottomSheetBehavior.from(binding.bottomSheetLayout) }
    private val removeWatermarkFragment by lazy { RemoveWatermarkFragment() }
    private val changeBackgroundFragment by lazy { ChangeBackgroundFragment() }
    /**
     * Wraps this activity, so binding clicks reach onClick through SingleClickListener rather than
     * directly.
     */
    private val singleClickListener by lazy { SingleClickListener(clickListener = this) }

    /**
     * The extras are read here because initView's early exit checks imageUri and templateData.
     * That only works if this override has already run by then.
     */
    override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()

        intent?.extras?.let {
            imageUri = it.getParcelable("key_image_uri")
            templateData = it.getParcelable("key_template_data")
            // If the extra is missing, the source counts as 0 (select photo).
            cutoutFrom = it.getInt("key_cutout_from", 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With neither a source image nor a template there is nothing to edit, so the page closes
        // at once.
        if (imageUri == null && templateData == null) {
            this@CutoutActivity.finishPager()
            return
        }

        binding.setClickListener(singleClickListener)

        binding.transformView.setTransformActionListener(this)
        // Posted to run on a later main-thread pass. Blank mode is on exactly when there is no
        // template.
        binding.root.post {
            binding.transformView.isBlank = templateData == null
        }

        val displayWidth = getScreenWidth()
        val padding = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
        // Four equal slots share the screen width minus 20dp. For example, a 1080px screen at
        // density 3 gives a padding of (60 + 0.5).toInt() = 60, so each item is (1080 - 60) / 4 =
        // 255px.
        val itemWidth = (displayWidth - padding) / 4
        binding.replaceLl.layoutParams.width = itemWidth
        binding.adjustLl.layoutParams.width = itemWidth
        binding.changeBgLl.layoutParams.width = itemWidth

        // The history is empty at start, so both undo and redo begin disabled.
        setUndoRedoEnabled(false, false)

        if (templateData != null) {
            binding.vipIcon.setVisibleOrGone(
                templateData?.vipType == 1 && !VipManager.getInstance().isVip()
            )
            // Any load error closes the page, and the start and complete callbacks wrap the
            // placeholder around the load. Each loaded layer is added with a third argument that
            // is true for non-VIP users.
            viewModel.loadTemplate(
                templateData!!,
                onError = { this@CutoutActivity.finishPager() },
                onStart = { onTemplateLoadStart() },
                onComplete = { onTemplateLoadComplete() },
                onSuccess = {
                    it.forEach {
                        binding.transformView.addLayer(
                            it,
                            false,
                            VipManager.getInstance().isVip().not()
                        )
                    }
                }
            )
        } else {
            // Image mode starts the cutout right away with renovateType 0. After layout, it
            // shrinks the sheet down to the menu bar.
            addLoadingView()
            binding.root.post { setBottomPanelVisible(false) }
        }

        // Redraws the bottom bitmap on every VIP state change, since the third addLayer argument
        // depended on VIP status.
        VipLiveData.getInstance().observe(this@CutoutActivity) {
            binding.transformView.refreshBottomBitmap()
        }
        // Also catches a SaveImageBottomSheet that the fragment manager re-attaches on its own, so
        // that saveImage and onResume can still reach it.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SaveImageBottomSheet) {
                saveImageSheet = fragment
            }
        }

        // A second VIP observer keeps the watermark menu and the template VIP icon in step with
        // the current status.
        VipLiveData.getInstance().observe(this@CutoutActivity) {
            removeWatermarkFragment.refreshVipState()
            binding.vipIcon.setVisibleOrGone(templateData?.vipType == 1 && !VipManager.getInstance().isVip())
        }
    }

    /**
     * Hides every child that exists before the placeholder is added, so the placeholder is the
     * only visible one.
     */
    private fun onTemplateLoadStart() {
        (0 until binding.mainLayout.childCount).map {
            val child = binding.mainLayout.getChildAt(it)
            child.visibility = View.INVISIBLE
        }

        loadingView = TemplateLoadingView(this).also {
            it.setThumbnail(
                templateData?.thumbnails?.original?.url,
                templateData?.thumbnails?.original?.width ?: 0,
                templateData?.thumbnails?.original?.height ?: 0
            )
        }
        // A height of 0 with both vertical constraints makes the placeholder fill the gap between
        // titleLayout and revokeRestoreLayout.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
            bottomToTop = R.id.revokeRestoreLayout
            topToBottom = R.id.titleLayout
        }
        binding.mainLayout.addView(loadingView, params)
    }

    /**
     * Shows every child again, the placeholder included, before fading the placeholder out.
     */
    private fun onTemplateLoadComplete() {
        (0 until binding.mainLayout.childCount).map {
            val child = binding.mainLayout.getChildAt(it)
            child.visibility = View.VISIBLE
        }

        // Fades the placeholder over 300 ms and removes it once the fade ends. If no placeholder
        // was created, the safe calls do nothing.
        loadingView?.animate()?.alpha(0f)?.setDuration(300)?.setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.mainLayout.removeView(loadingView)
                    loadingView = null
                }
            })?.setInterpolator(LinearInterpolator())
    }

    override fun afterCreate() {
        // Reads adjustFragment.tabIndex, which creates that fragment lazily if needed. runCatching
        // stops exceptions from applying the layer from escaping the observer.
        viewModel.layerLiveData.observe(this) {
            kotlin.runCatching {
                it?.let {
                    applyCutoutLayer(adjustFragment.tabIndex, it)
                }
            }.exceptionOrNull()
        }

        // A view-model error switches the cutout overlay to its error state, if the overlay is
        // still showing.
        viewModel.errorLiveData.observe(this) {
            cutoutProgress?.showError(true)
        }
    }

    /**
     * If the sheet is expanded, the first back press only collapses it. Otherwise the page
     * finishes.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        this@CutoutActivity.finishPager()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> this@CutoutActivity.finishPager()

            R.id.saveIv -> {
                onSaveClicked()
            }

            // Opens the size menu in the bottom sheet.
            R.id.sizeTv -> {
                LogHelper.getInstance()
                LogUploadManager.getInstance().logEvent("click_size")
                showFragment(calneMexFragment)
            }

            R.id.revokeIv -> binding.transformView.undo()

            R.id.restoreIv -> binding.transformView.redo()

            R.id.replaceLl -> {
                // Opens the photo wall. photoWallLauncher handles what comes back.
                startActivityForResult(target = PhotoWallActivity::class.java)
            }

            R.id.changeBgLl -> {
                // The background menu opens only after the storage write permission check passes.
                checkPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    showFragment(changeBackgroundFragment)
                })
            }

            R.id.adjustLl -> {
                LogHelper.getInstance()
                LogUploadManager.getInstance().logEvent("click_adjust")
                showFragment(adjustFragment)
            }
        }
    }

    private fun onSaveClicked() {
        LogHelper.getInstance()
        // This is true only when a template is present and its vipType is 1, so image mode never
        // takes the VIP gate below.
        val isTemplate = templateData?.vipType == 1
        val templateName = templateData?.name
        // The event key follows cutoutFrom: 1 gives the take-photo key, 2 the templates key, and
        // any other value the select-photo key.
        val logKey = when (cutoutFrom) {
            1 -> "click_takePhoto_removeSuccess_saveSuccess"
            2 -> "click_templates_save"
            else -> "click_selectPhoto_removeSuccess_saveSuccess"
        }
        LogUploadManager.getInstance().logEvents(mutableMapOf(logKey to "1").apply {
            if (cutoutFrom == 2) {
                // Template saves also log the template name, or an empty string if it has none.
                this["_tempname_"] = templateName ?: ""
            }
        })

        // A non-VIP user is sent to VipActivity and the save stops there. Outside the Google Play
        // channel, the flag lets onResume finish an HD save if the user has become VIP by then.
        if (isTemplate) {
            LogUploadManager.getInstance().logEvent("click_vip_Save")
            if (!VipManager.getInstance().isVip()) {
                startPage(this, VipActivity::class.java, bundleOf("key_vip_from" to 2, "key_template_name" to templateName))
                if (ChannelHelper.getChannel(ContextProvider.getInstance().getContext()) != "chn-googleplay") {
                    needsVipRecheck = true
                }
                return
            }
        }

        // On the Google Play channel, a sheet with the current cut size lets the user choose save
        // options. On other channels it saves directly as HD PNG, since isHD is true and isJpg is
        // false.
        if (ChannelHelper.getChannel(ContextProvider.getInstance().getContext()) == "chn-googleplay") {
            if (!VipManager.getInstance().isVip()) {
                LogHelper.getInstance()
                LogUploadManager.getInstance().logEvent("expose_save_page")
            }
            val cutSize = binding.transformView.cutSize
            saveImageSheet = SaveImageBottomSheet().apply {
                arguments = bundleOf("cutSize" to cutSize)
                show(supportFragmentManager, "")
            }
        } else {
            saveImage(true, false)
        }
    }

    /**
     * Is called from the save sheet. It opens VipActivity with source 5 for logo removal or 4 for
     * HD, and sets the recheck flag on every channel.
     */
    override fun openVip(isMark: Boolean) {
        LogHelper.getInstance()
        LogUploadManager.getInstance().logEvent(if (isMark) "click_save_removelogo" else "click_HD_save")
        startPage(
            this@CutoutActivity,
            VipActivity::class.java,
            bundleOf("key_vip_from" to if (isMark) 5 else 4)
        )
        needsVipRecheck = true
    }

    /**
     * The replace and adjust items show only for the "cutout" menu. Only the first added fragment
     * among size, adjust and background is refreshed. For background, tabIndex 3 maps to tab 0 and
     * anything else maps to tab 1.
     */
    override fun updateMenuState(from: String, tabIndex: Int) {
        binding.replaceLl.setVisibleOrGone(from == "cutout")
        binding.adjustLl.setVisibleOrGone(from == "cutout")
        if (calneMexFragment.isAdded) {
            calneMexFragment.updateAdapterCheckIndex()
        } else if (adjustFragment.isAdded) {
            adjustFragment.updateSelected(tabIndex == 1)
        } else if (changeBackgroundFragment.isAdded) {
            changeBackgroundFragment.selectTab(if (tabIndex == 3) 0 else 1, getBackgroundColor())
        }
    }

    override fun changeBackgroundColor(color: Int) {
        binding.transformView.changeBackgroundColor(color)
    }

    override fun getBackgroundColor(): String = binding.transformView.backgroundColorStr

    /**
     * Re-selects a tab based on isImageTabSelected, passing no colour. It then collapses the sheet
     * and hands the decoded bitmap from the view model to transformView.
     */
    override fun loadBackgroundImage(imageUri: Uri) {
        if (changeBackgroundFragment.isAdded) {
            changeBackgroundFragment.selectTab(
                if (changeBackgroundFragment.isImageTabSelected()) 0 else 1,
                null
            )
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        viewModel.decodeBitmapFromUri(imageUri) { bitmap: Bitmap ->
            binding.transformView.changeBackgroundImage(bitmap)
        }
    }

    /**
     * In the "background" branch, from can never equal "cutout", so replace and adjust are always
     * hidden there. In the last branch they show only for "cutout", and the sheet is hidden.
     */
    override fun switchMenu(from: String) {
        if (from == "watermark") {
            LogHelper.getInstance()
            LogUploadManager.getInstance().logEvent("click_drararixTag")
            showFragment(removeWatermarkFragment)
        } else if (from == "background") {
            binding.replaceLl.setVisibleOrGone(from == "cutout")
            binding.adjustLl.setVisibleOrGone(from == "cutout")
            showFragment(changeBackgroundFragment)
        } else {
            binding.replaceLl.setVisibleOrGone(from == "cutout")
            binding.adjustLl.setVisibleOrGone(from == "cutout")
            this@CutoutActivity.hideBottomSheet()
        }
    }

    /**
     * Opens VipActivity with source 1, and no recheck flag is set.
     */
    override fun openRemoveWatermarkVip() {
        LogHelper.getInstance()
        LogUploadManager.getInstance().logEvent("click_RemoveWatermark")
        startPage(this, VipActivity::class.java, bundleOf("key_vip_from" to 1))
    }

    /**
     * Hidden is a separate state from the collapsed state that the other paths use.
     */
    override fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun setUndoRedoEnabled(undoEnabled: Boolean, redoEnabled: Boolean) {
        binding.revokeIv.isEnabled = undoEnabled
        binding.restoreIv.isEnabled = redoEnabled
    }

    override fun getCutSize(): CutSize = binding.transformView.cutSize

    override fun applyCutSize(cutSize: CutSize) {
        binding.transformView.applyCutSize(cutSize)
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. It
     * restarts the cutout with renovateType 1 for any result code.
     */
    private val photoWallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            addLoadingView(1)
        }

    /**
     * Type 0 adds the result as a new layer. Any other type swaps the bitmap of the current layer
     * while keeping its on-screen footprint. Either way, a showing cutout overlay is removed
     * afterwards.
     */
    override fun applyCutoutLayer(type: Int, cutoutLayer: CutoutLayer?) {
        if (cutoutLayer == null) return
        if (type == 0) {
            binding.transformView.addLayer(cutoutLayer, true, !VipManager.getInstance().isVip())
        } else {
            // The history is saved before the layer changes, so undo brings back the previous
            // bitmap and transform.
            binding.transformView.saveHistory(true)

            val layerView = binding.transformView.currentLayer
            if (layerView != null) {
                val layerWidth: Int = layerView.layer.bitmap.width
                val layerHeight: Int = layerView.layer.bitmap.height
                val scale = layerView.getScale()

                val originViewWidth: Float = layerWidth * scale
                val originViewHeight: Float = layerHeight * scale

                val newViewWidth: Int = cutoutLayer.bitmap.width
                val newViewHeight: Int = cutoutLayer.bitmap.height
                // Matches the width when the old footprint is relatively wider, otherwise the
                // height. Example: a 400x300 bitmap at scale 0.5 has a 200x150 footprint. A new
                // 800x800 bitmap gives 200/150 = 1.33 > 1, so ratioScale = 200/800 = 0.25 and
                // finalScale = 0.25/0.5 = 0.5.
                val ratioScale = if (originViewWidth / originViewHeight > newViewWidth.toFloat() / newViewHeight) {
                    originViewWidth / newViewWidth
                } else {
                    originViewHeight / newViewHeight
                }

                val finalScale = ratioScale / scale

                layerView.layer = cutoutLayer
                // postScale multiplies onto the existing matrix, which is why the target scale is
                // divided by the current scale first.
                layerView.matrix.postScale(finalScale, finalScale)

                // move the scaled layer back to its previous anchor point
                var deltaX = 0f
                var deltaY = 0f
                // The first two entries are the x and y of the first mapped point. The difference
                // from startPoint is applied as a post-translation.
                val rectF = layerView.getMappedPoints(layerView.matrix)
                deltaX += layerView.startPoint.x - rectF[0]
                deltaY += layerView.startPoint.y - rectF[1]
                layerView.matrix.postTranslate(deltaX, deltaY)

                // Bounds are refreshed before the state and the redraw, so the parent draws the
                // new geometry.
                layerView.updateBounds()

                layerView.refreshState()

                layerView.parentView.invalidate()
            } else {
                // With no current layer there is nothing to resize, so the result is added as a
                // layer instead.
                binding.transformView.addLayer(cutoutLayer, false, false)
            }
        }
        cutoutProgress?.run {
            container.removeView(loadingBinding.root)
            cutoutProgress = null
        }
    }

    /**
     * History is saved only for user drags, so programmatic slider updates create no undo steps.
     * Tab 0 sets brightness and any other tab sets saturation. Events are logged only for user
     * input.
     */
    override fun onSliderChanged(value: Int, tabIndex: Int, fromUser: Boolean) {
        binding.transformView.apply {
            if (fromUser) {
                saveHistory(true)
            }

            val layerView = currentLayer
            if (layerView != null) {
                if (tabIndex == 0) {
                    layerView.layer.brightness = value
                } else {
                    layerView.layer.saturation = value
                }
                layerView.parentView.invalidate()
            }

            if (fromUser) {
                LogHelper.getInstance()
                if (tabIndex == 0) {
                    LogUploadManager.getInstance().logEvent("touch_brightness")
                } else {
                    LogUploadManager.getInstance().logEvent("touch_saturation")
                }
            }
        }
    }

    override fun getTemplateData(): TemplateChildItem? = templateData

    /**
     * tabIndex is not used. Progress updates pass each layer to the overlay's progress view, and
     * failures switch the overlay to its error state.
     */
    override fun startCutout(tabIndex: Int) {
        viewModel.startCutout(
            imageUri!!, {
                cutoutProgress?.loadingBinding?.progressView?.updateLayer(it)
            }, {
                cutoutProgress?.showError(true)
            })
    }

    override fun onCloseCutout() {
        this@CutoutActivity.finishPager()
    }

    override fun onReplaceImage() {
        startActivityForResult(target = PhotoWallActivity::class.java)
    }

    /**
     * Launches through photoWallLauncher with a right-to-left slide.
     */
    private fun startActivityForResult(target: Class<*>) {
        photoWallLauncher.launch(Intent(this@CutoutActivity, target))
        this@CutoutActivity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
    }

    /**
     * Does nothing while finishing. commitAllowingStateLoss keeps a commit after the state is
     * saved from throwing, at the risk of losing that change.
     */
    private fun showFragment(fragment: Fragment) {
        if (isFinishing) {
            return
        }

        // Replaces the single menu container and adds the change to the back stack.
        supportFragmentManager.beginTransaction().run {
            addToBackStack(null)
            replace(R.id.menuContainer, fragment)
            commitAllowingStateLoss()
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Menus other than the background menu get the compact panel right away.
        if (fragment != changeBackgroundFragment) {
            setBottomPanelVisible(false)
        }

        // Only the background menu gets the tall panel, set on a later pass after the compact
        // sizing.
        binding.root.post {
            if (fragment == changeBackgroundFragment) {
                setBottomPanelVisible(true)
            }
        }
    }

    /**
     * When visible, the sheet is sized to nearly the full root height. When hidden, it is sized to
     * the menu bar plus 20dp. Both paths collapse the sheet.
     */
    override fun setBottomPanelVisible(visible: Boolean) {
        if (visible) {
            binding.sheetIndicator.visibility = View.VISIBLE

            val totalHeight = binding.root.height
            val bottomBarHeight = getStatusBarHeight(applicationContext)

            // Example: a 2200px root with a bottomBarHeight of 80 at density 3 gives 4dp = (12 +
            // 0.5).toInt() = 12, so the height is 2200 - 80 - 12 = 2108.
            val contentHeight = totalHeight - bottomBarHeight - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
            binding.bottomSheetLayout.layoutParams.height = contentHeight

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.coordinatorLayout.requestLayout()
        } else {
            binding.sheetIndicator.visibility = View.INVISIBLE

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val contentHeight = binding.bottomMenuLayout.height
            // Example: a 150px bottomMenuLayout at density 3 becomes 150 + 60 = 210.
            val newHeight = contentHeight + (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()

            val params = binding.bottomSheetLayout.layoutParams
            params.height = newHeight
            binding.bottomSheetLayout.layoutParams = params
        }
    }

    /**
     * Asks for storage permission, then has transformView write the image. The callback closes the
     * save sheet if it is attached and then logs the settings that were used.
     */
    override fun saveImage(isHD: Boolean, isJpg: Boolean) {
        checkPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            binding.transformView.saveImageToLocal(isHD, isJpg) {
                saveImageSheet?.takeIf { it.isAdded }?.let {
                    it.dismissAllowingStateLoss()
                    saveImageSheet = null
                }

                binding.transformView.apply {
                    LogHelper.getInstance()
                    val logMap = HashMap<String, String>().apply {
                        this["click_Save"] = "1"

                        var logBackground = logBackground
                        var logMask = ""
                        // A colour background is logged under the fixed value "color", and the
                        // known hex value is mapped to a label sent under _color_. An unlisted
                        // colour keeps an empty label, so _color_ is left out.
                        if (logBackground.startsWith("color")) {
                            logMask = when (logBackground) {
                                "color#FF9A0012" -> "红1"
                                "color#FFD53D0F" -> "红2"

                                "color#FF6976F6" -> "紫1"
                                "color#FF4B3FB5" -> "紫2"
                                "color#FF2B008D" -> "紫3"
                                "color#FFB6A1CF" -> "紫4"
                                "color#FF7E46F6" -> "紫5"
                                "color#FF522AAD" -> "紫6"

                                "color#FF69AFF6" -> "蓝1"
                                "color#FF2274E4" -> "蓝2"
                                "color#FF004797" -> "蓝3"

                                "color#FFA2D791" -> "绿1"
                                "color#FF8BC24A" -> "绿2"
                                "color#FF4CA150" -> "绿3"
                                "color#FF009788" -> "绿4"

                                "color#FFEAEAEA" -> "灰1"
                                "color#FF9D9D9D" -> "灰2"

                                "color#FFFEC107" -> "黄3"
                                "color#FFFFDBA4" -> "黄2"
                                "color#FFFD9800" -> "黄1"
                                "color#FFFFEB3C" -> "黄4"

                                "color#FFFFFFFF" -> "白"
                                "color#FF000000" -> "黑"
                                "color#00000000" -> "透"
                                else -> logMask
                            }
                            logBackground = "color"
                        }
                        this["_background_"] = logBackground
                        this["_size_"] = logCalneMex
                        this["_saturation_"] = logSaturation
                        this["_brightness_"] = logBrightness
                        this["_type_"] = if (isJpg) "j" else "p"
                        if (logMask.isNotEmpty()) {
                            this["_color_"] = logMask
                        }
                    }
                    LogUploadManager.getInstance().logEvents(logMap)
                }
            }
        })
    }

    /**
     * On Google Play, a still-open save sheet is dismissed if the user came back from VipActivity
     * without becoming VIP. On other channels, returning as a VIP retries the HD save. The flag is
     * cleared only when its branch acts.
     */
    override fun onResume() {
        super.onResume()
        if (ChannelHelper.getChannel(ContextProvider.getInstance().getContext()) == "chn-googleplay") {
            if (saveImageSheet != null && saveImageSheet!!.isAdded && !VipManager.getInstance().isVip() && needsVipRecheck) {
                saveImageSheet?.dismissAllowingStateLoss()
                needsVipRecheck = false
            }
        } else {
            if (VipManager.getInstance().isVip() && needsVipRecheck) {
                saveImage(true, false)
                needsVipRecheck = false
            }
        }
    }

    /**
     * Shows the progress overlay on the root for imageUri and then starts the cutout. renovateType
     * is 0 for the first cutout and 1 after a replacement.
     */
    private fun addLoadingView(renovateType: Int = 0) {
        cutoutProgress = CutoutLoadingHelper(this@CutoutActivity, renovateType, binding.root as ViewGroup, this@CutoutActivity)
        cutoutProgress?.showProgress(imageUri!!)
        startCutout(renovateType)
    }
}
