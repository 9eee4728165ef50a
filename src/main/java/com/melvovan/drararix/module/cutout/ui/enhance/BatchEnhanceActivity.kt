/*
 * Shows a batch of picked images in a list, lets the user choose an enhancement model in a bottom
 * sheet, runs the batch through BatchEnhanceViewModel and exports the finished images through a
 * save settings sheet. Image Uris arrive in the intent; initView fills the adapter and starts
 * preview loading, and observeViewModel turns stateFlow events into row updates and tip
 * animations. currentModel is the shared selection: the tab and radio handlers write it, and
 * processImages, the row updates and analytics read it. Export and processing are gated by
 * VipManager quota, subscription and points; flags set before opening the VIP page are consumed in
 * onResume when the user returns.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.R as CommonR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchEnhanceBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cutout.adapter2.BatchEnhanceAdapter
import app.analytics.EventTracker
import blur.BlurAlgorithm
import app.providers.ActivityNavigator
import app.providers.setVisible
import app.ai.model.EnhanceBitmaps
import kotlinx.coroutines.launch
import app.cutout.listener.ItemActionListener
import app.bitmap3.BitmapHelper
import app.cutout4.BatchEnhanceItem
import app.cutout4.ImageType
import app.util.ArouterNavigator
import cutout.dialog.BatchQuitDialog
import app.cutout.dialog.DialogCallback
import app.cutout.enhance.DefaultSaveActionListener
import app.cutout.enhance.ImageSaveSettingsSheet
import result.MultiImageResult
import cutout.repository.AppStateHolder
import app.file.timestampName
import app.common.util.MediaFiles
import app.enhance.BatchEnhanceViewModel
import app.enhance.batchDamageRepair
import app.enhance.batchEnhanceScalePro
import app.enhance.batchStartEnhance
import app.enhance.loadPreviews
import app.enhance.processSingleImage
import app.vip.VipManager
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import java.util.UUID

@Route(path = "/cutout/BatchEnhanceActivity")
class BatchEnhanceActivity :
    BaseActivity<CutoutActivityBatchEnhanceBinding>(CutoutActivityBatchEnhanceBinding::inflate),
    View.OnClickListener,
    ItemActionListener,
    DialogCallback,
    AgreeDialogListener,
    CloseListener {
    private val viewModel by viewModels<BatchEnhanceViewModel>()

    /**
     * The selected model. It starts as SUPER_HD to match the advanced tab that opens first,
     * because isBasicMode starts false.
     */
    private var currentModel: ImageType = ImageType.SUPER_HD

    /**
     * One remembered model per tab, so switching tabs restores the earlier pick. For example,
     * choose ANIME on basic, switch to advanced, then switch back and ANIME is selected again.
     */
    private var lastBasicModel: ImageType = ImageType.UNIVERSE
    private var lastAdvancedModel: ImageType = ImageType.SUPER_HD

    private var isBasicMode = false

    private val adapter by lazy { BatchEnhanceAdapter(this) }

    /**
     * Lazy, so the sheet behavior is looked up on first use in initView, when binding already
     * exists.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.modelContainer)
    }

    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started. On RESULT_OK every row is redrawn so that changes made through the shared selected
     * item in PhotoEnhanceActivity become visible.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                adapter.notifyDataSetChanged()
            }
        }

    /**
     * Each flag is set just before the VIP page opens and is read and cleared in onResume: save
     * after returning, export already paid for, or dismiss the unlock dialog.
     */
    private var pendingSaveAfterAd = false
    private var pendingExport = false
    private var pendingDialogDismiss = false

    /**
     * Filled by the attach listener and by onAction, so that onResume can dismiss the dialog once
     * quota is available.
     */
    private var unlockDialog: UnlockVipDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        val images = intent.extras?.let {
            BundleCompat.getParcelableArrayList(it, "key_multi_images", Uri::class.java)
        }
        // With no images nothing else is set up and the screen closes at once.
        if (images.isNullOrEmpty()) {
            ActivityNavigator.finishWithAnimation(this)
            return
        }

        // Blurs the content behind the save sheet. openSaveDialog shows it, and hideBlurView hides
        // it when the sheet is cancelled.
        binding.customSizeBlurView
            .setupWith(binding.rootView)
            .setFrameClearDrawable(binding.rootView.background)
            .setBlurAlgorithm(BlurAlgorithm(this))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        binding.clickListener = this

        // The attach listener also catches an UnlockVipDialog that the fragment manager recreates,
        // so its listener and reference are restored.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is UnlockVipDialog) {
                unlockDialog = fragment
                fragment.listener = this
            }
        }

        // The sheet cannot be dragged away. Only processBtn hides it, by setting STATE_HIDDEN, and
        // skipCollapsed sends it from expanded straight to hidden.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        updateTabColors(isBasicMode)
        binding.basicModelRg.setVisible(isBasicMode)
        binding.advancedModelRg.setVisible(!isBasicMode)
        // The radio is checked before the change listeners below are attached, so this initial
        // check does not run them.
        updateModelRadio()
        updateModelDesc()
        updateProcessButton()

        // Any id other than the first two maps to ANIME, including the -1 a cleared group reports.
        binding.basicModelRg.setOnCheckedChangeListener { _, checkedId ->
            currentModel = when (checkedId) {
                R.id.universeRb -> ImageType.UNIVERSE
                R.id.textRb -> ImageType.TEXT_ENHANCE
                else -> ImageType.ANIME
            }
            updateModelDesc()
            updateProcessButton()
        }

        binding.advancedModelRg.setOnCheckedChangeListener { _, checkedId ->
            currentModel = when (checkedId) {
                R.id.hdRb -> ImageType.HD
                R.id.damageRepairRb -> ImageType.DAMAGE_REPAIR
                else -> ImageType.SUPER_HD
            }
            updateModelDesc()
            updateProcessButton()
        }

        // Each row gets a fresh random UUID as its id and keeps its position in the picked list.
        val items = images.mapIndexed { index, uri ->
            BatchEnhanceItem(UUID.randomUUID().toString(), uri, index, 1)
        }

        binding.batchRecycler.adapter = adapter
        // The list is cleared before filling, so a second initView does not duplicate rows.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()

        // The row height is passed so previews can be sized for the list. Results come back as
        // ItemPreview events.
        viewModel.loadPreviews(items, adapter.itemHeight)

        // Without quota the unlock dialog opens at once. processBtn checks quota again before any
        // processing.
        if (!VipManager.getInstance().hasQuota(0)) {
            UnlockVipDialog().show(supportFragmentManager, "")
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so results still land while
            // it is stopped. Collection is cancelled on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collect { result ->
                    when (result) {
                        is MultiImageResult.Idle -> {}
                        is MultiImageResult.ItemPreview -> {
                            val progress = result.progress
                            val data = result.data as EnhanceBitmaps?
                            adapter.updateItemResult(data?.srcBitmap, result.index, progress)
                            // The processing tip shows only while this row's progress is 0.
                            binding.processTipsTv.setVisible(progress == 0)
                        }

                        is MultiImageResult.ShowTips -> {
                            binding.root.post {
                                binding.processTipsTv.setVisible(true)
                            }
                        }

                        is MultiImageResult.ItemResult -> {
                            // Tags the result with the model selected when the result arrives.
                            adapter.updateItemState(
                                result.data as EnhanceBitmaps?,
                                false,
                                currentModel.value
                            )
                        }

                        is MultiImageResult.HideTips -> {
                            binding.saveIv.setVisible(true)

                            // The height is read when the event arrives. The tip slides up by its
                            // own height while fading: with a height of 48 px it ends at
                            // translationY -48, and at fraction 0.5 its alpha is 0.5. It is hidden
                            // once the animation ends.
                            val tipsHeight = binding.processTipsTv.height

                            binding.processTipsTv.animate()
                                .translationY(-tipsHeight.toFloat())
                                .setDuration(300L)
                                .setUpdateListener { animation ->
                                    binding.processTipsTv.alpha = 1 - animation.animatedFraction
                                }
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.processTipsTv.setVisible(false)
                                    }
                                })
                                .start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Negative button of the points ConfirmDialog, which is wired to this activity in
     * onFragmentAttached.
     */
    override fun onDisagree(dialog: DialogFragment, id: Int) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Positive button of the points dialog. It opens the VIP page with source 3705.
     */
    override fun onAgree(dialog: DialogFragment, which: Int) {
        dialog.dismissAllowingStateLoss()
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3705))
    }

    /**
     * Confirmation from BatchQuitDialog, whose callback is this activity. It closes the screen.
     */
    override fun onConfirm() {
        ActivityNavigator.finishWithAnimation(this)
    }

    fun onUrisSelected(uris: List<Uri>) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                // While rows exist, leaving needs confirmation through BatchQuitDialog.
                if (adapter.items.isNotEmpty()) {
                    val dialog = BatchQuitDialog()
                    dialog.show(supportFragmentManager, "")
                } else {
                    ActivityNavigator.finishWithAnimation(this)
                }
            }

            R.id.saveIv -> {
                // The analytics source is the model of the first processed item, falling back to
                // the model currently selected.
                EventTracker.sendParams(
                    mapOf(
                        "click_BatchFixBlur_Export" to "1",
                        "_source_" to (adapter.getProcessedItems().firstOrNull()?.enhanceType
                            ?: currentModel.value).toString()
                    )
                )
                // Subscribers save directly. Other users with quota must have enough points. Users
                // without quota save only if markAllCompleted has already run; otherwise they are
                // sent to the VIP page, and onResume retries the save.
                if (VipManager.getInstance().hasQuota(0)) {
                    if (VipManager.getInstance().isSubscribed) {
                        openSaveDialog()
                    } else {
                        // For example, 3 unpaid items need 6 points, so a remaining value of 5
                        // opens the shortage dialog instead of saving.
                        val remaining = VipManager.getInstance().getTotalDuration()
                        val missing = adapter.getProcessedItems().count { !it.isDeduct }
                        // Each item whose points are not yet consumed costs 2 points
                        if (remaining < missing * 2) {
                            // Once attached, onFragmentAttached sets this activity as the dialog's
                            // listener, which routes the buttons to onAgree and onDisagree.
                            ConfirmDialog.Builder().run {
                                activity = this@BatchEnhanceActivity
                                message = getString(BaseR.string.key_less_vip_points)
                                negativeText = getString(BaseR.string.key_cancel)
                                positiveText = getString(BaseR.string.key_purchase)
                                show()
                            }
                        } else {
                            openSaveDialog()
                        }
                    }
                } else if (pendingExport) {
                    openSaveDialog()
                } else {
                    EventTracker.trackEvent("click_fixblur_save")
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 1901))
                    pendingSaveAfterAd = true
                }
            }

            R.id.continueBtn -> {
                // With quota the continue button hides and the whole batch is processed again with
                // the current model. Otherwise the VIP page opens and onResume handles the return.
                if (VipManager.getInstance().hasQuota(0)) {
                    binding.continueBtn.setVisible(false)
                    processImages()
                } else {
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 1902))
                    pendingDialogDismiss = true
                }
            }

            R.id.basicTabTv -> setBasicMode(true)

            R.id.advancedTabTv -> setBasicMode(false)

            R.id.processBtn -> {
                EventTracker.sendParams(
                    mapOf(
                        "click_BatchFixBlur_Model" to "1",
                        "_source_" to currentModel.value.toString()
                    )
                )
                if (VipManager.getInstance().hasQuota(0)) {
                    // The model sheet is hidden before the batch starts.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    processImages()
                } else {
                    UnlockVipDialog().show(supportFragmentManager, "")
                }
            }
        }
    }

    /** A failed picture tapped again: it is enhanced once more. */
    override fun onItemRemoved(item: BatchEnhanceItem, index: Int) {
        // Progress is reset to 0 so the row shows its source bitmap while it is processed again.
        adapter.updateItemResult(item.srcBitmap, index, 0)
        viewModel.processSingleImage(
            applicationContext,
            item.imageUri,
            adapter.itemHeight,
            {
                // The finished bitmap is stored on the item, where saveImages reads it. The
                // trailing lambda reports progress for the same row.
                item.enhanceBitmap = it
            }
        ) {
            adapter.updateItemResult(item.srcBitmap, index, it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun processImages() {
        // The adapter's own list is changed in place. An empty list starts nothing.
        val items = adapter.items
        if (items.isEmpty()) return

        // Every item is reset to state 0 and tagged with the model, which the export analytics and
        // PhotoEnhanceActivity read later.
        items.forEach {
            it.currentState = 0
            it.enhanceType = currentModel.value
        }
        adapter.notifyDataSetChanged()

        // Models marked isBasic go to batchStartEnhance without a row height. SUPER_HD and HD go
        // to batchEnhanceScalePro, and DAMAGE_REPAIR goes to batchDamageRepair.
        if (currentModel.isBasic) {
            viewModel.batchStartEnhance(this, items, currentModel.value)
        } else if (currentModel == ImageType.SUPER_HD || currentModel == ImageType.HD) {
            viewModel.batchEnhanceScalePro(this, items, adapter.itemHeight, currentModel.value)
        } else if (currentModel == ImageType.DAMAGE_REPAIR) {
            viewModel.batchDamageRepair(this, items, adapter.itemHeight)
        }
    }

    private fun openSaveDialog() {
        // All files share one timestamp prefix, and a numbered suffix is added only when there is
        // more than one. For example, 3 items give prefix_1, prefix_2 and prefix_3, while a single
        // item gives just prefix.
        val prefix = timestampName()
        val completedItems = adapter.getProcessedItems()
        val imageInfo = SaveFileInfo(
            true,
            1,
            images = completedItems.mapIndexed { index, item ->
                val suffix = if (completedItems.size > 1) {
                    "_${index + 1}"
                } else ""
                val fileName = "$prefix$suffix"
                // The source name is kept so saveImages can use it when the sheet chooses
                // keepOriginName.
                val originName = MediaFiles.resolveUriName(applicationContext, item.imageUri, false)
                FileName(fileName, originName, 0, 0)
            }
        )

        // The sheet's listener is attached in onFragmentAttached. The blur appears 200 ms after
        // the sheet is shown.
        val dialog = ImageSaveSettingsSheet.newInstance(imageInfo, 3)
        dialog.show(supportFragmentManager, "")
        binding.root.postDelayed({
            binding.customSizeBlurView.setVisible(true)
        }, 200)
    }

    private fun setBasicMode(isBasic: Boolean) {
        // Choosing the active tab again does nothing, so its remembered model is not overwritten.
        if (isBasicMode == isBasic) return

        // Saves the model of the tab being left, before isBasicMode changes.
        if (isBasicMode) {
            lastBasicModel = currentModel
        } else {
            lastAdvancedModel = currentModel
        }

        isBasicMode = isBasic
        updateTabColors(isBasic)
        binding.basicModelRg.setVisible(isBasic)
        binding.advancedModelRg.setVisible(!isBasic)

        currentModel = if (isBasic) lastBasicModel else lastAdvancedModel
        updateModelRadio()
        updateModelDesc()
        updateProcessButton()
    }

    private fun updateTabColors(isBasic: Boolean) {
        val colorPrimary = getColor(BaseR.color.colorPrimary)
        val grayColor = getColor(BaseR.color.color8C8B99)
        binding.basicTabTv.setTextColor(if (isBasic) colorPrimary else grayColor)
        binding.advancedTabTv.setTextColor(if (isBasic) grayColor else colorPrimary)
    }

    /**
     * Checks the radio in the group that owns the model. When a listener is attached, this sets
     * currentModel to the same value again and refreshes the description and button.
     */
    private fun updateModelRadio() {
        when (currentModel) {
            ImageType.UNIVERSE -> binding.basicModelRg.check(R.id.universeRb)
            ImageType.TEXT_ENHANCE -> binding.basicModelRg.check(R.id.textRb)
            ImageType.ANIME -> binding.basicModelRg.check(R.id.animeRb)
            ImageType.SUPER_HD -> binding.advancedModelRg.check(R.id.superHdRb)
            ImageType.HD -> binding.advancedModelRg.check(R.id.hdRb)
            ImageType.DAMAGE_REPAIR -> binding.advancedModelRg.check(R.id.damageRepairRb)
        }
    }

    private fun updateModelDesc() {
        val descRes = when (currentModel) {
            ImageType.UNIVERSE -> BaseR.string.key_enhance_model_universe_desc
            ImageType.TEXT_ENHANCE -> BaseR.string.key_enhance_model_text_desc
            ImageType.ANIME -> BaseR.string.key_enhance_model_anime_desc
            ImageType.SUPER_HD -> BaseR.string.key_enhance_model_super_hd_desc
            ImageType.HD -> BaseR.string.key_enhance_model_hd_desc
            ImageType.DAMAGE_REPAIR -> BaseR.string.key_enhance_model_damage_repair_desc
        }
        binding.modelDescTv.setText(descRes)

        // The arrow index follows the radio order inside each group, so both groups use 0 to 2.
        val arrowPosition = when (currentModel) {
            ImageType.UNIVERSE -> 0
            ImageType.TEXT_ENHANCE -> 1
            ImageType.ANIME -> 2
            ImageType.SUPER_HD -> 0
            ImageType.HD -> 1
            ImageType.DAMAGE_REPAIR -> 2
        }
        binding.tipsLayout.setArrowPosition(arrowPosition)
    }

    private fun updateProcessButton() {
        // Basic models return early and show no price. The other models show their price label on
        // the button, and the DAMAGE_REPAIR label depends on whether the distribution is mainland.
        val price = when (currentModel) {
            ImageType.UNIVERSE, ImageType.TEXT_ENHANCE, ImageType.ANIME -> {
                binding.processBtn.setDescCompoundDrawable("", false)
                return
            }

            ImageType.SUPER_HD -> "5"
            ImageType.HD -> "4"
            ImageType.DAMAGE_REPAIR -> {
                if (AppConfig.distribution().isMainland()) "15" else "10"
            }
        }
        binding.processBtn.setDescCompoundDrawable(price, true)
    }

    /** A finished picture tapped: photo enhance opens it, and hands its result back. */
    override fun onItemMoved(item: BatchEnhanceItem, position: Int) {
        // The tapped item is shared through AppStateHolder. onDestroy clears it.
        AppStateHolder.getInstance().selectedItem = item
        val intent = Intent(this, PhotoEnhanceActivity::class.java).apply {
            putExtra("key_function", 3)
            // The paid flag is read by position, and defaults to false when the position is
            // outside the list.
            val isPointConsumed = adapter.items.getOrNull(position)?.isDeduct ?: false
            putExtra("key_is_point_consumed", isPointConsumed)
            putExtra("key_enhance_type", item.enhanceType)
        }
        resultLauncher.launch(intent)
        overridePendingTransition(
            CommonR.anim.page_slide_in_right,
            CommonR.anim.page_slide_out_left
        )
    }

    /**
     * Also true when no item is processed, because all on an empty list is true.
     */
    fun isAllCompleted(): Boolean {
        return adapter.getProcessedItems().all { it.isDeduct }
    }

    fun getRequiredPoints(): Int {
        // Each unpaid processed item costs 2, so 4 unpaid items need 8 points.
        return adapter.getProcessedItems().count { !it.isDeduct } * 2
    }

    fun markAllCompleted() {
        // Everything counts as paid afterwards, and pendingExport lets a later export with no
        // quota skip the VIP page.
        adapter.getProcessedItems().forEach { it.isDeduct = true }
        pendingExport = true
    }

    /** Writes every finished picture to the gallery under the names and format the save sheet chose. */
    fun saveImages(imageInfo: SaveFileInfo): List<Uri>? {
        val images = imageInfo.images
        val items = adapter.getProcessedItems()
        // The names must line up one to one with getProcessedItems, in the order openSaveDialog
        // built them. A missing list or a size mismatch returns null.
        if (images == null || images.size != items.size) return null

        val uris = ArrayList<Uri>()
        items.forEachIndexed { index, item ->
            val bitmap = item.enhanceBitmap ?: return@forEachIndexed
            val fileName = images[index]
            // An extensionType of 1 saves as JPEG; any other value saves as PNG.
            val isJpg = imageInfo.extensionType == 1
            val ext = if (isJpg) ".jpg" else ".png"
            val name = if (imageInfo.keepOriginName) fileName.originName else fileName.name
            BitmapHelper.saveBitmapToGallery(this, bitmap, name + ext, isJpg)?.let { uris.add(it) }
        }
        return uris
    }

    fun openLogin() {
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 1901))
    }

    /**
     * The unlock dialog's action opens the VIP page with source 1900 and marks the dialog for
     * dismissal in onResume.
     */
    override fun onAction(dialog: UnlockVipDialog, viewId: Int) {
        EventTracker.sendParams(
            hashMapOf(
                "click_fixblur_save" to "1",
                "click_fixblur_upgrateNow" to "1",
            )
        )
        unlockDialog = dialog
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 1900))
        pendingDialogDismiss = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClose() {}

    fun onDismiss() {}

    /**
     * No preview bitmap is supplied for a batch save.
     */
    fun getPreviewBitmap(): Bitmap? = null

    fun hideBlurView() {
        binding.customSizeBlurView.setVisible(false)
    }

    /**
     * Always returns null, whatever arguments are passed.
     */
    fun resolveFileUri(
        fileName: String,
        keepExtension: Boolean,
        isTemp: Boolean
    ): Uri? = null

    /**
     * The save sheet's host part: points are charged for the pictures not yet paid for, after which
     * all count as paid; the pictures are then saved together.
     */
    private val saveListener = object : DefaultSaveActionListener() {
        // Each member only forwards to the activity methods above: the points check and count,
        // marking items paid, saving, and hiding the blur on cancel.
        override fun canSave(): Boolean = isAllCompleted()

        override fun getSaveCount(): Int = getRequiredPoints()

        override fun reset() = markAllCompleted()

        override fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>? = saveImages(saveFileInfo)

        override fun getPreviewBitmap(): Bitmap? = this@BatchEnhanceActivity.getPreviewBitmap()

        override fun onUrisSelected(uris: List<Uri>) = this@BatchEnhanceActivity.onUrisSelected(uris)

        override fun onCancel() = hideBlurView()
    }

    /**
     * Runs for each attached fragment, including ones the fragment manager restores, so the save
     * sheet, points dialog and quit dialog are always wired to this screen.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ImageSaveSettingsSheet -> fragment.listener = saveListener
            is ConfirmDialog -> fragment.listener = this
            is BatchQuitDialog -> fragment.callback = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared item so it does not outlive this screen.
        AppStateHolder.getInstance().selectedItem = null
    }

    /**
     * Top and bottom insets pad the content, and the bottom inset also pads the model sheet, so
     * neither sits under the system bars.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        with(binding) {
            contentLayout.setPadding(
                contentLayout.paddingLeft,
                insets.top,
                contentLayout.paddingRight,
                insets.bottom
            )
            modelContainer.setPadding(
                modelContainer.paddingLeft,
                modelContainer.paddingTop,
                modelContainer.paddingRight,
                insets.bottom
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // On return from the VIP page the save opens only if quota is now available. The flag is
        // cleared either way, so only one attempt is made.
        if (pendingSaveAfterAd) {
            if (VipManager.getInstance().hasQuota(0)) {
                openSaveDialog()
            }
            pendingSaveAfterAd = false
        }
        if (pendingDialogDismiss) {
            if (VipManager.getInstance().hasQuota(0)) {
                val dialog = unlockDialog
                // The dialog is dismissed only while still added, and the reference is dropped
                // afterwards.
                if (dialog != null && dialog.isAdded) {
                    unlockDialog?.dismissAllowingStateLoss()
                    unlockDialog = null
                }
            }
            pendingDialogDismiss = false
        }
    }
}
