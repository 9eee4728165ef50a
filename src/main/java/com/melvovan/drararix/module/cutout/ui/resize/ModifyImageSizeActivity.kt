/*
 * Shows one image, taken from a URI in the launch intent, in a resizable view and lets the user
 * pick a target size before saving it. The view model loads the image, and onViewReady collects
 * its state flow. That flow drives the loading dialog, the bitmap shown, the recorded original
 * size and the size fragment. Size picks from the bottom-sheet fragment and from onProgressUpdate
 * end in setCropMode on modifySizeView. Child fragments and dialogs reach this activity through
 * onFragmentAttached, which wires each to one of the callback interfaces the activity implements.
 * Saving and previewing read resultBitmap from the same view.
 */
package com.melvovan.drararix.module.cutout.ui.resize

import app.cutout.resize.ModifyImageSizeLayoutListener
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityModifyImageSizeBinding
import adapter.BottomSheetAdapter
import appcontext.AppContextHolder
import app.cutout.listener.CutoutDataProvider
import app.cutout.modifysize.ModifySizeFragment
import cutout.dialog.BatchQuitDialog
import cutout.dialog.CustomSizeDialog
import app.cutout.dialog.DialogCallback
import app.cutout.listener.ProgressListener
import app.event.SimpleEvent
import login.QuestionnaireResultEvent
import app.cutout2.FileValidationException
import kotlinx.coroutines.launch
import ai.dialog.LoadingDialogFragment
import app.providers.ActivityNavigator
import app.cutout.enhance.SaveImageSheet
import app.cutout.model.LoadResult
import app.bitmap3.BitmapHelper
import app.cutout.enhance.SaveActionListener
import imageutil.ToastUtils
import cutout.resize.vm.ModifyImageSizeViewModel
import app.cutout.support.CropMode
import app.size.SizeDefaults

@Route(path = "/cutout/ModifyImageSizeActivity")
class ModifyImageSizeActivity :
    BaseActivity<CutoutActivityModifyImageSizeBinding>(CutoutActivityModifyImageSizeBinding::inflate),
    View.OnClickListener,
    CutoutDataProvider,
    ProgressListener,
    DialogCallback,
    SaveActionListener {

    /**
     * Always a fresh custom-type size (type 3) with zero width and height, the same value
     * currentSize starts with, so it does not follow the user's picks.
     */
    override fun getPreviewSize(): CutSize {
        return CutSize(
            0,
            0,
            3,
            "",
            AppContextHolder.instance.context.getString(R.string.key_custom),
            resId = CutoutR.drawable.cutout_img_custom
        )
    }

    /**
     * There is no uuid for this screen, so callers always get null.
     */
    override fun getImageUuid(): String? {
        return null
    }

    /**
     * Filled in initView from the intent extras; the screen leaves at once when it is missing.
     */
    var imageUri: Uri? = null
    /**
     * Original image size from the LoadSize state; while it is null, crop-mode picks are ignored.
     */
    private var cropSize: CutSize? = null
    /**
     * Each Idle state creates and shows a new dialog and overwrites this reference.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    private val viewModel: ModifyImageSizeViewModel by viewModels()

    // The activity context is not attached yet here, so the app context supplies the label
    private var currentSize: CutSize = CutSize(
        0,
        0,
        3,
        "",
        AppContextHolder.instance.context.getString(R.string.key_custom),
        resId = CutoutR.drawable.cutout_img_custom
    )

    /**
     * Both getOriginalSize and getCutSize return this one value.
     */
    private val defaultSize: CutSize = SizeDefaults.defaultSize()

    /**
     * Lazy, so the fragment transaction, the listener calls and onProgressUpdate all share one
     * instance.
     */
    private val cropFragment by lazy { ModifySizeFragment() }
    /**
     * Set on ModifySizeFragment in onFragmentAttached and receives its size and crop-mode picks.
     */
    private val fragmentListener = object : BottomSheetAdapter() {
        override fun setCutSize(size: CutSize) {
            // Type 3 is the custom type: a dialog opens with 5000 and the current width and
            // height, and no size is applied yet.
            if (size.type == 3) {
                val sheet =
                    CustomSizeDialog.newInstance(
                        5000,
                        currentSize.width,
                        currentSize.height
                    )
                sheet.show(supportFragmentManager, "")
                return
            }

            // A preset size is applied in ORIGIN mode with its own width and height, for example
            // 1080 by 1920.
            binding.modifySizeView.setCropMode(CropMode.ORIGIN, size.width, size.height)
            cropFragment.clearSelectedItem(1)
        }

        override fun setCropMode(cropMode: CropMode) {
            // Before LoadSize arrives there are no dimensions to crop against. The ?: 0 fallbacks
            // below are needed because cropSize is a mutable property, so it cannot be smart-cast.
            if (cropSize == null) {
                return
            }
            binding.modifySizeView.setCropMode(cropMode, cropSize?.width ?: 0, cropSize?.height ?: 0)
            cropFragment.clearSelectedItem(0)
        }
    }

    override fun getShadowParams(): ShadowParams? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        imageUri = intent?.extras?.getParcelable("key_image_uri")
        // Returning here skips all view setup, so the view model never loads anything.
        if (imageUri == null) {
            ActivityNavigator.goBack(this)
            return
        }

        binding.clickListener = this
        // If layout has already happened, the insets are applied now. A 56 px title bar with a 24
        // px status bar inset becomes 80 px tall with 24 px top padding. Otherwise this waits for
        // a layout pass through the listener.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.titleLayout.layoutParams = binding.titleLayout.layoutParams.apply {
                height += statusBarInset
            }
            binding.titleLayout.updatePadding(top = statusBarInset)

            binding.actionLayout.layoutParams = binding.actionLayout.layoutParams.apply {
                height += bottomBarInset
            }
            binding.actionLayout.updatePadding(bottom = bottomBarInset)
        } else {
            binding.root.addOnLayoutChangeListener(ModifyImageSizeLayoutListener(this))
        }

        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved,
        // instead of throwing.
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(CutoutR.id.sizeContainer, cropFragment)
        }.commitAllowingStateLoss()

        // imageUri was checked for null above.
        viewModel.loadImage(imageUri!!)

        // Any SimpleEvent posted while this activity is an active observer closes it.
        LiveEventBus.get(SimpleEvent::class.java)
            .observe(this) { finish() }
    }

    override fun onViewReady() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collect {
                    when (it) {
                        is LoadResult.Idle -> {
                            // The loading dialog shown on Idle is dismissed by the picture, a
                            // LoadError or an Empty result.
                            loadingDialog = LoadingDialogFragment.newInstance()
                            loadingDialog?.show(supportFragmentManager, "")
                        }

                        is LoadResult.LoadError -> {
                            // The dialog is only dismissed once it has been added; the state-loss
                            // variant avoids throwing after the state is saved.
                            if (loadingDialog != null && loadingDialog!!.isAdded) {
                                loadingDialog?.dismissAllowingStateLoss()
                            }
                            // Only a FileValidationException shows the invalid-image toast and
                            // posts the result event. Every error leaves the screen.
                            if (it.ex is FileValidationException) {
                                ToastUtils.showToast(
                                    applicationContext, getString(R.string.key_image_invalid)
                                )
                                LiveEventBus.get(QuestionnaireResultEvent::class.java)
                                    .post(QuestionnaireResultEvent(6, false))
                            }
                            ActivityNavigator.goBack(this@ModifyImageSizeActivity)
                        }

                        is LoadResult.LoadSuccess -> {
                            if (loadingDialog != null && loadingDialog!!.isAdded) {
                                loadingDialog?.dismissAllowingStateLoss()
                            }
                            // A null bitmap leaves the view unchanged, although the loading dialog
                            // is still dismissed.
                            it.bitmap?.let { it1 ->
                                binding.modifySizeView.setBitmap(
                                    it1,
                                    it1.width,
                                    it1.height,
                                    CropMode.ORIGIN
                                )
                            }
                        }

                        is LoadResult.LoadSize -> {
                            // Storing the size here enables crop-mode picks in fragmentListener.
                            // The fragment update is posted, so it runs later on the main thread.
                            val originSize = it.calneMex
                            cropSize = originSize
                            binding.root.post {
                                cropFragment.updateOriginSize(it.calneMex)
                            }
                            binding.modifySizeView.setCropMode(
                                CropMode.ORIGIN,
                                originSize.width,
                                originSize.height
                            )
                        }

                        is LoadResult.Empty -> {
                            if (loadingDialog != null && loadingDialog!!.isAdded) {
                                loadingDialog?.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDone() {}

    /**
     * The leave dialog's callback is this activity, so confirming it closes the screen.
     */
    override fun onConfirm() {
        ActivityNavigator.goBack(this)
    }

    /**
     * Back navigation asks through the leave dialog instead of leaving at once.
     */
    override fun navigateBack() {
        showLeaveDialog()
    }

    /**
     * Gives each known fragment or dialog its link back to this activity; any other type is left
     * alone.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ModifySizeFragment -> fragment.setSizeSelectionListener(fragmentListener)
            is CustomSizeDialog -> fragment.hostActivity = this
            is SaveImageSheet -> fragment.listener = this
            is BatchQuitDialog -> fragment.callback = this
        }
    }

    fun showLeaveDialog() {
        val content = getString(R.string.key_enhance_leave_tips)
        val leaveSheet =
            BatchQuitDialog.newInstance(content)
        leaveSheet.show(supportFragmentManager, "")
    }

    override fun onWindowInsetsApplied(insets: Insets) {}
    /**
     * Save opens the sheet only when the view has a result bitmap. A 1080 by 720 result goes out
     * as a custom CutSize(1080, 720, 3, ...) with save type 6.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.backIv -> showLeaveDialog()
            CutoutR.id.saveIv -> {
                val bitmap = binding.modifySizeView.resultBitmap
                if (bitmap != null) {
                    val sheet =
                        SaveImageSheet.newInstance(
                            imageUri,
                            CutSize(
                                bitmap.width,
                                bitmap.height,
                                3,
                                "",
                                AppContextHolder.instance.context.getString(R.string.key_custom),
                                resId = CutoutR.drawable.cutout_img_custom
                            ),
                            saveType = 6
                        )
                    sheet.show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Saving is never blocked by this screen.
     */
    override fun canSave(): Boolean {
        return true
    }

    override fun getOriginalSize(): CutSize {
        return defaultSize
    }

    override fun getCutSize(): CutSize {
        return defaultSize
    }

    override fun onUrisSelected(uris: List<Uri>) {}
    /**
     * Nothing happens while the fragment is not added or when resolveCutSize gives null. Otherwise
     * currentSize keeps the result, so the next custom dialog opens with it. The view gets the raw
     * width and height passed in, not those of the resolved size.
     */
    override fun onProgressUpdate(width: Int, height: Int) {
        if (cropFragment.isAdded) {
            val size = cropFragment.resolveCutSize(
                width, height, 3
            )
            if (size != null) {
                currentSize = size
                binding.modifySizeView.setCropMode(CropMode.ORIGIN, width, height)
                cropFragment.clearSelectedItem(1)
            }
        }
    }

    override fun reset() {}

    override fun onCancel() {}

    /**
     * This screen always saves a single image.
     */
    override fun getSaveCount(): Int = 1

    override fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>? = null

    /**
     * May be null before the view has produced a result.
     */
    override fun getPreviewBitmap(): Bitmap? {
        return binding.modifySizeView.resultBitmap
    }

    override fun onSaveCompleted() {}

    /**
     * Writes the picture at the chosen size under fileName (with its extension): to the gallery
     * when toAlbum is set, else to the cache.
     */
    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        // Without a bitmap it logs and returns null. The cache branch does not use fileName.
        val bitmap = binding.modifySizeView.resultBitmap

        if (bitmap == null) {
            Logger.e("saveImage bitmap is null, fileName: $fileName")
            return null
        }

        return if (toAlbum) {
            BitmapHelper.saveBitmapToGallery(this, bitmap, fileName, isJpg)
        } else {
            BitmapHelper.saveBitmapToCache(this, bitmap, isJpg)
        }
    }
}
