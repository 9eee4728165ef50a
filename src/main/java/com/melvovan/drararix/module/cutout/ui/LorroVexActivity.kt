/*
 * Runs a batch cutout screen. The image URIs passed in the launching intent become list items
 * sized to a default canvas, and the view model processes them while a tips label shows progress.
 * Non-VIP users first see a purchase notice. Choosing to upgrade, or tapping save or continue
 * without VIP, opens the VIP screen and sets a pending flag that onResume acts on once VIP is
 * active. A bottom sheet hosts the size and background panels, and its height and state are
 * recomputed from the action layout height and the screen density. Preview and save data pass
 * through the shared BatchStore singleton.
 */
package com.melvovan.drararix.module.cutout.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.R as CommonR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding
import com.melvovan.drararix.module.main.export.data.TemplateChildItem
import analytics.Analytics
import appcontext.ContextProvider
import dialogs.BatchGuideDialog
import dialogs.BuyNoticeDialog
import dialogs.ClearDialog
import dialogs.ItemListener
import dialogs.SaveDialog
import dialogs.UpgradeListener
import ext.setVisible
import helper.closeActivity
import helper.runWithPermissions
import kotlinx.coroutines.launch
import kv.KvStore
import com.melvovan.drararix.module.cutout.ui.CutoutListener
import model.BatchItem
import model.TemplateItem
import panels.BackgroundFragment
import panels.SizeFragment
import provider.PreviewNavigator
import provider.SizeProvider
import provider.TemplateProvider
import recycler.BatchCutoutAdapter
import router.navigateTo
import store.BatchStore
import util.getStatusBarHeight
import viewmodel.LorroVexViewModel
import vip.VipManager
import vip.vipStateLiveData

/**
 * Acts as its own click listener, size and template provider, preview navigator and dialog
 * callback target, so the adapter and dialogs call back into this instance.
 */
@Route(path = "/cutout/LorroVexActivity")
class LorroVexActivity : BaseActivity<CutoutBatchActivityBinding>(CutoutBatchActivityBinding::inflate),
    View.OnClickListener, SizeProvider, TemplateProvider, PreviewNavigator,
    UpgradeListener, ItemListener {

    private val viewModel by viewModels<LorroVexViewModel>()

    private val sizeFragment by lazy { SizeFragment() }
    private val backgroundFragment by lazy { BackgroundFragment() }

    private val bottomSheetBehavior: ViewPagerBottomSheetBehavior<LinearLayoutCompat> by lazy {
        ViewPagerBottomSheetBehavior.from(binding.bottomLayout)
    }

    /**
     * Receives this activity for both constructor arguments. Its items list is what processing,
     * template application, saving and getCurrentCutSize all read and mutate.
     */
    private val adapter by lazy { BatchCutoutAdapter(this, this) }

    /**
     * Set just before opening the VIP screen, then consumed and cleared in onResume so the
     * deferred save or continue runs at most once per trip.
     */
    private var pendingSaveAll = false
    private var pendingContinue = false
    /**
     * Kept only so the notice dialog can be dismissed after the user returns as VIP.
     */
    private var upgradeDialog: DialogFragment? = null

    private val cutoutListener = object : CutoutListener {
        override fun onEffectSelected(index: Int) {
            // Index 0 clears the background without asking the view model to build one.
            if (index == 0) {
                adapter.updateBackground(0, null)
                return
            }
            val sizes = adapter.items
            // The first item's cut size stands for the whole batch, because updateAllSizes keeps
            // every item at one size. With an empty list the view model gets null.
            val size = if (sizes.isEmpty()) null else sizes[0].cutSize
            viewModel.createBackground(index, size) { preview ->
                adapter.updateBackground(index, preview)
            }
        }

        override fun onLayoutChanged(show: Boolean) {
            updateBottomLayout(show)
        }

        override fun onPanelCollapsed() {
            bottomSheetBehavior.setState(5)
        }

        override fun onSizeChanged(size: CutSize) {
            adapter.updateAllSizes(size)
        }

        override fun onImageSelected(uri: Uri) {
            viewModel.loadBackgroundImage(uri) { bitmap ->
                adapter.setBackgroundBitmap(bitmap)
            }
            // Collapses the sheet after an image is picked, while the bitmap loads asynchronously.
            bottomSheetBehavior.setState(4)
        }
    }

    /**
     * A RESULT_OK return from the preview screen goes straight to the save dialog. Any other
     * result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            SaveDialog().show(supportFragmentManager, "")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.isProcessing = true
        binding.isVip = VipManager.get().isVip()

        // Without extras or the image list, the method stops here: the recycler gets no adapter,
        // and the dialog and VIP observers are never registered.
        val bundle = intent.extras ?: return
        val imageList = bundle.getParcelableArrayList<Uri>("key_multi_images") ?: return
        binding.batchRecycler.adapter = adapter

        // Outside mainland distribution the default canvas is 2000x2000 px, and inside it is
        // 800x800 px with a localized platform label.
        val size = if (!AppConfig.distribution().isMainland) {
            CutSize(2000, 2000, 0, "2000x2000px", "Etsy", R.drawable.cutout_img_etsy)
        } else {
            val platform = ContextProvider.get().getContext().getString(BaseR.string.key_taobao)
            CutSize(800, 800, 0, "800x800px", platform, R.drawable.cutout_img_taobao)
        }

        // -1 asks for a default background preview. Each item starts with the default size in both
        // size slots and the shared preview.
        viewModel.createBackground(-1, size) { preview ->
            val items = imageList.mapIndexed { index, uri ->
                BatchItem(uri, index, size, size, 0, preview = preview)
            }

            // The list is replaced wholesale, so a repeated callback cannot duplicate items.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()

            // Non-VIP users get no processing here. It starts later through continueBtn or
            // onResume after an upgrade.
            if (VipManager.get().isVip()) {
                processItems(items)
            } else {
                Analytics.get().logEvent("expose_buyNotice")
                BuyNoticeDialog().show(supportFragmentManager, "")
            }
        }

        // Any BuyNoticeDialog that attaches, including one re-created by the fragment manager,
        // gets this activity as its upgrade listener.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BuyNoticeDialog) {
                fragment.setUpgradeListener(this)
            }
        }

        vipStateLiveData().observe(this) {
            binding.isVip = VipManager.get().isVip()
        }
    }

    override fun getColorHex(): String? {
        val colorValue = adapter.bgColor
        // Int.MIN_VALUE marks "no colour". Otherwise the value is masked to 32 unsigned bits and
        // printed as 8 hex digits, e.g. -1 becomes "#FFFFFFFF" and 0xFF00FF00 becomes "#FF00FF00".
        return if (colorValue == Int.MIN_VALUE) {
            null
        } else String.format("#%08X", 0xFFFFFFFF and colorValue.toLong())
    }

    override fun getCurrentCutSize(): CutSize? = adapter.items.firstOrNull()?.cutSize

    override fun getTemplateItem(): TemplateChildItem? {
        return null
    }

    override fun openPreview(item: TemplateItem, position: Int) {
        BatchStore.get().previewItem = item
        resultLauncher.launch(Intent(this@LorroVexActivity, LorroVexPreviewActivity::class.java))
        overridePendingTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
    }

    override fun applyTemplate(item: TemplateItem?) {
        item ?: return
        adapter.templateKey = item.key
        val info = item.toTemplateInfo()
        // Only items with a state above 0 take the template, and they are moved to state 1. Items
        // at 0 or below keep their current state and template.
        adapter.items
            .filter { it.state > 0 }
            .forEach { copy ->
                copy.state = 1
                copy.templateInfo = info
                copy.templateApplied = true
            }
        adapter.notifyDataSetChanged()
    }

    override fun removeItem(item: BatchItem, position: Int) {
        // Marks the item as state 0, then runs the cutout again for just this item. Layers arrive
        // through updateLayer, and the row is redrawn on the UI thread when the view model
        // finishes.
        adapter.updateStatus(position, 0)
        viewModel.cutoutItem(
            item, { layer, pos ->
                adapter.updateLayer(layer, pos)
            }, {
                binding.root.post {
                    adapter.notifyItemChanged(position)
                }
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClose() {
        hideProcessTips()
        binding.continueBtn.setVisible(true)

        // Dismissing the notice shows the continue button and forces every item to state 3 without
        // processing.
        adapter.items.forEach {
            it.state = 3
        }
        adapter.notifyDataSetChanged()
    }

    override fun onUpgradeNow(dialog: DialogFragment) {
        // Opens the VIP screen with the same source code as continueBtn, so onResume handles both
        // paths identically.
        upgradeDialog = dialog
        val bundle = bundleOf("key_vip_from" to 7)
        navigateTo(this, "/vip/VipActivity", bundle)
        pendingContinue = true
        Analytics.get().logEvent("click_upgrateNow")
    }

    override fun onBackPressed() {
        // 3: expanded, 4: collapsed
        if (bottomSheetBehavior.state == 3) {
            bottomSheetBehavior.setState(4)
            return
        }
        // When the sheet is not in state 3, back closes the screen directly, with no ClearDialog
        // confirmation.
        closeActivity(this@LorroVexActivity)
    }

    override fun finishActivity() {
        closeActivity(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                // With items loaded, a confirmation dialog is shown instead of leaving.
                if (adapter.items.isNotEmpty()) {
                    ClearDialog().show(supportFragmentManager, "")
                } else {
                    closeActivity(this)
                }
            }

            R.id.changeBgLl -> {
                // Only the background panel is gated on the storage permission. The size panel
                // opens directly.
                runWithPermissions(this, listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    onGranted = { showFragment(backgroundFragment) })
            }

            R.id.changeSizeLl -> {
                showFragment(sizeFragment)
            }

            R.id.saveIv -> {
                val analytics = Analytics.get()

                analytics.logEvent("click_saveAll")
                if (VipManager.get().isVip()) {
                    // The items to save are stored in BatchStore before the dialog is shown.
                    BatchStore.get().saveItems = adapter.getSaveItems()
                    SaveDialog().show(supportFragmentManager, "")
                } else {
                    analytics.logEvent("turn_saveAll_buyPage")
                    val bundle = bundleOf("key_vip_from" to 3)
                    navigateTo(this, "/vip/VipActivity", bundle)
                    pendingSaveAll = true
                }
            }

            R.id.continueBtn -> {
                if (!VipManager.get().isVip()) {
                    val bundle = bundleOf("key_vip_from" to 7)
                    navigateTo(this, "/vip/VipActivity", bundle)
                    pendingContinue = true
                } else {
                    binding.continueBtn.setVisible(false)
                    restartProcessing()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared even if the user came back without VIP, so a later resume does not
        // prompt again.
        if (pendingSaveAll) {
            if (VipManager.get().isVip()) {
                runWithPermissions(
                    this, listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    onGranted = {
                        BatchStore.get().saveItems = adapter.getSaveItems()
                        SaveDialog().show(supportFragmentManager, "")
                    }
                )
            }
            pendingSaveAll = false
        }

        if (pendingContinue) {
            if (VipManager.get().isVip()) {
                upgradeDialog?.let {
                    if (it.isAdded) {
                        // dismissAllowingStateLoss tolerates the dialog's state having already
                        // been saved. The isAdded check skips dialogs that are already gone.
                        it.dismissAllowingStateLoss()
                        upgradeDialog = null
                    }
                }
                binding.continueBtn.setVisible(false)
                binding.processTipsTv.setVisible(true)
                restartProcessing()
            }
            pendingContinue = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared preview item so it does not outlive this screen.
        BatchStore.get().previewItem = null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun restartProcessing() {
        val items = adapter.items
        // With no items there is nothing to reset, and processItems is not called.
        if (items.isEmpty()) {
            return
        }
        // Every item is reset to state 0 and redrawn before the whole list is processed again.
        items.forEach { it.state = 0 }
        adapter.notifyDataSetChanged()

        processItems(items)
    }

    private fun updateBottomLayout(show: Boolean) {
        if (show) {
            binding.indicatorFrame.visibility = View.VISIBLE
            // Sizes the sheet to the full content height minus the status bar and 4dp. For
            // example, a 2400 px root, an 80 px status bar and density 3 (4dp = 12.5 → 12 px) give
            // 2308 px.
            val layoutHeight = binding.root.height - getStatusBarHeight(applicationContext)
            val bottomLayoutHeight = layoutHeight - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()

            binding.bottomLayout.layoutParams.height = bottomLayoutHeight
            bottomSheetBehavior.setState(4)
            binding.rootView.requestLayout()
        } else {
            binding.indicatorFrame.visibility = View.INVISIBLE
            bottomSheetBehavior.setState(4)

            val actionLayoutHeight = binding.actionLayout.height
            // The collapsed panel is the action layout plus 20dp rounded to pixels, e.g. 150 px +
            // 60 px = 210 px at density 3.
            val totalHeight = actionLayoutHeight + (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()

            val layoutParams = binding.bottomLayout.layoutParams
            layoutParams.height = totalHeight
            binding.bottomLayout.layoutParams = layoutParams
        }
    }

    private fun processItems(items: List<BatchItem>) {
        // Takes three callbacks: per-item layer results, a progress count, and completion.
        // Progress text is posted to the root view so the UI update runs on the main thread.
        viewModel.lorroVex(
            items,
            { layer, pos -> adapter.updateLayer(layer, pos) },
            { progress ->
                binding.root.post {
                    binding.processTipsTv.text =
                        getString(BaseR.string.key_cutting_progress, progress, adapter.items.size)
                }
            },
            {
                binding.isProcessing = false
                hideProcessTips()
                // The guide shows when the KV value is true, defaulting to true. If mmkv is null,
                // it is never shown.
                val showGuide = KvStore.get().mmkv?.a("key_show_batch_edit", true) ?: false
                if (showGuide) {
                    lifecycleScope.launch {
                        BatchGuideDialog().show(supportFragmentManager, "")
                    }
                }
                // Posting delays the sheet sizing until after pending layout, so
                // actionLayout.height is measured.
                binding.root.post {
                    peekActionLayout()
                }

                // a state below 1 means the item did not finish successfully
                val hasFailure = adapter.items.any { m -> m.state < 1 }
                if (!hasFailure) {
                    Analytics.get().logEvent("cutSucessAll_multiplePhotos")
                }
            }
        )
    }

    private fun hideProcessTips() {
        // Slides the label up by its own height over 300 ms while fading it, then hides it when
        // the animation ends.
        val h = binding.processTipsTv.height
        binding.processTipsTv.animate().translationY(-h.toFloat()).setDuration(300L)
            .setUpdateListener {
                val value = it.animatedValue as Float
                // Maps the slide's progress to a fade, e.g. halfway through the slide value is 0.5,
                // so alpha 0.5.
                val fraction = value
                binding.processTipsTv.alpha = 1 - fraction
            }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(anim: Animator) {
                    binding.processTipsTv.setVisible(false)
                }
            })
            .start()
    }

    private fun peekActionLayout() {
        val actionLayoutHeight = binding.actionLayout.height
        val totalHeight = actionLayoutHeight + (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()

        binding.bottomLayout.layoutParams.height = totalHeight
        // Uses the same action-height-plus-20dp value as the layout height and the peek height, so
        // the visible strip matches the layout.
        bottomSheetBehavior.setPeekHeight(totalHeight)
        bottomSheetBehavior.setState(5)
    }

    private fun showFragment(fragment: Fragment) {
        // A height under 100 px is treated as not yet sized, so the sheet is first given its
        // action-layout height.
        if (binding.bottomLayout.layoutParams.height < 100) {
            peekActionLayout()
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Adding to the back stack lets system back pop the panel. Each call replaces whatever is
        // in menuContainer.
        transaction.addToBackStack(null)
        transaction.replace(R.id.menuContainer, fragment)
        transaction.commit()
        bottomSheetBehavior.setState(4)

        // The background panel keeps the sheet's current height. Any other panel shrinks it to the
        // action-layout height.
        if (fragment != backgroundFragment) {
            updateBottomLayout(false)
        }
    }
}
