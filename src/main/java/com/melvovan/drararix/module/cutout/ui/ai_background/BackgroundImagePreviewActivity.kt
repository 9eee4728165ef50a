/*
 * Shows AI-generated images in a pager with a thumbnail strip, and can start a new generation from
 * a bitmap handed over through the companion fields. Intent extras are read first in
 * setupEdgeToEdge and again in initView. initView filters the shared taltaLixItems list, binds
 * both adapters to it, then calls startGenerate, which writes GenerateState values into the
 * ViewModel. onViewReady collects that state: Loading shows placeholders and locks the buttons
 * through updateSaveState, Success fills the placeholders with urls, Error or an empty result
 * clears them, and Idle unlocks the buttons again. Saves go through viewModel.save, and the saved
 * paths are gathered in savedImages and returned as the activity result on back.
 */
package com.melvovan.drararix.module.cutout.ui.ai_background

import adapter.ImageAdapter
import adapter.PictureAdapter
import app.analytics.EventTracker
import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import taltalix.PreviewPageChangeCallback
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBackgroundPreviewBinding
import ai.dialog.NorlaNexTipsDialog
import ai.dialog.SingleButtonConfirmDialog
import cutout.CutoutSdk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.cutout.misc.SaveResultOverlay
import app.cutout.CutoutRepository
import taltalix.vm.GenerateState
import app.util.ArouterNavigator
import layers.SaveState
import app.user.UserManager
import app.providers.ActivityNavigator
import app.storage2.MmkvStore
import imageutil.ToastUtils
import taltalix.vm.BackgroundImageViewModel
import app.vip.VipManager
import java.util.UUID

class BackgroundImagePreviewActivity :
    BaseActivity<CutoutActivityBackgroundPreviewBinding>(CutoutActivityBackgroundPreviewBinding::inflate),
    View.OnClickListener {

    /**
     * How many placeholders updateSaveState builds and how many images generateTaltaLix is asked
     * for; replaced by key_image_number when that extra is present.
     */
    @JvmField
    var imageNumber = 2

    @JvmField
    var prompt: String? = null

    @JvmField
    var negativePrompt: String? = null

    @JvmField
    var trackName: String? = null
    /**
     * Passed to generateTaltaLix, as an empty string when it is null.
     */
    private var templateId: String? = null
    /**
     * Gives the placeholder size; when null, updateSaveState falls back to a 1024 by 1024 CutSize.
     */
    private var cutSize: CutSize? = null

    /**
     * The value 17 selects the expand flavour: cutoutFrom 1, key_cutout_from 2 and the portrait
     * save event. Any other value gives 0, 3 and the preview save event.
     */
    @JvmField
    var functionType = 12

    /**
     * Set only by updateSaveState. It is true from Loading until Idle, and while it is true
     * navigateBack returns early and a repeated Loading does not rebuild the placeholders.
     */
    private var isSaving = false
    /**
     * A new overlay is made on each SaveState.Saving. Success plays its done animation, Error
     * dismisses it, and its callback re-runs refreshButtons.
     */
    private var loadingDialog: SaveResultOverlay? = null
    /**
     * Paths saved during this visit, sent back under key_saved_images when the screen is left by
     * the back icon or navigateBack.
     */
    private val savedImages = ArrayList<String>()

    val viewModel: BackgroundImageViewModel by viewModels()

    val pictureAdapter by lazy {
        PictureAdapter {
            // Tapping a thumbnail scrolls the pager to that index with animation.
            binding.imageViewPager.setCurrentItem(it, true)
        }
    }

    private val pagerAdapter by lazy { ImageAdapter(this) }

    /** The status bar's height, which the title bar grows by. */
    var statusBarHeight = 0
    /**
     * Runs before initView, so these fields are set when generation starts. imageNumber keeps
     * its default of 2 when the key is missing.
     */
    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        intent?.extras?.let {
            trackName = it.getString("key_track_name")
            imageNumber = it.getInt("key_image_number", imageNumber)
            templateId = it.getString("key_template_id")
            cutSize = BundleCompat.getParcelable(it, "key_cutout_size", CutSize::class.java)
            functionType = it.getInt("key_function", 12)
            prompt = it.getString("key_prompt")
            negativePrompt = it.getString("key_negative_prompt")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        binding.pictureRecycler.adapter = pictureAdapter
        binding.imageViewPager.adapter = pagerAdapter
        binding.imageViewPager.registerOnPageChangeCallback(PreviewPageChangeCallback(this))

        // Extend the title bar under the status bar once the root is laid out
        binding.root.doOnLayout {
            // The title bar grows by the status bar height and pads its top by the same amount, so
            // its content keeps its size below the status bar. If statusBarHeight is still 0,
            // nothing changes.
            val layoutParams = binding.titleLayout.layoutParams
            layoutParams.height += statusBarHeight
            binding.titleLayout.layoutParams = layoutParams
            binding.titleLayout.updatePadding(top = statusBarHeight)
        }

        // These two reads give the same results as setupEdgeToEdge, with the same default of 12.
        intent?.extras?.let { bundle ->
            trackName = bundle.getString("key_track_name")
            functionType = bundle.getInt("key_function", 12)
            val position = bundle.getInt("key_image_position", 0)

            // Keep only the items that finished generating
            val list = taltaLixItems
            // The shared list is filtered in place because it is a val in the companion. For
            // example, states [1, 0, 1] leave the two finished items in their order.
            if (list.any { it.state != 1 }) {
                val finishedItems = list.filter { it.state == 1 }
                list.clear()
                list.addAll(finishedItems)
            }

            pictureAdapter.setData(taltaLixItems)
            pagerAdapter.setData(taltaLixItems)
            // Opens the page given by key_image_position, 0 by default, without animation.
            binding.imageViewPager.setCurrentItem(position, false)
        }

        // Generation starts only when a bitmap was handed over through the companion fields: the cut-out subject for
        // the backgrounds, or the AI extender's picture on its larger canvas with the mask of what is to be filled.
        // Otherwise the screen just shows the existing items.
        val context = AppContextHolder.getInstance().getContext()
        val bitmap = previewBitmap
        val expandImage = extendedBitmap
        val expandMask = extendedMask
        if (bitmap != null) {
            // The background path runs only when previewBitmap is set; the extender pair is used
            // only when previewBitmap is null and both its bitmap and mask are set.
            val cutoutFrom = if (functionType == 17) 1 else 0
            val repository = CutoutRepository.getInstance()
            startGenerate {
                repository.generateTaltaLix(
                    context,
                    bitmap,
                    templateId ?: "",
                    imageNumber,
                    cutoutFrom,
                    prompt,
                    negativePrompt
                )
            }
        } else if (expandImage != null && expandMask != null) {
            // The ratio is the raw pixel size and is not reduced: a 1500 by 1000 canvas gives
            // "1500:1000".
            val ratio = "${expandImage.width}:${expandImage.height}"
            startGenerate {
                // Only the first value that imageExpand emits is taken, wrapped as a one-element
                // list.
                listOf(CutoutSdk.getInstance().imageExpand(context, expandImage, expandMask, ratio, ExpandProgress).first())
            }
        }
    }

    /**
     * Order matters. flowOn moves only the request to IO. onStart posts Loading before it, catch turns a failure into
     * Error, and onCompletion posts Idle after either outcome, which re-enables the buttons. The flow runs in
     * viewModelScope, so it is tied to the ViewModel rather than to this activity instance.
     */
    private fun startGenerate(request: suspend () -> List<String>) {
        flow<GenerateState> {
            // An empty list is still reported as Success; the collector treats it like a failure
            // and clears the placeholders.
            emit(GenerateState.Success(request()))
        }
            .flowOn(Dispatchers.IO)
            .onStart { emit(GenerateState.Loading) }
            .catch { emit(GenerateState.Error(it)) }
            .onCompletion { emit(GenerateState.Idle) }
            .onEach { viewModel.generateState.value = it }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onViewReady() {
        launchCollect {
            // collectLatest cancels handling of an older save state when a newer one arrives.
            viewModel.saveState.collectLatest { state ->
                when (state) {
                    is SaveState.Saving -> {
                        loadingDialog = SaveResultOverlay(binding.rootView) {
                            refreshButtons()
                        }
                    }

                    is SaveState.Success -> {
                        // The new path is added to savedImages and to both adapters.
                        savedImages.add(state.path)
                        pictureAdapter.addSavedImage(state.path)
                        pagerAdapter.addSavedImage(state.path)
                        loadingDialog?.showDoneAnimation()
                    }

                    is SaveState.Error -> {
                        ToastUtils.showToast(this@BackgroundImagePreviewActivity, getString(R.string.key_failed_to_save))
                        loadingDialog?.dismiss()
                    }

                    else -> Unit
                }
            }
        }

        launchCollect {
            viewModel.generateState.collectLatest { state ->
                when (state) {
                    is GenerateState.Loading -> {
                        // Placeholders are built only once per run, even if Loading is seen again
                        // before Idle.
                        if (!isSaving) {
                            updateSaveState(true)
                        }
                    }

                    is GenerateState.Success -> {
                        val imageList = state.list
                        if (!imageList.isNullOrEmpty()) {
                            // Fill the placeholders that have no image yet with the generated urls
                            val currentItem = binding.imageViewPager.currentItem
                            // Urls are handed out in pager order, one to each item that has no url
                            // yet. For example, items with urls [null, "a", null] and results [u1,
                            // u2, u3] give index 0 u1 and index 2 u2, and u3 is dropped.
                            val remainingUrls = imageList.toMutableList()
                            val finishedItems = mutableListOf<TaltaLixItem>()
                            pagerAdapter.items.forEachIndexed { index, item ->
                                if (item.imageUrl.isNullOrEmpty()) {
                                    val url = if (remainingUrls.isNotEmpty()) remainingUrls.removeAt(0) else null
                                    if (url != null) {
                                        item.imageUrl = url
                                        item.state = 1
                                        if (index == currentItem) {
                                            // The item on the page being viewed is marked as not
                                            // new, because the user is already looking at it.
                                            item.isNew = false
                                        }
                                        finishedItems.add(item)
                                        pagerAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                            pictureAdapter.notifyDataSetChanged()
                            if (finishedItems.isNotEmpty()) {
                                // Finished items are put at the front of the shared list, in pager
                                // order, so they come first the next time this list is shown.
                                taltaLixItems.addAll(0, finishedItems)
                            }
                            VipManager.getInstance().requestVipInfo()

                            // On mainland builds, the tip dialog with extraType 0 is shown while
                            // the first-use flag is true, and it counts as true when unset.
                            // Nothing here writes the flag.
                            if (AppConfig.distribution().isMainland() &&
                                MmkvStore.getInstance().getBoolean("key_first_use_ai_generate", true)
                            ) {
                                val dialog = NorlaNexTipsDialog()
                                dialog.arguments = bundleOf("extraType" to 0)
                                dialog.show(supportFragmentManager, "NorlaNexTipsDialog")
                            }
                        } else {
                            // No urls came back, so the placeholders are removed and the buttons
                            // are set for the now-empty pager.
                            pagerAdapter.clearItems()
                            pictureAdapter.notifyDataSetChanged()
                            refreshButtons()
                        }
                    }

                    is GenerateState.Error -> {
                        Logger.e("Generate AI background error: ${state.throwable.message}")
                        val builder = SingleButtonConfirmDialog.Builder()
                        builder.activity = this@BackgroundImagePreviewActivity
                        builder.message = getString(R.string.key_ai_painting_error)
                        builder.confirmText = getString(R.string.key_confirm1)
                        builder.build()
                        // As for an empty result, the placeholders are cleared after the error
                        // dialog is built.
                        pagerAdapter.clearItems()
                        pictureAdapter.notifyDataSetChanged()
                        refreshButtons()
                    }

                    is GenerateState.Idle -> {
                        // Idle comes after both Success and Error, so the buttons are always
                        // unlocked again.
                        updateSaveState(false)
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Set by the caller before this screen opens. When it is non-null, initView starts the
         * background generation and the placeholders show it.
         */
        @JvmStatic
        var previewBitmap: Bitmap? = null

        /**
         * Shared by every instance of this screen, and left untouched by clear.
         */
        @JvmField
        val taltaLixItems = mutableListOf<TaltaLixItem>()

        /** The AI extender's picture on its larger canvas, and its mask: white where the canvas is to be filled. */
        private var extendedBitmap: Bitmap? = null

        private var extendedMask: Bitmap? = null

        fun setExtendedBitmap(bitmap: Bitmap?) {
            extendedBitmap = bitmap
        }

        fun setExtendedMask(bitmap: Bitmap?) {
            extendedMask = bitmap
        }

        /** Drops the pictures handed over, so they do not outlive the screens that use them. */
        fun clear() {
            // Only the bitmaps are dropped; taltaLixItems keeps its items.
            previewBitmap = null
            extendedBitmap = null
            extendedMask = null
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // The top inset is stored for the title bar, and only the bottom inset is applied to the
        // root, as bottom padding.
        statusBarHeight = insets.top
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            CutoutR.id.backIv -> {
                if (savedImages.isNotEmpty()) {
                    setResult(RESULT_OK, intent.putExtra("key_saved_images", savedImages))
                }
                ActivityNavigator.finishWithAnim(this)
            }

            CutoutR.id.saveIv -> {
                val showWatermarkTips =
                    if (AppConfig.distribution().isMainland()) {
                        // On mainland builds, when norlaNexEnabled is true, the tip dialog with
                        // extraType 1 is shown and the save is skipped here. The save then runs
                        // from the dialog's resultCallback, set in onFragmentAttached.
                        UserManager.getInstance().norlaNexEnabled.also {
                            if (it) {
                                val dialog = NorlaNexTipsDialog()
                                dialog.arguments = bundleOf("extraType" to 1)
                                dialog.show(supportFragmentManager, "NorlaNexTipsDialog")
                            }
                        }
                    } else {
                        false
                    }

                if (!showWatermarkTips) {
                    // Below Android 11, WRITE_EXTERNAL_STORAGE is requested first and the save
                    // runs from the permission callback.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        ArouterNavigator.requestPermissions(
                            this,
                            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            saveCurrentImage()
                        }
                    } else {
                        saveCurrentImage()
                    }
                }
            }

            CutoutR.id.reportIv -> {
                ArouterNavigator.navigate(this, "/main/ReportActivity", null)
            }

            CutoutR.id.editTv -> {
                // Uses the pager's current page. Nothing happens while that page is a placeholder
                // with no url.
                val imageUrl = (pagerAdapter.items.getOrNull(binding.imageViewPager.currentItem))?.imageUrl
                if (imageUrl != null) {
                    ArouterNavigator.navigate(
                        this,
                        "/cutout/CutoutActivity",
                        bundleOf(
                            "key_cutout_from" to (if (functionType == 17) 2 else 3),
                            "key_image_url" to imageUrl,
                            "key_ai_generate_image" to true
                        )
                    )
                }
            }

            CutoutR.id.historyTv -> {
                ArouterNavigator.navigate(
                    this,
                    "/cutout/AIImageHistoryActivity",
                    bundleOf("key_image_history_from" to functionType)
                )
            }
        }
    }

    override fun navigateBack() {
        // Leaving is blocked while generation is running.
        if (isSaving) return
        if (savedImages.isNotEmpty()) {
            setResult(RESULT_OK, intent.putExtra("key_saved_images", savedImages))
        }
        ActivityNavigator.finishWithAnim(this)
    }

    fun saveCurrentImage() {
        // Uses the thumbnail strip's selectedPosition, not the pager's current item.
        pictureAdapter.items.getOrNull(pictureAdapter.selectedPosition)?.let { result ->
            val isExpand = functionType == 17
            // The save event is sent only when the item has a non-empty track name, and the event
            // name depends on whether this is the expand flavour.
            result.trackName?.takeIf { it.isNotEmpty() }?.let { trackName ->
                EventTracker.sendParams(
                    mapOf(
                        (if (isExpand) "click_PortraitPreviewPage_Save" else "click_PreviewPage_Save") to "1",
                        "_TemplateName_" to trackName
                    )
                )
            }
            result.imageUrl?.let {
                viewModel.save(it)
            }
        }
    }

    fun refreshButtons() {
        val currentItem = pagerAdapter.items.getOrNull(binding.imageViewPager.currentItem)
        // Only finished items, with state 1, can be saved or edited. An empty pager gives null, so
        // both buttons are disabled.
        val enable = currentItem?.state == 1
        binding.saveIv.isEnabled = enable
        binding.editTv.isEnabled = enable
        binding.saveIv.alpha = if (enable) 1.0f else 0.4f
        binding.editTv.alpha = if (enable) 1.0f else 0.4f
    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is NorlaNexTipsDialog -> {
                // Only extraType 1, the tip shown from the save button, leads to a save; the
                // first-use tip with extraType 0 does nothing here.
                fragment.resultCallback = { extraType, _ ->
                    if (extraType == 1) {
                        saveCurrentImage()
                    }
                }
            }
        }
    }

    private fun updateSaveState(isSave: Boolean) {
        isSaving = isSave
        if (isSave) {
            binding.saveIv.alpha = 0.4f
            binding.editTv.alpha = 0.4f
            binding.backIv.alpha = 0.4f
            // adjustTv is dimmed but its enabled state is never changed here.
            binding.adjustTv.alpha = 0.4f
            binding.saveIv.isEnabled = false
            binding.editTv.isEnabled = false
            binding.backIv.isEnabled = false

            // Placeholder items shown while the images are being generated
            val placeholders = mutableListOf<TaltaLixItem>()
            val size = cutSize
                ?: CutSize(
                    1024,
                    1024,
                    3,
                    "",
                    AppContextHolder.getInstance().getContext().getString(R.string.key_custom),
                    CutoutR.drawable.cutout_img_custom
                )
            // Each placeholder gets a random id and state 0, and shows the handed-over bitmap:
            // previewBitmap first, else the extender's picture.
            for (i in 0 until imageNumber) {
                placeholders.add(
                    TaltaLixItem(
                        UUID.randomUUID().toString(), size.width, size.height,
                        previewBitmap ?: extendedBitmap, 0, false, null, false, trackName
                    )
                )
            }
            // The placeholders replace both adapters' data, so any items shown before are no
            // longer listed during generation.
            pagerAdapter.setData(placeholders)
            pictureAdapter.setData(placeholders)
        } else {
            binding.saveIv.alpha = 1.0f
            binding.saveIv.isEnabled = true
            binding.editTv.alpha = 1.0f
            binding.editTv.isEnabled = true
            binding.backIv.alpha = 1.0f
            binding.adjustTv.alpha = 1.0f
            binding.backIv.isEnabled = true
        }
    }
}

/** Logs the time of each step of the expand task: 1 picture upload, 2 mask upload, 3 task creation, 4 result. */
private object ExpandProgress : (Int, Long) -> Unit {
    override fun invoke(step: Int, time: Long) {
        // Only the timings are logged; the steps have no other effect.
        Logger.i("Image expand step $step took $time ms")
    }
}
