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
import adapter2.BatchEnhanceAdapter
import app.analytics.EventTracker
import blur.DefaultBlurAlgorithm
import ext.finishWithAnimation
import ext.setVisible
import app.batch.EnhanceImage
import kotlinx.coroutines.launch
import listener.BatchEnhanceListener
import media.saveBitmap
import app.cutout.model.BatchEnhanceItem
import model.EnhanceModel
import app.util.ArouterNavigator
import app.cutout.dialog.BatchQuitDialog
import quitdialog.BatchQuitListener
import result.MultiImageResult
import savedialog.SaveSettingsDialog
import savedialog.SaveSettingsListener
import cutout.repository.AppStateHolder
import util.formatDate
import util.getUriDisplayName
import app.enhance.PhotoEnhanceViewModel2
import app.vip.VipManager
import ai.dialog.ConfirmDialog
import vipdialog.DialogCallback
import vipdialog.UnlockVipCallback
import ai.dialog.UnlockVipDialog
import java.util.UUID

@Route(path = "/cutout/BatchEnhanceActivity")
class BatchEnhanceActivity :
    BaseActivity<CutoutActivityBatchEnhanceBinding>(CutoutActivityBatchEnhanceBinding::inflate),
    View.OnClickListener,
    BatchEnhanceListener,
    BatchQuitListener,
    DialogCallback,
    UnlockVipCallback,
    SaveSettingsListener {
    private val viewModel by viewModels<PhotoEnhanceViewModel2>()

    private var currentModel: EnhanceModel = EnhanceModel.SUPER_HD

    private var lastBasicModel: EnhanceModel = EnhanceModel.UNIVERSE
    private var lastAdvancedModel: EnhanceModel = EnhanceModel.SUPER_HD

    private var isBasicMode = false

    private val adapter by lazy { BatchEnhanceAdapter(this) }

    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.modelContainer)
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                adapter.notifyDataSetChanged()
            }
        }

    private var pendingSaveAfterAd = false
    private var pendingExport = false
    private var pendingDialogDismiss = false

    private var unlockDialog: UnlockVipDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        val images = intent.extras?.let {
            BundleCompat.getParcelableArrayList(it, "key_multi_images", Uri::class.java)
        }
        if (images.isNullOrEmpty()) {
            finishWithAnimation()
            return
        }

        binding.customSizeBlurView
            .setupWith(binding.rootView)
            .setFrameClearDrawable(binding.rootView.background)
            .setBlurAlgorithm(DefaultBlurAlgorithm(this))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        binding.clickListener = this

        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is UnlockVipDialog) {
                unlockDialog = fragment
            }
        }

        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        updateTabColors(isBasicMode)
        binding.basicModelRg.setVisible(isBasicMode)
        binding.advancedModelRg.setVisible(!isBasicMode)
        updateModelRadio()
        updateModelDesc()
        updateProcessButton()

        binding.basicModelRg.setOnCheckedChangeListener { _, checkedId ->
            currentModel = when (checkedId) {
                R.id.universeRb -> EnhanceModel.UNIVERSE
                R.id.textRb -> EnhanceModel.TEXT
                else -> EnhanceModel.ANIME
            }
            updateModelDesc()
            updateProcessButton()
        }

        binding.advancedModelRg.setOnCheckedChangeListener { _, checkedId ->
            currentModel = when (checkedId) {
                R.id.hdRb -> EnhanceModel.HD
                R.id.damageRepairRb -> EnhanceModel.DAMAGE_REPAIR
                else -> EnhanceModel.SUPER_HD
            }
            updateModelDesc()
            updateProcessButton()
        }

        val items = images.mapIndexed { index, uri ->
            BatchEnhanceItem(UUID.randomUUID().toString(), uri, index, 1)
        }

        binding.batchRecycler.adapter = adapter
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()

        viewModel.loadPreviews(items, adapter.itemHeight)

        if (!VipManager.getInstance().hasQuota(0)) {
            UnlockVipDialog().show(supportFragmentManager, "")
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collect { result ->
                    when (result) {
                        is MultiImageResult.Idle -> {}
                        is MultiImageResult.ItemPreview -> {
                            val progress = result.progress
                            val data = result.data as EnhanceImage?
                            adapter.updateItemBitmap(data?.bitmap, result.index, progress)
                            binding.processTipsTv.setVisible(progress == 0)
                        }

                        is MultiImageResult.ShowTips -> {
                            binding.root.post {
                                binding.processTipsTv.setVisible(true)
                            }
                        }

                        is MultiImageResult.ItemResult -> {
                            adapter.updateItemResult(
                                result.data as EnhanceImage?,
                                isPro = false,
                                enhanceType = currentModel.code
                            )
                        }

                        is MultiImageResult.HideTips -> {
                            binding.saveIv.setVisible(true)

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

    override fun onCancelled(dialog: DialogFragment, id: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onSelected(dialog: DialogFragment, which: Int) {
        dialog.dismissAllowingStateLoss()
        ArouterNavigator.navigateToPurchase(this, 3705)
    }

    override fun onConfirm() {
        finishWithAnimation()
    }

    override fun onUrisSelected(uris: List<Uri>) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                if (adapter.items.isNotEmpty()) {
                    val dialog = BatchQuitDialog()
                    dialog.show(supportFragmentManager, "")
                } else {
                    finishWithAnimation()
                }
            }

            R.id.saveIv -> {
                EventTracker.getInstance().logEvent(
                    mapOf(
                        "click_BatchFixBlur_Export" to "1",
                        "_source_" to (adapter.getCompletedItems().firstOrNull()?.enhanceType
                            ?: currentModel.code).toString()
                    )
                )
                if (VipManager.getInstance().hasQuota(0)) {
                    if (VipManager.getInstance().vipAvailable()) {
                        openSaveDialog()
                    } else {
                        val remaining = VipManager.getInstance().getVipDurationMillis()
                        val missing = adapter.getCompletedItems().count { !it.isCompleted }
                        // Each item whose points are not yet consumed costs 2 points
                        if (remaining < missing * 2) {
                            ConfirmDialog.Builder().run {
                                activity = this@BatchEnhanceActivity
                                title = getString(BaseR.string.key_less_vip_points)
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
                    EventTracker.getInstance().logEvent("click_fixblur_save")
                    ArouterNavigator.navigateToPurchase(this, 1901)
                    pendingSaveAfterAd = true
                }
            }

            R.id.continueBtn -> {
                if (VipManager.getInstance().hasQuota(0)) {
                    binding.continueBtn.setVisible(false)
                    processImages()
                } else {
                    ArouterNavigator.navigateToPurchase(this, 1902)
                    pendingDialogDismiss = true
                }
            }

            R.id.basicTabTv -> setBasicMode(true)

            R.id.advancedTabTv -> setBasicMode(false)

            R.id.processBtn -> {
                EventTracker.getInstance().logEvent(
                    mapOf(
                        "click_BatchFixBlur_Model" to "1",
                        "_source_" to currentModel.code.toString()
                    )
                )
                if (VipManager.getInstance().hasQuota(0)) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    processImages()
                } else {
                    UnlockVipDialog().show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun processItem(item: BatchEnhanceItem, index: Int) {
        adapter.updateItemBitmap(item.preview, index, 0)
        viewModel.processSingleImage(
            applicationContext,
            item.uri,
            adapter.itemHeight,
            {
                item.result = it
            }
        ) {
            adapter.updateItemProgress(index, it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun processImages() {
        val items = adapter.items
        if (items.isEmpty()) return

        items.forEach {
            it.status = 0
            it.enhanceType = currentModel.code
        }
        adapter.notifyDataSetChanged()

        if (currentModel.isBatch) {
            viewModel.batchStartEnhance(this, items, currentModel.code)
        } else if (currentModel == EnhanceModel.SUPER_HD || currentModel == EnhanceModel.HD) {
            viewModel.batchEnhanceScalePro(this, items, adapter.itemHeight, currentModel.code)
        } else if (currentModel == EnhanceModel.DAMAGE_REPAIR) {
            viewModel.batchDamageRepair(this, items, adapter.itemHeight)
        }
    }

    private fun openSaveDialog() {
        val prefix = formatDate(4, "", System.currentTimeMillis())
        val completedItems = adapter.getCompletedItems()
        val imageInfo = SaveFileInfo(
            true,
            1,
            images = completedItems.mapIndexed { index, item ->
                val suffix = if (completedItems.size > 1) {
                    "_${index + 1}"
                } else ""
                val fileName = "$prefix$suffix"
                val originName = getUriDisplayName(applicationContext, item.uri)
                FileName(fileName, originName, 0, 0)
            }
        )

        val dialog = SaveSettingsDialog()
        val bundle = Bundle().apply {
            putParcelable("imageInfo", imageInfo)
            putInt("saveFrom", 3)
        }

        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
        binding.root.postDelayed({
            binding.customSizeBlurView.setVisible(true)
        }, 200)
    }

    private fun setBasicMode(isBasic: Boolean) {
        if (isBasicMode == isBasic) return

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

    private fun updateModelRadio() {
        when (currentModel) {
            EnhanceModel.UNIVERSE -> binding.basicModelRg.check(R.id.universeRb)
            EnhanceModel.TEXT -> binding.basicModelRg.check(R.id.textRb)
            EnhanceModel.ANIME -> binding.basicModelRg.check(R.id.animeRb)
            EnhanceModel.SUPER_HD -> binding.advancedModelRg.check(R.id.superHdRb)
            EnhanceModel.HD -> binding.advancedModelRg.check(R.id.hdRb)
            EnhanceModel.DAMAGE_REPAIR -> binding.advancedModelRg.check(R.id.damageRepairRb)
        }
    }

    private fun updateModelDesc() {
        val descRes = when (currentModel) {
            EnhanceModel.UNIVERSE -> BaseR.string.key_enhance_model_universe_desc
            EnhanceModel.TEXT -> BaseR.string.key_enhance_model_text_desc
            EnhanceModel.ANIME -> BaseR.string.key_enhance_model_anime_desc
            EnhanceModel.SUPER_HD -> BaseR.string.key_enhance_model_super_hd_desc
            EnhanceModel.HD -> BaseR.string.key_enhance_model_hd_desc
            EnhanceModel.DAMAGE_REPAIR -> BaseR.string.key_enhance_model_damage_repair_desc
        }
        binding.modelDescTv.setText(descRes)

        val arrowPosition = when (currentModel) {
            EnhanceModel.UNIVERSE -> 0
            EnhanceModel.TEXT -> 1
            EnhanceModel.ANIME -> 2
            EnhanceModel.SUPER_HD -> 0
            EnhanceModel.HD -> 1
            EnhanceModel.DAMAGE_REPAIR -> 2
        }
        binding.tipsLayout.setArrowPosition(arrowPosition)
    }

    private fun updateProcessButton() {
        val price = when (currentModel) {
            EnhanceModel.UNIVERSE, EnhanceModel.TEXT, EnhanceModel.ANIME -> {
                binding.processBtn.setPoints("", false)
                return
            }

            EnhanceModel.SUPER_HD -> "5"
            EnhanceModel.HD -> "4"
            EnhanceModel.DAMAGE_REPAIR -> {
                if (AppConfig.distribution().isMainland()) "15" else "10"
            }
        }
        binding.processBtn.setPoints(price, true)
    }

    override fun openPhotoEnhance(item: BatchEnhanceItem, position: Int) {
        AppStateHolder.getInstance().selectedItem = item
        val intent = Intent(this, PhotoEnhanceActivity::class.java).apply {
            putExtra("key_function", 3)
            val isPointConsumed = adapter.items.getOrNull(position)?.isCompleted ?: false
            putExtra("key_is_point_consumed", isPointConsumed)
            putExtra("key_enhance_type", item.enhanceType)
        }
        resultLauncher.launch(intent)
        overridePendingTransition(
            CommonR.anim.page_slide_in_right,
            CommonR.anim.page_slide_out_left
        )
    }

    override fun isAllCompleted(): Boolean {
        return adapter.getCompletedItems().all { it.isCompleted }
    }

    override fun getRequiredPoints(): Int {
        return adapter.getCompletedItems().count { !it.isCompleted } * 2
    }

    override fun markAllCompleted() {
        adapter.getCompletedItems().forEach { it.isCompleted = true }
        pendingExport = true
    }

    override fun saveImages(imageInfo: SaveFileInfo): List<Uri>? {
        val images = imageInfo.images
        val items = adapter.getCompletedItems()
        if (images == null || images.size != items.size) return null

        val uris = ArrayList<Uri>()
        items.forEachIndexed { index, item ->
            val bitmap = item.result ?: return@forEachIndexed
            val fileName = images[index]
            val isJpg = imageInfo.extensionType == 1
            val ext = if (isJpg) ".jpg" else ".png"
            val name = if (imageInfo.keepOriginName) fileName.originName else fileName.name
            uris.add(saveBitmap(this, bitmap, name + ext, isJpg))
        }
        return uris
    }

    override fun openLogin() {
        ArouterNavigator.navigateToPurchase(this, 1901)
    }

    override fun onAction(dialog: UnlockVipDialog, viewId: Int) {
        EventTracker.getInstance().logEvent(
            hashMapOf(
                "click_fixblur_save" to "1",
                "click_fixblur_upgrateNow" to "1",
            )
        )
        unlockDialog = dialog
        ArouterNavigator.navigateToPurchase(this, 1900)
        pendingDialogDismiss = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClose() {}

    override fun onDismiss() {}

    override fun getPreviewBitmap(): Bitmap? = null

    override fun hideBlurView() {
        binding.customSizeBlurView.setVisible(false)
    }

    override fun resolveFileUri(
        fileName: String,
        keepExtension: Boolean,
        isTemp: Boolean
    ): Uri? = null

    override fun onDestroy() {
        super.onDestroy()
        AppStateHolder.getInstance().selectedItem = null
    }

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
        if (pendingSaveAfterAd) {
            if (VipManager.getInstance().hasQuota(0)) {
                openSaveDialog()
            }
            pendingSaveAfterAd = false
        }
        if (pendingDialogDismiss) {
            if (VipManager.getInstance().hasQuota(0)) {
                val dialog = unlockDialog
                if (dialog != null && dialog.isAdded) {
                    unlockDialog?.dismissAllowingStateLoss()
                    unlockDialog = null
                }
            }
            pendingDialogDismiss = false
        }
    }
}
