/*
 * Runs a background-removal pass over several images passed in the launch intent and shows the
 * results in a list, with a bottom sheet that hosts size and background editors. Setup builds a
 * white background bitmap, turns each image into a work item, and hands them to the view model in
 * chunks; view-model callbacks then update the adapter. Editor fragments and dialogs get this
 * activity as their listener when they attach, and their callbacks change the adapter items'
 * status, size or background and then redraw them. Saving goes through a singleton transform
 * manager that preview and save dialogs also read; it is cleared on destroy. If the user is not
 * VIP, saving opens the VIP page, and onResume picks the save flow up again.
 */
package com.melvovan.drararix.ui.cutout

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.helper.CutoutHelper
import com.pelnemex.baselib.common.livedata.VipLiveData
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.manager.KeyValueStoreManager
import com.pelnemex.baselib.common.manager.TransformManager
import com.pelnemex.baselib.common.manager.VipManager
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.TemplateChildItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.R
import com.melvovan.drararix.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.databinding.ActivityLorroVexBinding
import com.melvovan.drararix.ui.cutout.adapter.LorroVexAdapter
import com.melvovan.drararix.ui.cutout.dialog.BatchQuitDialog
import com.melvovan.drararix.ui.cutout.dialog.BatchSaveDialog
import com.melvovan.drararix.ui.cutout.fragment.ChangeBackgroundFragment
import com.melvovan.drararix.ui.cutout.fragment.CalneMexFragment
import com.melvovan.drararix.ui.cutout.vm.LorroVexViewModel
import com.melvovan.drararix.ui.vip.VipActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BatchCutoutListener
import unnamed.BatchItem
import unnamed.ChangeBackgroundListener
import unnamed.CutSizeListener
import unnamed.DialogListener
import unnamed.MeasureUtils
import unnamed.PreviewListener
import unnamed.TapEditPopup
import unnamed.TransformRecord
import unnamed.finishWithAnimation
import unnamed.getStatusBarHeight
import unnamed.startActivity

class LorroVexActivity : BaseActivity<ActivityLorroVexBinding>(ActivityLorroVexBinding::inflate),
    View.OnClickListener,
    BatchCutoutListener,
    ChangeBackgroundListener,
    CutSizeListener,
    DialogListener,
    PreviewListener {

    private val viewModel: LorroVexViewModel by viewModels()
    private val calneMexFragment by lazy { CalneMexFragment() }
    private val changeBackgroundFragment by lazy { ChangeBackgroundFragment() }

    private val bottomSheetBehavior by lazy { ViewPagerBottomSheetBehavior.from(binding.cutoutLayout) }

    private val adapter: LorroVexAdapter by lazy { LorroVexAdapter(this, this) }

    /**
     * Set when save sends the user to the VIP page, so onResume reopens the save flow once VIP is
     * enabled, and only once.
     */
    private var pendingVipReturn = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.listener = this
        binding.hasTasks = true
        // Bound to VIP state here and refreshed by the VipLiveData observer below.
        binding.isRunning = VipManager.getInstance().isEnabled()

        // Without the image list, initView returns here, so the adapter, the fragment attach
        // listener and the VIP observer below are never set up.
        val imageUris = intent.extras?.getParcelableArrayList<Uri>("key_multi_images") ?: return
        binding.batchList.adapter = adapter
        val cutSize = CutoutHelper.getInstance().cutSize
        // The white bitmap is built once at the shared cut size and given to every item as its
        // starting background; the list is built only after the bitmap arrives.
        viewModel.createColorBitmap(Color.WHITE, cutSize) { background ->
            val tasks = imageUris.mapIndexed { index, uri ->
                BatchItem(uri, index, cutSize, cutSize, 0, colorBitmap = background)
            }

            adapter.loadData(tasks)
            // Work is sent in groups of ten, so 23 images become chunks of 10, 10 and 3.
            viewModel.startBatchAuth(
                tasks.chunked(10),
                0,
                { index ->
                    Log.d("devtag", "onItemFail: $index, thread: ${Thread.currentThread().name}")
                    // The failure callback can come off the main thread, so the redraw is posted;
                    // the payload carries the item's current status so the adapter can do a
                    // partial bind.
                    binding.root.post { adapter.notifyItemChanged(index, "UPDATE_POS_${adapter.items[index].status}") }
                }, { cutout, progress ->
                    adapter.applyLayer(cutout, progress)
                }, {
                    // Runs when the whole batch is done: the tips bar slides up by its own height
                    // over 300 ms, and the indicator is shown when the slide ends.
                    binding.hasTasks = false

                    val tipsHeight = binding.processTips.height
                    binding.processTips.animate().translationY(-tipsHeight.toFloat()).setDuration(300)
                        .setUpdateListener { va ->
                            val value = va.animatedValue as Float
                            binding.indicatorFrame.alpha = 1 + (1 - (value / tipsHeight))
                        }.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {}

                            override fun onAnimationEnd(p0: Animator) {
                                binding.indicatorFrame.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(p0: Animator) {}

                            override fun onAnimationRepeat(p0: Animator) {}

                        }).start()

                    // The tap-edit hint shows only until showTapEditTips stores false under this
                    // key.
                    val showTips = KeyValueStoreManager.getInstance().getBoolean("key_show_batch_edit", true)
                    if (showTips) {
                        lifecycleScope.launch {
                            showTapEditTips()
                        }
                    }

                    binding.root.post {
                        adapter.showToolbar = true
                    }

                    // The all-success event is sent only when no item has a status below 1; an
                    // empty list also sends it.
                    if (adapter.items.firstOrNull { it.status < 1 } == null) {
                        LogHelper.getInstance().reportEvent("cutSucessAll_multiplePhotos")
                    }
                })
        }

        // The listener is set on attach rather than at creation, so fragments that the
        // FragmentManager restores also call back into this activity.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is CalneMexFragment -> fragment.listener = this
                is ChangeBackgroundFragment -> fragment.listener = this
                is BatchSaveDialog -> fragment.listener = this
                is BatchQuitDialog -> fragment.listener = this
            }
        }

        VipLiveData.getInstance().observe(this) {
            binding.isRunning = VipManager.getInstance().isEnabled()
        }
    }

    private suspend fun showTapEditTips() {
        // The wait gives the list time to lay out its first row; if position 0 has no view holder
        // yet, no hint is shown.
        delay(500)
        val item = binding.batchList.findViewHolderForLayoutPosition(0)?.itemView ?: return
        val popupWindow = TapEditPopup(this)
        // Converts dp to pixels with rounding: at density 3, 6 dp gives 18 px and 12 dp gives 36
        // px.
        val offsetXInPixel = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
        val offsetYInPixels = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
        popupWindow.isClippingEnabled = true
        val content = popupWindow.contentView
        val outRect = Rect()
        content.getWindowVisibleDisplayFrame(outRect)
        val screenWidth = outRect.width()
        val screenHeight = outRect.height()
        content.measure(
            MeasureUtils.spec(popupWindow.width, screenWidth),
            MeasureUtils.spec(popupWindow.height, screenHeight),
        )
        val contentWidth: Int = content.measuredWidth
        val contentHeight: Int = content.measuredHeight
        val anchorLoc = IntArray(2)
        item.getLocationInWindow(anchorLoc)
        val anchorY = anchorLoc[1]
        val anchorBottom = anchorY + item.height
        // showAsDropDown places the popup below the anchor, so subtracting the row height and the
        // popup height lifts it over the row. For a 300 px row, a 100 px popup and a 36 px offset,
        // yOff is -364, so the popup spans from 64 px above the row's top to 36 px below it.
        var yOff = offsetYInPixels - (item.height + contentHeight)
        // Centres the popup on the row, then shifts it right by the 6 dp offset.
        var xOff = (item.width / 2 - contentWidth / 2) + offsetXInPixel
        // keep the popup inside the visible window area
        if (anchorBottom + yOff < 0) {
            yOff = -anchorBottom
        } else if (anchorBottom + yOff + contentHeight > screenHeight) {
            yOff = screenHeight - anchorBottom - contentHeight
        }
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            item, xOff, yOff, Gravity.NO_GRAVITY
        )

        // The popup closes itself after three seconds; the flag is stored right after showing, so
        // the hint never reappears even if the activity closes first.
        content.postDelayed({
            popupWindow.dismiss()
        }, 3000)
        val kvs = KeyValueStoreManager.getInstance()
        kvs.store?.encode("key_show_batch_edit", false)
    }

    /**
     * Reruns the cutout for one item. Of the view-model callbacks, the first rebinds the whole row
     * and the second rebinds with a "REFRESH" payload; both are posted to the main thread.
     */
    override fun onRetry(item: BatchItem, index: Int) {
        viewModel.singleCutout(item, { itemIndex ->
            binding.root.post {
                adapter.notifyItemChanged(itemIndex)
            }
        }, { refreshPos ->
            binding.root.post {
                adapter.notifyItemChanged(refreshPos, "REFRESH")
            }
        }, { result, p ->
            adapter.applyLayer(result, p)
        })
    }

    override fun onProgress(progress: Int, total: Int, done: Boolean) {
        // nothing
    }

    /**
     * The record goes to the singleton transform manager for the preview screen to read; the
     * preview's result comes back through launcher.
     */
    override fun openPreview(record: TransformRecord, position: Int) {
        TransformManager.getInstance().setTransformer(record)
        val i = Intent(this, LorroVexPreviewActivity::class.java)
        launcher.launch(i)
        overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            BatchSaveDialog().show(supportFragmentManager, "")
        }
    }

    /**
     * Every item whose status is above 0 goes back to 1 and takes the record's cutout layer,
     * marked as needing a cutout; items at 0 or below keep their state.
     */
    override fun onRecordChanged(record: TransformRecord?) {
        if (record == null) {
            return
        }
        adapter.selectedPosition = record.position
        val pair = record.cutoutLayer
        adapter.items.forEach { item ->
            if (item.status > 0) {
                item.status = 1
                item.layer = pair
                item.needsCutout = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun getTemplateItem(): TemplateChildItem? {
        return null
    }

    override fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The sheet collapses at once, without waiting for the decode. When the bitmap arrives, every
     * item takes it. Int.MIN_VALUE in bgColor and highlightPos marks that no solid colour is
     * chosen, so getBackgroundColorHex then returns null.
     */
    override fun onBgImageArrived(imageUri: Uri) {
        viewModel.decodeBitmapFromUri(imageUri) { decoded ->
            adapter.items.forEach {
                if (it.status > 0) {
                    it.status = 1
                }
                it.bgColor = Int.MIN_VALUE
                it.colorBitmap = decoded
                it.needsCutout = false
            }
            adapter.highlightPos = Int.MIN_VALUE
            adapter.notifyDataSetChanged()
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun getBackgroundColorHex(): String? {
        val color = adapter.highlightPos
        return if (color == Int.MIN_VALUE) {
            null
        } else {
            // The mask drops the sign extension of the Int: 0xFF00FF00 (Int -16711936) becomes
            // "#FF00FF00".
            String.format("#%08X", 0xFFFFFFFF and color.toLong())
        }
    }

    override fun onBgColorSelected(bgColor: Int) {
        // Transparent clears the background bitmap. Any other colour gets a bitmap at the first
        // item's size, and the size is null when the list is empty.
        if (bgColor == Color.TRANSPARENT) {
            adapter.resetAll(bgColor, null)
        } else {
            viewModel.createColorBitmap(bgColor, adapter.items.firstOrNull()?.cutSize) { bitmap ->
                adapter.resetAll(bgColor, bitmap)
            }
        }
    }

    override fun getFirstCutSize(): CutSize? {
        return adapter.items.firstOrNull()?.cutSize
    }

    /**
     * Editing makes the sheet almost full height: root height minus the status bar minus 4 dp.
     * Otherwise the sheet shrinks to the top menu height plus 20 dp. The editing branch changes
     * the params in place and relies on requestLayout, while this one reassigns them.
     */
    override fun setEditing(editing: Boolean) {
        if (editing) {
            binding.indicatorFrame.visibility = View.VISIBLE
            val height = binding.root.height - getStatusBarHeight(applicationContext)
            val bottomSheetHeight = height - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
            binding.cutoutLayout.layoutParams.height = bottomSheetHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.rootCoordinator.requestLayout()
        } else {
            binding.indicatorFrame.visibility = View.INVISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val peekHeight = binding.clipTopLayout.height +
                (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
            val layoutParams: ViewGroup.LayoutParams = binding.cutoutLayout.layoutParams
            layoutParams.height = peekHeight
            binding.cutoutLayout.layoutParams = layoutParams
        }
    }

    /**
     * Each item keeps its previous size in lastCutSize before taking the new one, and items with
     * status above 0 move to 2. A second full redraw runs after 500 ms on the adapter's handler.
     */
    override fun applyCutSize(cutSize: CutSize) {
        adapter.items.forEach {
            it.lastCutSize = it.cutSize
            it.cutSize = cutSize
            it.needsCutout = false
            if (it.status > 0) {
                it.status = 2
            }
        }
        adapter.notifyDataSetChanged()
        adapter.handler.postDelayed({
            adapter.notifyDataSetChanged()
        }, 500)
    }

    override fun onUpdated() {
        // nothing
    }

    override fun onBackPressed() {
        // Back first collapses an expanded sheet, and only otherwise leaves the screen.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            finishWithAnimation()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                // The quit dialog is shown only when there are items that could be lost.
                if (adapter.items.isNotEmpty()) {
                    val dialog = BatchQuitDialog()
                    dialog.show(supportFragmentManager, "")
                } else {
                    finishWithAnimation()
                }
            }

            R.id.saveIv -> {
                LogHelper.getInstance().reportEvent("click_saveAll")
                if (VipManager.getInstance().isEnabled()) {
                    // The save dialog reads the ready items from the transform manager, so they
                    // must be stored before it is shown.
                    TransformManager.getInstance().transforms = adapter.getReadyItems()
                    val dialog = BatchSaveDialog()
                    dialog.show(supportFragmentManager, "")
                } else {
                    LogHelper.getInstance().reportEvent("turn_saveAll_buyPage")
                    startActivity(this, VipActivity::class.java, bundleOf("key_vip_from" to 3))
                    pendingVipReturn = true
                }
            }

            R.id.changeBgLl -> {
                // The background editor opens only after the storage permission is granted.
                requestPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    showFragment(changeBackgroundFragment)
                })
            }

            R.id.changeSizeLl -> {
                showFragment(calneMexFragment)
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // A height under 100 px means the sheet has not been sized yet, so it gets its peek height
        // first. That hides the sheet, and the state set after the commit collapses it again.
        if (binding.cutoutLayout.layoutParams.height < 100) {
            updatePeekHeight()
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.menuContainer, fragment)
        transaction.commit()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Only the size editor switches the sheet out of editing height; the background editor
        // keeps the current height.
        if (fragment != changeBackgroundFragment) {
            setEditing(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared record so later screens do not read this batch.
        TransformManager.getInstance().setTransformer(null)
    }

    /**
     * Uses the same height as the non-editing layout, the menu height plus 20 dp, as both the
     * sheet height and the peek height, and leaves the sheet hidden.
     */
    fun updatePeekHeight() {
        val editMenuHeight = binding.clipTopLayout.height
        val dp20 = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
        val editHeight = editMenuHeight + dp20
        binding.cutoutLayout.layoutParams.height = editHeight
        bottomSheetBehavior.peekHeight = editHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onResume() {
        super.onResume()
        // Resumes a save that was interrupted by the VIP page, once VIP is enabled; this path asks
        // for the storage permission before showing the dialog.
        if (pendingVipReturn && VipManager.getInstance().isEnabled()) {
            pendingVipReturn = false
            requestPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                TransformManager.getInstance().transforms = adapter.getReadyItems()
                val dialog = BatchSaveDialog()
                dialog.show(supportFragmentManager, "")
            })
        }
    }

    override fun onFinish(mergeSize: Int) {
        // The merge size is not used; finishing the save closes the screen.
        finishWithAnimation()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
