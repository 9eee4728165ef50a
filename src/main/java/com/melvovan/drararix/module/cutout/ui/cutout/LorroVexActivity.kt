/*
 * Runs a batch cutout screen. Image URIs come from the launch intent or from a photo wall sheet
 * and go to LorroVexViewModel, which loads a background bitmap and runs the cutouts, while
 * LorroVexAdapter holds the items shown in the recycler. A bottom sheet swaps menu fragments, and
 * each one is wired on attach to the shared menuCallback, which edits shadowParams, cutSize, the
 * background bitmaps and per-item scale in place and then pushes them to the adapter. Saving works
 * on the adapter's ready items: onClick checks VIP state and point balance, startSave resolves
 * display names off the main thread and opens ImageSaveSettingsSheet, and getSavedUris renders and
 * writes each file. A VIP page opened from here sets a flag that onResume reads once to restart
 * processing.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.common.R as CommonR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding
import cutout.ui.LorroVexAdapter
import analytics2.AnalyticsLogger
import appcontext.AppContextHolder
import blur.BlurAlgorithm
import app.bitmap.BitmapCacheHelper
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import app.cutout.callbacks.BatchBitmapLoadedCallback
import app.cutout.callbacks.BatchResultCallback
import app.cutout.callbacks.LorroVexAppendCallback
import cutout.dialog.ActionCallback
import cutout.dialog.BatchApplyDialog
import cutout.dialog.BatchQuitDialog
import cutout.dialog.ColorInputDialog
import cutout.dialog.CustomSizeDialog
import app.cutout.dialog.DialogCallback
import app.providers.ActivityNavigator
import app.providers.setVisible
import app.cutout.listener.CropModeListener
import app.cutout.listener.CutoutDataProvider
import app.cutout.listener.ProgressListener
import app.cutout.watermark.ColorPickerFragment
import app.cutout.watermark.CutoutBackgroundFragment
import cutout.callback.CutoutEditCallback
import app.cutout.watermark.CutoutScaleFragment
import app.cutout.watermark.CalneMexFragment
import app.cutout.watermark.ShadowAdjustFragment
import cutout.callback.BackgroundType
import cutout.callback.MenuType
import adapter.BottomSheetAdapter
import app.cutout4.LorroVexItem
import app.cutout4.TransformRecord
import app.util.ArouterNavigator
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.cutout.enhance.ImageSaveSettingsSheet
import app.cutout.enhance.SaveActionListener
import app.cutout3.CutoutSession
import app.kv.KvStore
import app.common.util.MediaFiles
import app.file.ScreenUtils
import app.common.util.formatTimestamp
import app.cutout.coroutine.LorroVexViewModel
import app.vip.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements many listener interfaces so that onFragmentAttached can hand the activity itself to
 * dialogs and sheets as their callback.
 */
@Route(path = "/cutout/LorroVexActivity")
class LorroVexActivity : BaseActivity<CutoutBatchActivityBinding>(CutoutBatchActivityBinding::inflate),
    View.OnClickListener, CropModeListener, CutoutDataProvider, DialogCallback, CloseListener,
    ProgressListener, ActionCallback, AgreeDialogListener, SaveActionListener, ImagePickerCallback {

    /**
     * Read from the key_face_cutout extra in initView; it is passed to cutoutBatchImages and picks
     * which source page number is sent when opening the VIP page.
     */
    var isFaceCutout = false
    private var isActionLayoutVisible = false
    /**
     * Holds the album image used as background; any color pick clears it, and onImagesSelected
     * passes it to loadBackgroundBitmap for appended images.
     */
    var cachedBitmap: Bitmap? = null
    /**
     * Set only by reset(); lets a non-VIP user pass the save check in onClick instead of being
     * sent to the purchase page.
     */
    var isAllUnlocked = false
    /**
     * Set when the VIP page is opened from the continue button or the unlock dialog; onResume
     * reads it once and clears it whether or not the user became VIP.
     */
    private var pendingUpgradeOnResume = false
    /**
     * Solid-color background reused across color picks: only the first pick loads it, and later
     * picks recolor it in place with eraseColor.
     */
    var backgroundBitmap: Bitmap? = null
    /**
     * Unlock dialog that started a purchase, kept so onResume can dismiss it once the user is VIP.
     */
    private var pendingDialog: UnlockVipDialog? = null
    /**
     * Lets startSave ignore taps while an earlier save is still resolving names.
     */
    private var saveJob: Job? = null
    /**
     * Last picked background color, persisted under key_batch_cutout_bg_color; setImageUri stores
     * -1 there when an album image is the background.
     */
    var bgColorIndex = -1

    private val batchViewModel by viewModels<LorroVexViewModel>()

    /** origin uri -> origin file name */
    private val originNames = LinkedHashMap<Uri, String>()

    private val resizeFragment by lazy { CalneMexFragment() }

    /**
     * Custom size state (type 3); its width and height start at 0, are replaced by
     * onProgressUpdate, and seed CustomSizeDialog.
     */
    private var cutSize: CutSize = CutSize(
        0, 0, 3, "",
        AppContextHolder.instance.context.getString(R.string.key_custom),
        CutoutR.drawable.cutout_img_custom
    )

    private val shadowFragment by lazy { ShadowAdjustFragment() }
    private val marginFragment by lazy { CutoutScaleFragment() }

    /**
     * One mutable instance shared by all shadow callbacks, which change it in place and send the
     * same object again to adapter.updateShadow.
     */
    private val shadowParams: ShadowParams = ShadowParams(40f, "#000000", false, 20f, 20f, 40f)

    private val backgroundFragment by lazy { ColorPickerFragment() }
    val colorFragment by lazy { CutoutBackgroundFragment() }

    /**
     * Lazy, so the behavior is looked up from binding.bottomLayout only on first use.
     */
    private val sheetBehavior: ViewPagerBottomSheetBehavior<LinearLayoutCompat> by lazy {
        ViewPagerBottomSheetBehavior.from(binding.bottomLayout)
    }
    val adapter by lazy { LorroVexAdapter(this, this) }
    private val batchApplyDialog by lazy { BatchApplyDialog() }

    /**
     * Sheet state saved when the color picker opens, so onColorConfirmed can put the background
     * menu back in that state.
     */
    private var previousSheetState = BottomSheetBehavior.STATE_HIDDEN

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val cutoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BatchResultCallback(this))

    /**
     * Single implementation of every menu fragment callback; onFragmentAttached assigns it to each
     * menu fragment.
     */
    private val menuCallback = object : BottomSheetAdapter() {
        override fun setShadowOpacity(opacity: Int, source: Int) {
            shadowParams.opacity = opacity.toFloat()
            adapter.updateShadow(shadowParams)
        }

        override fun setTemplate(menuType: MenuType) {
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        override fun setShadowColor(color: Int, type: Int) {
            // Int.MIN_VALUE means no color and falls back to black; masking to 32 bits keeps a
            // negative ARGB int such as 0xFF000000 printing as "#FF000000" instead of sixteen hex
            // digits.
            shadowParams.color = if (color == Int.MIN_VALUE) "#000000"
            else String.format("#%08X", color.toLong() and 0xFFFFFFFFL)
            adapter.updateShadow(shadowParams)
        }

        override fun setShadowBlur(blur: Int, source: Int) {
            shadowParams.blur = blur.toFloat()
            adapter.updateShadow(shadowParams)
        }

        // Both base offsets are zeroed and only the translation on the chosen axis changes, so the
        // other axis keeps its last value.
        override fun setShadowOffset(offset: Int, phase: Int, horizontal: Boolean) {
            shadowParams.offsetX = 0f
            shadowParams.offsetY = 0f
            if (horizontal) shadowParams.translateX = offset.toFloat() else shadowParams.translateY = offset.toFloat()
            adapter.updateShadow(shadowParams)
        }

        override fun openColorInput(colorText: String) {
            val dialog = ColorInputDialog()
            dialog.arguments = bundleOf("defaultColorValue" to colorText, "blurBackground" to true)
            dialog.show(supportFragmentManager, "")
            // Hides the menu sheet 200 ms after the color input dialog is shown.
            binding.root.postDelayed({ sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }, 200L)
        }

        override fun setShadowEnabled(enabled: Boolean) {
            shadowParams.enabled = enabled
            adapter.updateShadow(shadowParams)
            // Turning the shadow off also hides the sheet through setTemplate.
            if (!enabled) setTemplate(MenuType.MENU_SHADOW)
        }

        // Position 1 opens the color picker instead of applying a color, and saves the current
        // sheet state first so it can be restored later.
        override fun onBackgroundColorPicked(color: Int, position: Int, fromUser: Boolean) {
            cachedBitmap = null
            if (position == 1) {
                previousSheetState = sheetBehavior.state
                showMenuFragment(backgroundFragment, BottomSheetBehavior.STATE_COLLAPSED)
                if (backgroundFragment.isAdded) backgroundFragment.showDefaultColor()
            } else {
                bgColorIndex = color
                // Color 0 clears the background with a null bitmap and returns early, so it is
                // neither persisted nor shown in colorFragment.
                if (color == 0) {
                    adapter.setGlobalState(color, null)
                    return
                }
                val bg = backgroundBitmap
                // The first pick loads a bitmap at the adapter's first size and applies it
                // asynchronously; later picks recolor the cached bitmap, which needs a mutable
                // bitmap for eraseColor.
                if (bg == null) {
                    batchViewModel.loadColorBitmap(adapter.firstSize, color) { bitmap ->
                        backgroundBitmap = bitmap
                        adapter.setGlobalState(color, bitmap)
                    }
                } else {
                    bg.eraseColor(color)
                    adapter.setGlobalState(color, backgroundBitmap)
                }
                if (colorFragment.isAdded) {
                    colorFragment.scrollToPage(
                        0,
                        if (color == Int.MIN_VALUE) "" else String.format("#%08X", color.toLong() and 0xFFFFFFFFL)
                    )
                }
                // Persisted right away, even while the first bitmap is still loading.
                KvStore.getInstance().encode("key_batch_cutout_bg_color", color)
            }
        }

        // Every item gets the new scale and is marked as applied; the adapter also keeps the value
        // for items handled later in the margin menu.
        override fun setCutoutScale(scale: Float) {
            val batchAdapter = adapter
            batchAdapter.scaleFactor = scale
            batchAdapter.items.forEachIndexed { pos, item ->
                item.cutoutScale = scale
                item.applyCutoutScale = true
                batchAdapter.notifyItemChanged(pos)
            }
        }

        override fun onBackgroundTypeSelected(type: BackgroundType) {
            // previousState is the sheetType that adjustBottomLayout stored, and 3 comes from its
            // ordinal 1 branch. Choosing the album from that expanded state collapses the sheet
            // first and resizes it 256 ms later.
            if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED && sheetBehavior.previousState == 3 && type == BackgroundType.TYPE_ALBUM) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.root.postDelayed({ adjustBottomLayout(type, BottomSheetBehavior.STATE_COLLAPSED) }, 256L)
                return
            }
            adjustBottomLayout(type, BottomSheetBehavior.STATE_COLLAPSED)
        }

        override fun onColorConfirmed(colorText: String) {
            // The scroll is posted so it runs after the replace transaction, and only if the
            // fragment is attached.
            showMenuFragment(colorFragment, previousSheetState)
            binding.root.post {
                if (colorFragment.isAdded) colorFragment.scrollToPage(0, colorText)
            }
        }

        // An album image replaces the color: -1 goes to setGlobalState and to storage, and the
        // sheet collapses at once while the bitmap loads.
        override fun setImageUri(uri: Uri) {
            batchViewModel.loadImageBitmap(uri) { bitmap ->
                cachedBitmap = bitmap
                adapter.setGlobalState(-1, bitmap)
            }
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if (colorFragment.isAdded) colorFragment.scrollToPage(0, null)
            KvStore.getInstance().encode("key_batch_cutout_bg_color", -1)
        }

        override fun setCutSize(size: CutSize) {
            // Type 3 opens CustomSizeDialog with the current custom width and height instead of
            // resizing; any other size goes straight to the adapter.
            if (size.type == 3) {
                CustomSizeDialog.newInstance(4000, cutSize.width, cutSize.height)
                    .show(supportFragmentManager, "")
                return
            }
            adapter.applySize(size)
        }
    }

    /**
     * Does content resolver I/O, so callers run it on Dispatchers.IO; on any failure a timestamp
     * string is used as the name.
     */
    private fun getOriginName(uri: Uri): String {
        return try {
            MediaFiles.displayNameFromUri(applicationContext, uri, false)
        } catch (e: Exception) {
            e.printStackTrace()
            "" + formatTimestamp(4, "", System.currentTimeMillis())
        }
    }

    override fun getOriginalSize() = cutSize

    override fun onConfirm() = ActivityNavigator.close(this)

    /**
     * The transform record goes through the CutoutSession singleton rather than the intent, and
     * onDestroy clears it. Out-of-range positions send false for the point-consumed flag.
     */
    override fun onCropModeChanged(record: TransformRecord, cutSize: CutSize?, position: Int) {
        AnalyticsLogger.logEvent("click_LorroVex_Photo")
        CutoutSession.getInstance().cutoutResult = record
        val intent = Intent(this, CutoutActivity::class.java)
        intent.putExtra("key_cutout_from", 6)
        intent.putExtra("key_origin_cut_size", cutSize)
        intent.putExtra("key_is_point_consumed", adapter.items.getOrNull(position)?.isDeduct ?: false)
        cutoutLauncher.launch(intent)
        overridePendingTransition(CommonR.anim.page_slide_in_right, CommonR.anim.page_slide_out_left)
    }

    override fun onItemSelected(item: LorroVexItem, position: Int) {
        val batchAdapter = adapter
        val items = batchAdapter.items
        // Resets the tapped item to state 0 only when the position is in range, then starts a
        // single cutout.
        if (position >= 0 && position < items.size) {
            items[position].currentState = 0
            batchAdapter.notifyItemChanged(position)
        }
        binding.saveIv.setVisible(false)
        // The item's row is found again with indexOf when the cutout finishes, not by the original
        // position.
        batchViewModel.cutoutSingleImage(
            this,
            item,
            { binding.processTipsTv.setVisible(true) },
            { binding.continueBtn.setVisible(false) },
            { adapter.notifyItemChanged(adapter.items.indexOf(item)) },
            { binding.saveIv.setVisible(true) },
            { hideProcessTips() }
        )
    }

    override fun getShadowParams() = shadowParams

    /**
     * All setup, including attaching the adapter, runs only when the intent carries the
     * key_multi_images URI list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        intent.extras?.let {
            BundleCompat.getParcelableArrayList(it, "key_multi_images", Uri::class.java)
        }?.let { uris ->
            addNewImages(uris)
            isFaceCutout = intent.extras?.getBoolean("key_face_cutout", false) ?: false

            binding.batchRecycler.adapter = adapter
            // The save icon stays hidden while the sheet is fully expanded.
            sheetBehavior.stateListener = { newState -> binding.saveIv.setVisible(newState != BottomSheetBehavior.STATE_EXPANDED) }

            binding.customSizeBlurView.setupWith(binding.rootView)
                .setFrameClearDrawable(binding.rootView.background)
                .setBlurAlgorithm(BlurAlgorithm(this))
                .setBlurRadius(8f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true)

            // Starting size depends on distribution: 2000x2000 outside mainland, otherwise
            // 800x800, both type 2.
            val cutSize = if (!AppConfig.distribution().isMainland) {
                CutSize(2000, 2000, 2, "", "Etsy", CutoutR.drawable.cutout_img_etsy)
            } else {
                val string = AppContextHolder.instance.context.getString(R.string.key_taobao)
                CutSize(800, 800, 2, "", string, CutoutR.drawable.cutout_img_taobao)
            }
            bgColorIndex = KvStore.getInstance().getInt("key_batch_cutout_bg_color", -1)

            // Loads the background at that size with the persisted color;
            // BatchBitmapLoadedCallback gets the URIs and size to build the batch.
            batchViewModel.loadColorBitmap(cutSize, bgColorIndex, BatchBitmapLoadedCallback(this, uris, cutSize))
        }
    }

    /**
     * Back handling order: collapse an expanded sheet, then ask before leaving if there are items,
     * and otherwise close.
     */
    override fun navigateBack() {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        if (adapter.items.isNotEmpty()) {
            BatchQuitDialog().show(supportFragmentManager, "")
            return
        }
        ActivityNavigator.close(this)
    }

    override fun onSaveCompleted() {}

    /**
     * Fragments get their listeners on attach rather than at construction; menu fragments share
     * menuCallback, while dialogs and sheets get this activity.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        val listener: CutoutEditCallback = menuCallback
        when (fragment) {
            is CalneMexFragment -> fragment.listener = listener
            is CutoutBackgroundFragment -> fragment.callback = listener
            is ColorPickerFragment -> fragment.listener = listener
            is ShadowAdjustFragment -> fragment.presenter = listener
            is CutoutScaleFragment -> fragment.listener = listener
            is BatchApplyDialog -> fragment.lorroVexActivity = this
            is BatchQuitDialog -> fragment.callback = this
            is UnlockVipDialog -> fragment.listener = this
            is CustomSizeDialog -> fragment.hostActivity = this
            is ImageSaveSettingsSheet -> fragment.listener = this
            is ColorInputDialog -> fragment.listener = this
            is ConfirmDialog -> fragment.listener = this
            is PhotoWallSheet -> fragment.setResultListener(this)
        }
    }

    /**
     * Sizes the bottom menu for the given menu type and moves the sheet to [state].
     */
    fun adjustBottomLayout(type: BackgroundType, state: Int) {
        // contentHeight becomes the recycler's bottom padding, menuHeight the sheet height, and
        // sheetType is stored in previousState for onBackgroundTypeSelected.
        val contentHeight: Int
        val menuHeight: Int
        val sheetType: Int
        when (type.ordinal) {
            1 -> {
                contentHeight = binding.actionLayout.height
                // Converts dp to px with rounding: at density 3.0, 340 dp gives 1020.5, which
                // truncates to 1020 px.
                menuHeight = (Resources.getSystem().displayMetrics.density * 340 + 0.5f).toInt()
                sheetType = 3
            }

            2 -> {
                contentHeight = binding.actionLayout.height
                val rootHeight = binding.root.height
                // Half the height below the status bar plus 50 dp: root 2400 px, status bar 100 px
                // and density 3 give 1150 + 150 = 1300 px.
                val half = (rootHeight - ScreenUtils.getStatusBarHeight(applicationContext)) / 2
                menuHeight = half + (Resources.getSystem().displayMetrics.density * 50 + 0.5f).toInt()
                sheetType = 1
            }

            3 -> {
                contentHeight = binding.actionLayout.height
                menuHeight = (Resources.getSystem().displayMetrics.density * 340 + 0.5f).toInt()
                sheetType = 4
            }

            4 -> {
                contentHeight = (Resources.getSystem().displayMetrics.density * 250 + 0.5f).toInt()
                menuHeight = (Resources.getSystem().displayMetrics.density * 250 + 0.5f).toInt()
                sheetType = 2
            }

            else -> {
                contentHeight = binding.actionLayout.height
                menuHeight = binding.actionLayout.height
                sheetType = 0
            }
        }
        val layoutParams = binding.bottomLayout.layoutParams
        layoutParams.height = menuHeight
        binding.bottomLayout.layoutParams = layoutParams
        // Posted so the padding is applied after the new sheet height has been laid out.
        binding.rootView.post { binding.batchRecycler.updatePadding(bottom = contentHeight) }
        sheetBehavior.previousState = sheetType
        sheetBehavior.state = state
    }

    /**
     * Replaces whatever is in menuContainer and adds the change to the back stack; any commit
     * exception is printed and swallowed.
     */
    fun showMenuFragment(fragment: Fragment, state: Int) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            transaction.replace(CutoutR.id.menuContainer, fragment)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sets the sheet state on the next frame and only if the fragment really attached, so a
        // failed commit leaves the sheet as it was.
        binding.root.post { if (fragment.isAdded) sheetBehavior.state = state }
    }

    fun addNewImages(uris: ArrayList<Uri>) {
        // Removes duplicates within the list and against URIs already known, so re-adding an image
        // does not resolve its name again.
        val newUris = uris.distinct().filter { !originNames.containsKey(it) }
        if (newUris.isEmpty()) return
        lifecycleScope.launch {
            val names = withContext(Dispatchers.IO) { newUris.map { getOriginName(it) } }
            // Names are written back on the main thread after the IO work, so a save started
            // earlier falls back to its own lookup.
            newUris.forEachIndexed { index, uri -> originNames[uri] = names[index] }
        }
    }

    fun hideProcessTips() {
        binding.saveIv.setVisible(true)
        binding.actionLayout.setVisible(isActionLayoutVisible)
        val height = binding.processTipsTv.height
        // The tip slides up by its own height while the recycler follows frame by frame: with a
        // 120 px tip, at half progress the recycler sits at -60 px. The tip is hidden when the
        // animation ends.
        binding.processTipsTv.animate()
            .translationY(-height.toFloat())
            .setDuration(300L)
            .setUpdateListener { animation ->
                binding.batchRecycler.translationY = -height * animation.animatedFraction
            }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.processTipsTv.setVisible(false)
                }
            }).start()
    }

    private fun startSave() {
        val job = saveJob
        // Returns while a previous save job is active, so repeated taps open only one settings
        // sheet.
        if (job != null && job.isActive) return
        val isOriginal = adapter.isOriginalMode
        val prefix = "" + formatTimestamp(4, "", System.currentTimeMillis())
        val items = adapter.readyItems
        val cutSize = adapter.firstSize
        val knownNames = items.map { originNames[it.imageUri] }
        // Original mode always uses extension type 0; otherwise the stored format is used, with 1
        // as the default.
        val extType = if (!isOriginal) KvStore.getInstance().getInt("key_batch_cutout_save_image_format", 1) else 0

        saveJob = lifecycleScope.launch {
            val names = withContext(Dispatchers.IO) {
                // Items, size and known names are captured before launch; only names still missing
                // are resolved on IO, then cached in originNames.
                items.mapIndexed { index, item -> knownNames[index] ?: getOriginName(item.imageUri) }
            }
            items.forEachIndexed { index, item -> originNames[item.imageUri] = names[index] }
            // Every file shares the timestamp prefix; with three items they become prefix_1,
            // prefix_2 and prefix_3, while a single item keeps the bare prefix. A null first size
            // gives 0x0.
            val fileNames = items.mapIndexed { index, _ ->
                FileName(
                    prefix + (if (items.size > 1) "_${index + 1}" else ""),
                    names[index],
                    cutSize?.width ?: 0,
                    cutSize?.height ?: 0
                )
            }
            val fileInfo = SaveFileInfo(true, extType, images = fileNames)
            val sheet = ImageSaveSettingsSheet()
            val bundle = Bundle()
            bundle.putParcelable("imageInfo", fileInfo)
            bundle.putInt("saveFrom", 1)
            sheet.arguments = bundle
            sheet.show(supportFragmentManager, "")
            // Hides the menu sheet 200 ms after the settings sheet opens.
            binding.root.postDelayed({ sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }, 200L)
        }
    }

    override fun onProgressUpdate(width: Int, height: Int) {
        if (resizeFragment.isAdded) {
            // Runs only while the resize menu is attached; a null result from updateCustomSize
            // leaves both cutSize and the adapter unchanged.
            val size = resizeFragment.updateCustomSize(width, height, 3)
            if (size != null) {
                cutSize = size
                adapter.applySize(size)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAndContinue() {
        val items = adapter.items
        if (items.isEmpty()) return
        // Every item goes back to state 0 and the whole list is processed again.
        items.forEach { it.currentState = 0 }
        adapter.notifyDataSetChanged()
        runLorroVex(items)
    }

    fun runLorroVex(list: List<LorroVexItem>) {
        binding.saveIv.setVisible(false)
        // The lambdas are the view model's hooks for showing the tip, showing the continue button,
        // hiding the tip and refreshing the rows in list.size.
        batchViewModel.cutoutBatchImages(
            this,
            list,
            isFaceCutout,
            { binding.processTipsTv.setVisible(true) },
            { binding.continueBtn.setVisible(true) },
            { hideProcessTips() },
            { adapter.notifyItemRangeChanged(0, list.size) }
        )
    }

    /**
     * Dismisses the dialog before opening the VIP page, picking the source number by isFaceCutout.
     */
    override fun onAgree(fragment: DialogFragment, clickIndex: Int) {
        fragment.dismissAllowingStateLoss()
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to (if (isFaceCutout) 4202 else 3703)))
    }

    override fun getPreviewSize(): CutSize {
        val string = AppContextHolder.instance.context.getString(R.string.key_origin_image)
        return CutSize(0, 0, 2, "", string, CutoutR.drawable.cutout_img_origin)
    }

    override fun onClosed() {}

    override fun onImageSelected(fragment: PhotoWallSheet, imageUri: Uri, position: Int) {}

    override fun getPreviewBitmap(): Bitmap? = null

    /**
     * Uses the first item's size and falls back to an origin-image size when there are no items or
     * it has none.
     */
    override fun getCutSize(): CutSize {
        val items = adapter.items
        val size = if (items.isNotEmpty()) items[0].cutSize else null
        if (size == null) {
            val string = AppContextHolder.instance.context.getString(R.string.key_origin_image)
            return CutSize(0, 0, 2, "", string, CutoutR.drawable.cutout_img_origin)
        }
        return size
    }

    /**
     * True only when every ready item is already deducted, and also when there are no ready items;
     * with 5 ready and 2 deducted, canSave is false and getSaveCount gives 3.
     */
    override fun canSave(): Boolean = adapter.readyItems.none { !it.isDeduct }

    override fun getSaveCount(): Int = adapter.readyItems.count { !it.isDeduct }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.backIv -> {
                if (adapter.items.isNotEmpty()) {
                    BatchQuitDialog().show(supportFragmentManager, "")
                    return
                }
                ActivityNavigator.close(this)
            }

            CutoutR.id.saveIv -> {
                // Nothing happens until at least one item is ready.
                if (adapter.readyItems.isEmpty()) return
                AnalyticsLogger.logEvent("click_saveAll")
                val vipManager = VipManager.instance
                // A subscribed VIP saves at once; other VIPs need getTotalDuration to cover every
                // undeducted ready item, or they get the purchase prompt.
                if (vipManager.isVip(0)) {
                    if (vipManager.isSubscribed) {
                        startSave()
                        return
                    }
                    if (vipManager.getTotalDuration() < getSaveCount()) {
                        val builder = ConfirmDialog.Builder()
                        builder.activity = this
                        builder.message = getString(R.string.key_less_vip_points)
                        builder.negativeText = getString(R.string.key_cancel)
                        builder.positiveText = getString(R.string.key_purchase)
                        builder.show()
                        return
                    }
                    startSave()
                    return
                }
                // A non-VIP saves only after reset() has unlocked everything; otherwise the
                // purchase page opens.
                if (isAllUnlocked) {
                    startSave()
                    return
                }
                AnalyticsLogger.logEvent("turn_saveAll_buyPage")
                ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to (if (isFaceCutout) 4203 else 603)))
            }

            CutoutR.id.changeBgLl -> {
                AnalyticsLogger.logEvent("click_LorroVex_Background")
                // Asks for READ_MEDIA_IMAGES on API 33 and up and READ_EXTERNAL_STORAGE below; the
                // lambda passed in opens the background menu.
                ArouterNavigator.requestPermissions(
                    this,
                    listOf(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
                        else android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) { showMenuFragment(colorFragment, BottomSheetBehavior.STATE_COLLAPSED) }
            }

            CutoutR.id.changeSizeLl -> {
                AnalyticsLogger.logEvent("click_LorroVex_Resize")
                showMenuFragment(resizeFragment, BottomSheetBehavior.STATE_COLLAPSED)
            }

            CutoutR.id.continueBtn -> {
                if (!VipManager.instance.isVip(0)) {
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to (if (isFaceCutout) 4202 else 601)))
                    // Lets onResume restart processing if the user comes back as VIP.
                    pendingUpgradeOnResume = true
                    return
                }
                binding.continueBtn.setVisible(false)
                resetAndContinue()
            }

            CutoutR.id.shadowLl -> {
                AnalyticsLogger.logEvent("click_LorroVex_Shadow")
                showMenuFragment(shadowFragment, BottomSheetBehavior.STATE_COLLAPSED)
            }

            CutoutR.id.marginLl -> {
                AnalyticsLogger.logEvent("click_LorroVex_Margin")
                showMenuFragment(marginFragment, BottomSheetBehavior.STATE_COLLAPSED)
                val batchAdapter = adapter
                // Only items that have not had a scale applied take the adapter's current
                // scaleFactor; items already scaled keep their own value.
                batchAdapter.items.forEachIndexed { position, item ->
                    if (!item.applyCutoutScale) {
                        item.cutoutScale = batchAdapter.scaleFactor
                        item.applyCutoutScale = true
                        batchAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onDone() {
        binding.customSizeBlurView.setVisible(false)
    }

    override fun onUrisSelected(uris: List<Uri>) {}

    override fun onResult(colorText: String?) {
        if (backgroundFragment.isAdded) backgroundFragment.setColorFromText(colorText.orEmpty())
    }

    override fun onCancel() {}

    /**
     * Marks every item with state 3 and shows the continue button so processing can be resumed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClose() {
        hideProcessTips()
        binding.continueBtn.setVisible(true)
        adapter.items.forEach { it.currentState = 3 }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared session fields that onCropModeChanged sets, and the bitmap memory
        // cache.
        val session = CutoutSession.getInstance()
        session.cutoutResult = null
        session.cutoutInfo = null
        BitmapCacheHelper.getInstance().clearMemory()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared once per return, so a later resume without a new purchase attempt
        // does nothing.
        if (!pendingUpgradeOnResume) return
        if (VipManager.instance.isVip(0)) {
            val dialog = pendingDialog
            if (dialog != null && dialog.isAdded) {
                pendingDialog?.dismissAllowingStateLoss()
                pendingDialog = null
            }
            binding.continueBtn.setVisible(false)
            binding.processTipsTv.setVisible(true)
            resetAndContinue()
        }
        pendingUpgradeOnResume = false
    }

    /**
     * The top inset pads the content, and the bottom inset pads both the action bar and the menu
     * container.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.contentLayout.updatePadding(top = insets.top)
        binding.actionLayout.updatePadding(bottom = insets.bottom)
        binding.menuContainer.updatePadding(bottom = insets.bottom)
    }

    override fun getImageUuid(): String? {
        val selectedIndex = adapter.selectedIndex
        if (selectedIndex == Int.MIN_VALUE) return null
        return if (selectedIndex == Int.MIN_VALUE) ""
        else String.format("", selectedIndex.toLong() and 0xFFFFFFFFL)
    }

    override fun getSavedUris(imageInfo: SaveFileInfo): List<Uri>? {
        val images = imageInfo.images
        val ready = adapter.readyItems
        // Returns null unless there is exactly one file name per ready item, so names and items
        // pair by index.
        if (images == null || images.size != ready.size) return null
        val uris = ArrayList<Uri>()
        ready.forEachIndexed { index, item ->
            binding.cutoutView.bindItem(item, null)
            // Each ready item is bound into cutoutView, and the loop waits 300 ms before saving
            // it.
            Thread.sleep(300L)
            val fileName = images[index]
            val isJpg = imageInfo.extensionType == 1
            val saved = binding.cutoutView.saveBitmap(
                isJpg, imageInfo.keepOriginName, fileName.name, fileName.originName
            )
            // Saves that return null are skipped, so the list can be shorter than the number of
            // ready items.
            if (saved != null) uris.add(saved)
        }
        return uris
    }

    /**
     * Keeps the dialog so onResume can dismiss it after a successful upgrade.
     */
    override fun onAction(dialog: UnlockVipDialog, position: Int) {
        pendingDialog = dialog
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to (if (isFaceCutout) 4202 else 602)))
        pendingUpgradeOnResume = true
        AnalyticsLogger.logEvent("click_upgrateNow")
    }

    /**
     * Marks every ready item as deducted and unlocks saving, so canSave turns true and the non-VIP
     * save check passes.
     */
    override fun reset() {
        adapter.readyItems.forEach { it.isDeduct = true }
        isAllUnlocked = true
    }

    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? = null

    /**
     * Opens the photo wall for adding images, passing the current position.
     */
    override fun onPageChanged(position: Int) {
        AnalyticsLogger.logEvent("click_LorroVex_Add")
        PhotoWallSheet.newInstance(true, 0, true, position, false)
            .show(supportFragmentManager, "")
    }

    override fun onImagesSelected(fragment: PhotoWallSheet, uris: ArrayList<Uri>, position: Int) {
        fragment.dismissAllowingStateLoss()
        addNewImages(uris)
        // Uses the adapter's first size when there is one, otherwise the distribution default.
        val cutSize = adapter.firstSize ?: if (!AppConfig.distribution().isMainland) {
            CutSize(2000, 2000, 0, "", "Etsy", CutoutR.drawable.cutout_img_etsy)
        } else {
            val string = AppContextHolder.instance.context.getString(R.string.key_taobao)
            CutSize(800, 800, 0, "", string, CutoutR.drawable.cutout_img_taobao)
        }
        // Gets both the album bitmap and the color bitmap plus the persisted color, so appended
        // images match the current background.
        batchViewModel.loadBackgroundBitmap(
            cachedBitmap, backgroundBitmap, cutSize, bgColorIndex, LorroVexAppendCallback(this, uris, cutSize)
        )
    }

    /**
     * Only dismisses the dialog; no state changes.
     */
    override fun onDisagree(fragment: DialogFragment, clickIndex: Int) {
        fragment.dismissAllowingStateLoss()
    }
}
