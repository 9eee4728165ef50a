/*
 * Lets the user resize a batch of pictures handed over as URIs in the intent, then save each one
 * at its chosen size. initView fills the adapter with one item per URI. It then decodes the
 * pictures on the IO dispatcher and pushes load states into the view model's flow.
 * observeViewModel collects those states and writes each picture's size and bitmap back into its
 * adapter item. Size and crop-mode choices come from the size fragment through sizeListener and
 * from onProgressUpdate, and all of them change the adapter items. Saving is two-step: onClick
 * names the loadable items, and getSavedUris later renders the same items in the same order, so
 * each name lines up with its picture.
 */
package com.melvovan.drararix.module.cutout.ui.resize

import app.cutout.resize.BatchSizeLayoutListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifySizeBinding
import adapter.BottomSheetAdapter
import app.bitmap.PaintFactory
import app.bitmap3.BitmapHelper
import cutout.dialog.BatchQuitDialog
import cutout.dialog.CustomSizeDialog
import app.cutout.dialog.DialogCallback
import app.cutout.enhance.ImageSaveSettingsSheet
import app.cutout.enhance.SaveActionListener
import app.cutout.listener.CutoutDataProvider
import app.cutout.listener.ProgressListener
import app.cutout.modifysize.ModifySizeFragment
import app.cutout.resize.BatchPreviewLauncher
import app.cutout.resize.BatchSizeResultCallback
import app.cutout.support.CropMode
import app.cutout3.CutoutSession
import app.cutout4.BatchModifySizeData
import app.cutout4.BatchImageLoadState
import app.exception.FileValidationException
import app.file.resolveAvailableName
import app.file.timestampName
import app.providers.ActivityNavigator
import cutout.resize.vm.ModifyImageSizeViewModel
import appcontext.AppContextHolder
import app.size.SizeDefaults
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.crop.DelayedRefreshTask
import ui.crop.PritaRenAdapter
import java.util.UUID
import kotlin.math.max

@Route(path = "/cutout/BatchModifySizeActivity")
class BatchModifySizeActivity :
    BaseActivity<CutoutActivityBatchModifySizeBinding>(CutoutActivityBatchModifySizeBinding::inflate),
    View.OnClickListener, CutoutDataProvider, ProgressListener, DialogCallback, SaveActionListener {

    private val viewModel by viewModels<ModifyImageSizeViewModel>()

    /**
     * The custom size most recently resolved in onProgressUpdate; it starts at 0x0 with type 3,
     * and its width and height seed the custom size dialog.
     */
    private var selectedSize = CutSize(
        0,
        0,
        3,
        "",
        AppContextHolder.get().context.getString(string.key_custom),
        R.drawable.cutout_img_custom
    )
    /**
     * Returned by getCutSize and getOriginalSize; initView declares its own local of the same
     * name, which does not touch this field.
     */
    private val defaultSize = SizeDefaults.defaultSize()

    val sizeFragment: ModifySizeFragment by lazy {
        ModifySizeFragment()
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BatchSizeResultCallback(this))

    val adapter: PritaRenAdapter by lazy {
        PritaRenAdapter(BatchPreviewLauncher(this))
    }

    /**
     * Receives size and crop-mode picks from ModifySizeFragment; onFragmentAttached installs it.
     */
    private val sizeListener = object : BottomSheetAdapter() {
        override fun setCutSize(size: CutSize) {
            // Type 3 is the custom entry, so instead of applying a size it opens a dialog with
            // 4000 and the last custom width and height; any other size is applied through
            // adapter.applySize.
            if (size.type == 3) {
                CustomSizeDialog.newInstance(4000, selectedSize.width, selectedSize.height).show(supportFragmentManager, "")
            } else {
                adapter.applySize(size)
                sizeFragment.clearSelectedItem(1)
            }
        }

        override fun setCropMode(cropMode: CropMode) {
            // Re-picking the current mode skips the recomputation and only clears the fragment's
            // selection.
            if (adapter.mode != cropMode) {
                adapter.items.forEachIndexed { index, item ->
                    val cropSize = item.originalCutSize
                    // Items whose original size has not loaded yet keep their current sizes.
                    if (cropSize != null) {
                        // the largest part of the picture with the crop mode's aspect ratio
                        val (width, height) = cropMode.cropSize(cropSize.width, cropSize.height)
                        // Dropping the cropped bitmap makes getSavedUris render this item again
                        // from its source.
                        item.croppedBitmap = null
                        item.preCutSize = item.cutSize
                        // CUSTOM mode labels the result as an origin-type size (type 2) whose key
                        // joins the digits, e.g. 300x200 gives "300200", or "" if either side is
                        // 0; every other mode gives a custom-type size (type 3).
                        item.cutSize = if (cropMode == CropMode.CUSTOM) {
                            CutSize(
                                width,
                                height,
                                2,
                                if (width == 0 || height == 0) "" else "$width$height",
                                AppContextHolder.get().context.getString(string.key_origin_image),
                                R.drawable.cutout_img_origin
                            )
                        } else {
                            CutSize(
                                width,
                                height,
                                3,
                                "",
                                AppContextHolder.get().context.getString(string.key_custom),
                                R.drawable.cutout_img_custom
                            )
                        }
                        // The old state is kept in tempState; only positive states become 2, so
                        // zero and negative states stay as they were.
                        item.tempState = item.currentState
                        if (item.tempState > 0) {
                            item.currentState = 2
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                // The mode is set only after every item has been recomputed, and the delayed task
                // refreshes the adapter again 200 ms later.
                adapter.mode = cropMode
                adapter.handler.postDelayed(DelayedRefreshTask(adapter), 200L)
            }
            sizeFragment.clearSelectedItem(0)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                showLeaveTips()
            }

            R.id.saveIv -> {
                // All saved files share one timestamp prefix.
                val prefix = "" + timestampName()
                // Only items with a non-negative currentState are named; getSavedUris applies the
                // same filter, so the indexes match.
                val items = adapter.items.filter { it.currentState >= 0 }
                val list = items.mapIndexed { index, item ->
                    val suffix = if (items.size > 1) "_${index + 1}" else ""
                    FileName(prefix + suffix, resolveAvailableName(applicationContext, item.imageUri), 0, 0)
                }
                val info = SaveFileInfo(true, 1, images = list)
                // The sheet reports back through this activity, which onFragmentAttached sets as
                // its listener.
                val sheet = ImageSaveSettingsSheet.newInstance(info, 7)
                sheet.show(supportFragmentManager, "")
            }
        }
    }

    override fun getShadowParams(): ShadowParams? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without the "key_multi_images" extra there is nothing to show, so the activity finishes
        // and initView returns before any setup.
        val uriList = IntentCompat.getParcelableArrayListExtra(intent, "key_multi_images", Uri::class.java) ?: run {
            finish()
            return
        }
        binding.clickListener = this

        // extend the title and action bars under the system bars
        binding.root.addOnLayoutChangeListener(BatchSizeLayoutListener(this))

        // The size fragment is placed in sizeContainer; committing while allowing state loss keeps
        // this from throwing if state has already been saved.
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.sizeContainer, sizeFragment)
        }.commitAllowingStateLoss()

        val defaultSize = CutSize(
            0,
            0,
            2,
            "",
            AppContextHolder.get().context.getString(string.key_origin_image),
            R.drawable.cutout_img_origin
        )
        // Each picture gets a random UUID, which later load states use to find its item; both
        // sizes start as the same 0x0 origin placeholder.
        val list = uriList.map { uri ->
            BatchModifySizeData(
                UUID.randomUUID().toString(),
                uri,
                defaultSize,
                defaultSize
            )
        }
        binding.batchRecycler.adapter = adapter
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()

        val viewModel = viewModel
        // Pictures are decoded one after another, each limited by 4096. A good decode emits
        // SizeLoaded before BitmapLoaded, so the item's size is set before its bitmap arrives.
        flow<BatchImageLoadState> {
            for (item in list) {
                val bitmap = BitmapHelper.createLimitSizeBitmap(item.imageUri, 4096)
                if (bitmap == null) {
                    emit(BatchImageLoadState.LoadError(item.uuid, FileValidationException(0, "Cannot decode ${item.imageUri}")))
                } else {
                    emit(
                        BatchImageLoadState.SizeLoaded(
                            item.uuid,
                            CutSize(
                                bitmap.width,
                                bitmap.height,
                                2,
                                "",
                                getString(string.key_origin_image),
                                R.drawable.cutout_img_origin
                            )
                        )
                    )
                    emit(BatchImageLoadState.BitmapLoaded(bitmap, item.uuid))
                }
            }
        }.flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .onEach { viewModel.imageInfoFlow.emit(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection restarts whenever the lifecycle comes back to CREATED and stops when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.imageInfoStateFlow.collect { result ->
                    when (result) {
                        is BatchImageLoadState.SizeLoaded -> {
                            val id = result.uniqueId
                            val size = result.calneMex
                            val items = adapter.items
                            // A state with an empty id is ignored, so it changes neither the
                            // adapter's selected size nor any item.
                            if (id.isNotEmpty()) {
                                // The adapter's selected size follows whichever picture's size
                                // loaded last.
                                adapter.selectedCutSize = size
                                val index = items.indexOfFirst { it.uuid == id }
                                if (index >= 0 && index < items.size) {
                                    // The loaded size becomes the previous, current and original
                                    // size, and state 0 marks the item as loaded, which makes it
                                    // eligible for saving.
                                    items[index].preCutSize = size
                                    items[index].cutSize = size
                                    items[index].originalCutSize = size
                                    items[index].currentState = 0
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }

                        is BatchImageLoadState.BitmapLoaded -> {
                            adapter.updateBitmap(result.bitmap, result.uniqueId, false)
                        }

                        is BatchImageLoadState.LoadError -> {
                            // A failed picture gets a null bitmap with the error flag set, and the
                            // user sees a toast.
                            adapter.updateBitmap(null, result.uniqueId, true)
                            ToastUtils.showToastWithBackground(applicationContext, getString(string.key_image_invalid))
                        }
                    }
                }
            }
        }
    }

    override fun getPreviewSize(): CutSize {
        return CutSize(
            0,
            0,
            3,
            "",
            AppContextHolder.get().context.getString(string.key_custom),
            R.drawable.cutout_img_custom
        )
    }

    override fun onConfirm() {
        ActivityNavigator.close(this)
    }

    override fun canSave(): Boolean {
        return true
    }

    override fun onDone() {

    }

    override fun reset() {

    }

    override fun onWindowInsetsApplied(insets: Insets) {

    }

    /**
     * Wires each known fragment or dialog back to this activity once it attaches.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ModifySizeFragment -> {
                fragment.setSizeSelectionListener(sizeListener)
            }

            is CustomSizeDialog -> {
                fragment.hostActivity = this
            }

            is ImageSaveSettingsSheet -> {
                fragment.listener = this
            }

            is BatchQuitDialog -> {
                fragment.callback = this
            }
        }
    }

    override fun onUrisSelected(uris: List<Uri>) {

    }

    override fun navigateBack() {
        showLeaveTips()
    }

    private fun showLeaveTips() {
        val tips = getString(string.key_enhance_leave_tips)
        BatchQuitDialog.newInstance(tips).show(supportFragmentManager, "")
    }

    override fun getImageUuid(): String? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the bitmap held by the shared CutoutSession, so it is not kept after this screen
        // is gone.
        CutoutSession.getInstance().bitmap = null
    }

    override fun onProgressUpdate(width: Int, height: Int) {
        // Ignored until the size fragment is added. A non-null resolved size becomes selectedSize,
        // so the next custom dialog opens with it, and is applied to the adapter.
        if (sizeFragment.isAdded) {
            val size = sizeFragment.resolveCutSize(width, height, 3)
            if (size != null) {
                selectedSize = size
                adapter.applySize(size)
            }
            sizeFragment.clearSelectedItem(1)
        }
    }

    override fun getCutSize(): CutSize {
        return defaultSize
    }

    override fun getPreviewBitmap(): Bitmap? {
        return null
    }

    override fun getOriginalSize(): CutSize {
        return defaultSize
    }

    override fun getSaveCount(): Int {
        return 0
    }

    override fun onSaveCompleted() {
    }

    override fun onCancel() {
    }

    /**
     * Writes each picture that did not fail to load at its chosen size to the gallery, under the
     * names of imageInfo, which onClick gave to those pictures in turn.
     */
    override fun getSavedUris(imageInfo: SaveFileInfo): List<Uri>? {
        val adapter = adapter
        val images = imageInfo.images ?: return null
        // mapIndexedNotNull counts skipped items too, so the index into images stays aligned with
        // the names built in onClick.
        return adapter.items.filter { it.currentState >= 0 }.mapIndexedNotNull { index, item ->
            val size = item.cutSize
            // Items with an empty size produce no file.
            if (size.isEmpty()) {
                return@mapIndexedNotNull null
            }
            var bitmap = item.croppedBitmap
            // Uses the item's bitmap if present, otherwise decodes the picture again, limited by
            // 4096; if both are missing the item is skipped.
            val srcBitmap = item.imageBitmap ?: BitmapHelper.createLimitSizeBitmap(item.imageUri, 4096)
            if (srcBitmap == null) {
                return@mapIndexedNotNull null
            }
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
                // Fills the target and crops the overflow from the centre. For a 1000x500 source
                // and a 400x400 target, scale is max(0.4, 0.8) = 0.8, giving 800x400, and the
                // shift is x = (400 - 800) / 2 = -200, y = 0.
                val scale = max(bitmap.width * 1.0f / srcBitmap.width, bitmap.height * 1.0f / srcBitmap.height)
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.postTranslate((bitmap.width - (srcBitmap.width * scale)) / 2, (bitmap.height - (scale * srcBitmap.height)) / 2)
                canvas.drawBitmap(srcBitmap, matrix, paint)
            } else if (adapter.mode == CropMode.ORIGIN || adapter.mode == CropMode.CUSTOM) {
                bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
            }

            val fileName = images[index]
            // extensionType 1 saves JPEG; any other value saves PNG.
            val isJpg = imageInfo.extensionType == 1
            val extension = if (isJpg) ".jpg" else ".png"
            val name = if (imageInfo.keepOriginName) fileName.originName else fileName.name
            // The gallery call's result is this item's list entry, and null results are dropped
            // from the returned list.
            BitmapHelper.saveBitmapToGallery(this, bitmap, "$name$extension", isJpg)
        }
    }

    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        return null
    }
}
