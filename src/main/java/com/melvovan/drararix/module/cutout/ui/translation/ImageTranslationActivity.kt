/*
 * Shows an image passed in by Uri for translation, with two tabs that switch the translation view
 * between full-image and local menus, plus undo, redo and compare buttons and a VIP points label.
 * The image is decoded on the IO dispatcher and handed to the translation view. The translation
 * view then reports undo, redo and compare availability back through setFlags. translationMode is
 * the shared state behind the view's menu mode, the tab colors, the visible menu and the indicator
 * position. onClick changes it and reapplies all four. Inset handling adds system bar sizes to
 * layout sizes captured once.
 */
package com.melvovan.drararix.module.cutout.ui.translation

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.providers.ActivityNavigator
import app.providers.setVisibleOnMainThread
import app.cutout.support.EditActionListener
import support.TranslationMode
import app.translation.ImageTranslationTouchListener
import app.vip.VipInfoLiveData
import app.vip.VipManager

/**
 * Callers must put the image Uri under the "key_image_uri" extra, which setupEdgeToEdge reads.
 */
@Route(path = "/cutout/ImageTranslationActivity")
class ImageTranslationActivity :
    BaseActivity<CutoutImageTranslationActivityBinding>(CutoutImageTranslationActivityBinding::inflate),
    View.OnClickListener, EditActionListener {

    /**
     * Set in setupEdgeToEdge; initView closes the screen if it is still null when it runs.
     */
    private var imageUri: Uri? = null

    companion object {
        /**
         * Zero; the starting value of the captured layout sizes and the fallback parent offset in
         * moveTabIndicator.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Title height and paddings as laid out before any inset was added, captured on the first
     * inset callback so later callbacks add insets to these base values instead of stacking them.
     */
    private var titleLayoutHeight = DEFAULT_VALUE
    private var titleLayoutPaddingTop = DEFAULT_VALUE
    private var functionLayoutPaddingBottom = DEFAULT_VALUE
    /**
     * Guards the one-time capture; without it each inset pass would treat the already inset sizes
     * as the base and grow them again.
     */
    private var insetsCaptured = false

    /**
     * Changed only in onClick; every change is followed by the same four updates so the view,
     * colors, menus and indicator stay in step.
     */
    private var translationMode = TranslationMode.FULL_IMAGE

    override fun reset() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()

        // All three start disabled and stay so until the translation view calls setFlags.
        binding.undoIv.isEnabled = false
        binding.redoIv.isEnabled = false
        binding.compareTv.isEnabled = false

        // Set up edit action listener
        binding.imageTranslationView.setOnEditImageActionListener(this)

        // Initialize translation menu mode
        binding.imageTranslationView.setTranslationMenuMode(translationMode)

        // Applies the initial mode to the tab colors and menus; the indicator waits for layout
        // below.
        updateTabTextColors()
        updateMenuVisibility()

        // Posted so it runs after layout, when tab and indicator positions and widths are known;
        // before that they read as zero and the offset would be wrong.
        binding.tabIndicator.post {
            moveTabIndicator(false)
        }

        //back
        binding.backIv.setOnClickListener(this)
        binding.fullImageTextTabTv.setOnClickListener(this)
        binding.localImageTextTabTv.setOnClickListener(this)
        binding.undoIv.setOnClickListener(this)
        binding.redoIv.setOnClickListener(this)
        // Shared instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().apply { initialized = true }
        VipInfoLiveData.instance = vipInfoLiveData
        // A change of the VIP info (null while none is loaded) shows the points again.
        vipInfoLiveData.observe(this) {
            binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()
        }
        // Touch Events
        binding.compareTv.setOnTouchListener(ImageTranslationTouchListener(this))

        // Copied to a local val so it stays non-null inside the flow block.
        val uri = imageUri
        if (uri == null) {
            ActivityNavigator.navigateBack(this)
            return
        }
        // Tied to lifecycleScope, so loading is cancelled when the activity is destroyed. If the
        // stream cannot be opened the screen closes; if decoding returns null, nothing is emitted
        // and the view keeps no bitmap.
        flow {
            // use closes the stream after decoding; a null stream from openInputStream also gives
            // a null bitmap, so nothing is emitted.
            val sourceBitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (sourceBitmap != null) {
                emit(sourceBitmap)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                // These stages sit below flowOn, so they run in lifecycleScope's context, not on
                // IO; onCompletion also runs after an error or cancellation, so the loading state
                // is cleared in those cases too.
                binding.imageTranslationView.setLoading(true)
            }.onCompletion {
                binding.imageTranslationView.setLoading(false)
            }.catch { e ->
                // handle load original bitmap error
                e.printStackTrace()
                // The catch sits after onCompletion, so loading is already turned off before the
                // screen closes.
                ActivityNavigator.navigateBack(this@ImageTranslationActivity)
            }.onEach { sourceBitmap ->
                binding.imageTranslationView.setSourceBitmap(
                    sourceBitmap = sourceBitmap, onBitmapReady = {
                        binding.imageTranslationView.isEnabled = true
                    })
            }.launchIn(lifecycleScope)
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // Read here so that initView, which checks imageUri, can use it; IntentCompat gives the
        // typed lookup across API levels.
        imageUri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
    }

    override fun navigateBack() {
        ActivityNavigator.navigateBack(this)
    }

    /**
     * Updates the text colors of the tabs based on the selected mode.
     */
    private fun updateTabTextColors() {
        // The selected tab gets colorPrimary and the other color8C8B99.
        val isFullMode = translationMode == TranslationMode.FULL_IMAGE
        binding.fullImageTextTabTv.setTextColor(
            ContextCompat.getColor(
                this,
                if (isFullMode) BaseR.color.colorPrimary else BaseR.color.color8C8B99
            )
        )
        binding.localImageTextTabTv.setTextColor(
            ContextCompat.getColor(
                this,
                if (isFullMode) BaseR.color.color8C8B99 else BaseR.color.colorPrimary
            )
        )
    }

    /**
     * Moves the tab indicator to the selected tab.
     * @param animate Whether to animate the movement.
     */
    fun moveTabIndicator(animate: Boolean) {
        val targetTab = when (translationMode) {
            TranslationMode.FULL_IMAGE -> binding.fullImageTextTabTv
            TranslationMode.LOCAL_IMAGE -> binding.localImageTextTabTv
        }
        // Adds the left of the tab's parent so the tab's position is taken one level up; falls
        // back to 0 if the parent is not a View.
        val tabLeft = (targetTab.parent as? View)?.left ?: DEFAULT_VALUE
        val tabX = tabLeft + targetTab.left
        // Centres the indicator under the tab; e.g. parent left 20, tab left 100, tab width 120,
        // indicator width 40, indicator left 10 gives 20+100+60-20-10 = 150.
        val targetTranslationX =
            tabX + targetTab.width / 2f - binding.tabIndicator.width / 2f - binding.tabIndicator.left

        if (animate) {
            // Animated over 200 ms on tab clicks; the initial placement jumps with no animation.
            binding.tabIndicator.animate().translationX(targetTranslationX).setDuration(200)
                .start()
        } else {
            binding.tabIndicator.translationX = targetTranslationX
        }
    }

    /**
     * Toggles the visibility of the full image and local image menus.
     */
    private fun updateMenuVisibility() {
        binding.fullImageMenuLayout.setVisibleOnMainThread(translationMode == TranslationMode.FULL_IMAGE)
        binding.localImageMenuLayout.setVisibleOnMainThread(translationMode == TranslationMode.LOCAL_IMAGE)
    }

    /**
     * Called by the translation view after edits so the buttons match what it can undo, redo or
     * compare.
     */
    override fun setFlags(isUndoEnabled: Boolean, isRedoEnabled: Boolean, isCompareEnabled: Boolean) {
        binding.undoIv.isEnabled = isUndoEnabled
        binding.redoIv.isEnabled = isRedoEnabled
        binding.compareTv.isEnabled = isCompareEnabled
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.backIv -> {
                ActivityNavigator.navigateBack(this)
            }

            R.id.fullImageTextTabTv -> {
                // Clicking the already selected tab does nothing, so the indicator is not
                // re-animated.
                if (translationMode != TranslationMode.FULL_IMAGE) {
                    translationMode = TranslationMode.FULL_IMAGE
                    binding.imageTranslationView.setTranslationMenuMode(translationMode)
                    updateTabTextColors()
                    updateMenuVisibility()
                    moveTabIndicator(true)
                }
            }

            R.id.localImageTextTabTv -> {
                if (translationMode != TranslationMode.LOCAL_IMAGE) {
                    translationMode = TranslationMode.LOCAL_IMAGE
                    binding.imageTranslationView.setTranslationMenuMode(translationMode)
                    updateTabTextColors()
                    updateMenuVisibility()
                    moveTabIndicator(true)
                }
            }

            R.id.undoIv -> {
                // Undo runs only when the stack holds at least two entries; with one or none the
                // click is ignored.
                if (binding.imageTranslationView.undoStack.size > 1) {
                    binding.imageTranslationView.launch {
                        binding.imageTranslationView.undo()
                    }
                }
            }

            R.id.redoIv -> {
                // Redo runs only when the redo stack has entries.
                if (binding.imageTranslationView.redoStack.isNotEmpty()) {
                    binding.imageTranslationView.launch {
                        binding.imageTranslationView.redo()
                    }
                }
            }
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        if (!insetsCaptured) {
            titleLayoutHeight = binding.titleLayout.layoutParams.height
            titleLayoutPaddingTop = binding.titleLayout.paddingTop
            functionLayoutPaddingBottom = binding.functionLayout.paddingBottom
            insetsCaptured = true
        }

        // Height and top padding both grow by the top inset, so the content area keeps its size;
        // e.g. height 150, padding 0, inset 60 gives height 210, padding 60.
        binding.titleLayout.updateLayoutParams {
            height = titleLayoutHeight + insets.top
        }

        binding.titleLayout.updatePadding(top = titleLayoutPaddingTop + insets.top)
        binding.functionLayout.updatePadding(bottom = functionLayoutPaddingBottom + insets.bottom)
    }
}
