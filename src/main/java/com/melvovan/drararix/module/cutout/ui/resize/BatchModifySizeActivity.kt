package com.melvovan.drararix.module.cutout.ui.resize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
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
import ui.sheet.BottomSheetAdapter
import app.cutout.cache.PaintFactory
import app.cutout.dialog.BatchQuitDialog
import cutout.dialog.CustomSizeDialog
import app.cutout.dialog.DialogCallback
import app.cutout.model.BatchImageResult
import app.cutout.model.BatchItem
import app.cutout.support.CropMode
import app.file.formatDate
import app.file.resolveAvailableName
import app.providers.close
import cutout.repository.AppStateHolder
import cutout.resize.vm.ModifyImageSizeViewModel
import cutout.save.FragmentListener
import cutout.save.SaveSettingsSheet
import appcontext.AppContextHolder
import app.size.SizeDefaults
import imageutil.BitmapUtils
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import cutout.callback.PritaRenCallback
import cutout.callback.ShadowParamsProvider
import cutout.result.ActivityResultHandler
import ui.size.SizeSelectFragment
import ui.crop.PritaRenAdapter
import ui.crop.PritaRenRefresh
import java.util.UUID
import kotlin.math.max

@Route(path = "/cutout/BatchModifySizeActivity")
class BatchModifySizeActivity :
    BaseActivity<CutoutActivityBatchModifySizeBinding>(CutoutActivityBatchModifySizeBinding::inflate),
    View.OnClickListener, ShadowParamsProvider, PritaRenCallback, DialogCallback, FragmentListener {

    private val viewModel by viewModels<ModifyImageSizeViewModel>()

    private var selectedSize = CutSize(
        0,
        0,
        3,
        "",
        AppContextHolder.get().context.getString(string.key_custom),
        R.drawable.cutout_img_custom
    )
    private val defaultSize = SizeDefaults.defaultSize()

    val sizeFragment: SizeSelectFragment by lazy {
        SizeSelectFragment()
    }

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    val adapter: PritaRenAdapter by lazy {
        PritaRenAdapter(this)
    }

    private val sizeListener = object : BottomSheetAdapter(0) {
        override fun onSizeSelected(size: CutSize) {
            if (size.type == 3) {
                CustomSizeDialog.newInstance(4000, selectedSize.width, selectedSize.height, 1).show(supportFragmentManager, "")
            } else {
                adapter.applySize(size)
                sizeFragment.setPanelState(1)
            }
        }

        override fun onCropModeSelected(cropMode: CropMode) {
            if (adapter.mode != cropMode) {
                adapter.items.forEachIndexed { index, item ->
                    val cropSize = item.cropSize
                    if (cropSize != null) {
                        val ratio = cropSize.width * 1.0f / cropSize.height
                        val width: Int
                        val height: Int
                        if (cropMode != CropMode.FREE && cropMode != CropMode.CUSTOM && cropMode != CropMode.ORIGIN) {
                            // aspect ratio of the preset crop modes, by their position in CropMode
                            val targetRatio = when (cropMode.ordinal) {
                                4 -> 1.5f
                                5 -> 0.6666667f
                                6 -> 1.3333334f
                                7 -> 0.75f
                                8 -> 1.7777778f
                                9 -> 0.5625f
                                else -> 1.0f
                            }
                            if (ratio < targetRatio) {
                                width = cropSize.width
                                height = (width / targetRatio).toInt()
                            } else {
                                height = cropSize.height
                                width = (height * targetRatio).toInt()
                            }
                        } else {
                            width = cropSize.width
                            height = cropSize.height
                        }
                        item.cachedBitmap = null
                        item.originalSize = item.size
                        item.size = if (cropMode == CropMode.CUSTOM) {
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
                        item.lastStatus = item.status
                        if (item.lastStatus > 0) {
                            item.status = 2
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                adapter.mode = cropMode
                adapter.handler.postDelayed(PritaRenRefresh(adapter), 200L)
            }
            sizeFragment.setPanelState(0)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                showLeaveTips()
            }

            R.id.saveIv -> {
                val prefix = "" + formatDate(4, "", System.currentTimeMillis())
                val items = adapter.items.filter { it.status >= 0 }
                val list = items.mapIndexed { index, item ->
                    val s = if (items.size > 1) "_${index + 1}" else ""
                    FileName(prefix + s, resolveAvailableName(applicationContext, item.uri), 0, 0)
                }
                val info = SaveFileInfo(true, 1, images = list)
                val sheet = SaveSettingsSheet()
                sheet.arguments = Bundle().apply {
                    putParcelable("imageInfo", info)
                    putInt("saveFrom", 7)
                }
                sheet.show(supportFragmentManager, "")
            }
        }
    }

    override fun getShadowParams(): ShadowParams? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        val uriList = IntentCompat.getParcelableArrayListExtra(intent, "key_multi_images", Uri::class.java) ?: run {
            finish()
            return
        }
        binding.clickListener = this

        // extend the title and action bars under the system bars
        binding.root.doOnLayout {
            val layoutParams = binding.titleLayout.layoutParams
            layoutParams.height += pendingState
            binding.titleLayout.layoutParams = layoutParams
            binding.titleLayout.setPadding(
                binding.titleLayout.paddingLeft,
                pendingState,
                binding.titleLayout.paddingRight,
                binding.titleLayout.paddingBottom
            )
            val layoutParams2 = binding.actionLayout.layoutParams
            layoutParams2.height += pendingBottomNavigationHeight
            binding.actionLayout.layoutParams = layoutParams2
            binding.actionLayout.setPadding(
                binding.actionLayout.paddingLeft,
                binding.actionLayout.paddingTop,
                binding.actionLayout.paddingRight,
                pendingBottomNavigationHeight
            )
        }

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
        val list = uriList.map { uri ->
            BatchItem(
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
        flow<BatchImageResult> {
            for (item in list) {
                val bitmap = BitmapUtils.decodeUri(item.uri, 4096)
                if (bitmap == null) {
                    emit(BatchImageResult.FailedImage(item.id))
                } else {
                    emit(
                        BatchImageResult.PendingImage(
                            item.id,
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
                    emit(BatchImageResult.ProcessedImage(item.id, bitmap))
                }
            }
        }.flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .onEach { viewModel.mutableImageInfoFlow.emit(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.imageInfoStateFlow.collect { result ->
                    when (result) {
                        is BatchImageResult.PendingImage -> {
                            val id = result.id
                            val size = result.size
                            val items = adapter.items
                            if (id.isNotEmpty()) {
                                adapter.currentSize = size
                                val index = items.indexOfFirst { it.id == id }
                                if (index >= 0 && index < items.size) {
                                    items[index].originalSize = size
                                    items[index].size = size
                                    items[index].cropSize = size
                                    items[index].status = 0
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }

                        is BatchImageResult.ProcessedImage -> {
                            adapter.updateBitmap(result.bitmap, result.id, false)
                        }

                        is BatchImageResult.FailedImage -> {
                            adapter.updateBitmap(null, result.id, true)
                            ToastUtils.showToastWithBackground(applicationContext, getString(string.key_image_invalid))
                        }
                    }
                }
            }
        }
    }

    override fun getCustomSize(): CutSize {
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
        close()
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun onEmpty() {

    }

    override fun onReset() {

    }

    override fun onWindowInsetsApplied(insets: Insets) {

    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is SizeSelectFragment -> {
                fragment.setSizeListener(sizeListener)
            }

            is CustomSizeDialog -> {
                fragment.callback = this
            }

            is SaveSettingsSheet -> {
                fragment.callback = this
            }

            is BatchQuitDialog -> {
                fragment.listener = this
            }
        }
    }

    override fun onUrisPicked(uris: List<Uri>) {

    }

    override fun navigateBack() {
        showLeaveTips()
    }

    private fun showLeaveTips() {
        val tips = getString(string.key_enhance_leave_tips)
        BatchQuitDialog.newInstance(tips).show(supportFragmentManager, "")
    }

    override fun getPageTitle(): String? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppStateHolder.get().currentResult = null
    }

    override fun onCustomSizeSet(width: Int, height: Int) {
        if (sizeFragment.isAdded) {
            val size = sizeFragment.createCustomSize(width, height, 3)
            if (size != null) {
                selectedSize = size
                adapter.applySize(size)
            }
            sizeFragment.setPanelState(1)
        }
    }

    override fun getDefaultSize(): CutSize {
        return defaultSize
    }

    override fun getPlaceholderBitmap(): Bitmap? {
        return null
    }

    override fun getOriginSize(): CutSize {
        return defaultSize
    }

    override fun getMaxSelectCount(): Int {
        return 0
    }

    override fun onLoadStart() {
    }

    override fun onProcessStart() {
    }

    override fun buildSaveUris(imageInfo: SaveFileInfo): List<Uri>? {
        val adapter = adapter
        val images = imageInfo.images ?: return null
        return adapter.items.mapIndexedNotNull { index, item ->
            val size = item.size
            if (size.isEmpty()) {
                return@mapIndexedNotNull null
            }
            var bitmap = item.cachedBitmap
            val srcBitmap = item.sourceBitmap ?: BitmapUtils.decodeUri(item.uri, 4096)
            if (srcBitmap == null) {
                return@mapIndexedNotNull null
            }
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = PaintFactory.createPaint(1, true)
                val scale = max(bitmap.width * 1.0f / srcBitmap.width, bitmap.height * 1.0f / srcBitmap.height)
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.postTranslate((bitmap.width - (srcBitmap.width * scale)) / 2, (bitmap.height - (scale * srcBitmap.height)) / 2)
                canvas.drawBitmap(srcBitmap, matrix, paint)
            } else if (adapter.mode == CropMode.ORIGIN || adapter.mode == CropMode.CUSTOM) {
                bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
            }

            val fileName = images[index]
            val isJpg = imageInfo.extensionType == 1
            val extension = if (isJpg) ".jpg" else ".png"
            val name = if (imageInfo.keepOriginName) fileName.originName else fileName.name
            BitmapUtils.saveToUri(this, bitmap, "$name$extension", isJpg, null)
        }
    }

    override fun getUriForFile(fileName: String, isAlbumImage: Boolean, jpgFormat: Boolean): Uri? {
        return null
    }
}
