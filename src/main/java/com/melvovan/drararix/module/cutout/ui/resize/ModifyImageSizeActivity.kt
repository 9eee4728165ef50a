package com.melvovan.drararix.module.cutout.ui.resize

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
import appcontext.AppContext
import callback.ItemClickListener
import callback.ShadowParamsProvider
import crop.CropFragment
import app.cutout.dialog.BatchQuitDialog
import dialog.ConfirmClickListener
import dialog.DialogCallback
import login.FinishEvent
import login.QuestionnaireResultEvent
import app.cutout2.FileValidationException
import media.convert.ColorFilter
import kotlinx.coroutines.launch
import ai.dialog.LoadingDialogFragment
import navigation.goBack
import cutout.save.FragmentListener
import cutout.save.SaveImageSheet
import app.cutout.model.LoadResult
import imageutil.BitmapUtils
import imageutil.ToastUtils
import cutout.resize.vm.ModifyImageSizeViewModel
import widget.CropMode

@Route(path = "/cutout/ModifyImageSizeActivity")
class ModifyImageSizeActivity :
    BaseActivity<CutoutActivityModifyImageSizeBinding>(CutoutActivityModifyImageSizeBinding::inflate),
    View.OnClickListener,
    ShadowParamsProvider,
    ItemClickListener,
    DialogCallback,
    FragmentListener {

    /**
     * Each call returns a new custom entry with width and height 0 and type 3.
     */
    override fun createCustomSize(): CutSize {
        return CutSize(
            0,
            0,
            3,
            "",
            AppContext.instance.context.getString(R.string.key_custom),
            iconRes = CutoutR.drawable.cutout_img_custom
        )
    }

    private var imageUri: Uri? = null
    private var cropSize: CutSize? = null
    private var loadingDialog: LoadingDialogFragment? = null

    private val viewModel: ModifyImageSizeViewModel by viewModels()

    // The activity context is not attached yet here, so the app context supplies the label
    private var currentSize: CutSize = CutSize(
        0,
        0,
        3,
        "",
        AppContext.instance.context.getString(R.string.key_custom),
        iconRes = CutoutR.drawable.cutout_img_custom
    )

    private val defaultSize: CutSize = ColorFilter.createDefaultSize()

    private val cropFragment by lazy { CropFragment() }
    private val fragmentListener = object : BottomSheetAdapter() {
        override fun onSizeSelected(size: CutSize) {
            // Type 3 is the custom entry, the same type that createCustomSize and currentSize use.
            // Picking it opens a dialog prefilled with the last confirmed custom width and height,
            // and it does not change the crop mode.
            if (size.type == 3) {
                val sheet =
                    ConfirmClickListener.Factory.newInstance(
                        5000,
                        currentSize.width,
                        currentSize.height,
                        1
                    )
                sheet.show(supportFragmentManager, "")
                return
            }

            binding.cropImageView.setCropMode(CropMode.ORIGIN, size.width, size.height)
            cropFragment.updateSelectState(1)
        }

        override fun onCropModeSelected(cropMode: CropMode) {
            // Crop modes depend on the loaded image size. Until a LoadSize result sets cropSize, a
            // selection is ignored.
            if (cropSize == null) {
                return
            }
            binding.cropImageView.setCropMode(cropMode, cropSize?.width ?: 0, cropSize?.height ?: 0)
            cropFragment.updateSelectState(0)
        }
    }

    override fun getShadowParams(): ShadowParams? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        imageUri = intent?.extras?.getParcelable("key_image_uri")
        if (imageUri == null) {
            goBack()
            return
        }

        binding.clickListener = this
        // When the root is already laid out, the bar heights are applied at once. Otherwise they
        // wait for the first layout pass, so the heights grow only after the views have their real
        // layout params.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.titleLayout.layoutParams = binding.titleLayout.layoutParams.apply {
                height += statusBarHeight
            }
            binding.titleLayout.updatePadding(top = statusBarHeight)

            binding.actionLayout.layoutParams = binding.actionLayout.layoutParams.apply {
                height += navigationBarHeight
            }
            binding.actionLayout.updatePadding(bottom = navigationBarHeight)
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.titleLayout.layoutParams = binding.titleLayout.layoutParams.apply {
                        height += statusBarHeight
                    }
                    binding.titleLayout.updatePadding(top = statusBarHeight)

                    binding.actionLayout.layoutParams = binding.actionLayout.layoutParams.apply {
                        height += navigationBarHeight
                    }
                    binding.actionLayout.updatePadding(bottom = navigationBarHeight)

                    // The listener removes itself after one pass. If it stayed, every later layout
                    // would add the status and navigation bar heights again and keep growing both
                    // bars.
                    v.removeOnLayoutChangeListener(this)
                }
            })
        }

        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(CutoutR.id.sizeContainer, cropFragment)
        }.commitAllowingStateLoss()

        // This cannot be null, because a null imageUri returned early above.
        viewModel.loadImage(imageUri!!)

        LiveEventBus.get(FinishEvent::class.java)
            .observe(this) { finish() }
    }

    override fun onViewReady() {
        lifecycleScope.launch {
            // Collection keeps running while the activity is stopped, because CREATED is the state
            // here. Dialogs are therefore dismissed with state loss allowed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.imageInfoStateFlow.collect {
                    when (it) {
                        is LoadResult.Idle -> {
                            // The loading dialog shown on Idle is dismissed only by a LoadError or
                            // an Empty result.
                            loadingDialog = LoadingDialogFragment.Factory.newInstance(3, null)
                            loadingDialog?.show(supportFragmentManager, "")
                        }

                        is LoadResult.LoadError -> {
                            // Dismiss only if the dialog was actually added, because Idle may
                            // never have shown it.
                            if (loadingDialog != null && loadingDialog!!.isAdded) {
                                loadingDialog?.dismissAllowingStateLoss()
                            }
                            // Only validation failures show a toast and post the questionnaire
                            // event. Every error leaves the screen.
                            if (it.exception is FileValidationException) {
                                ToastUtils.show(
                                    applicationContext, getString(R.string.key_image_invalid)
                                )
                                LiveEventBus.get(QuestionnaireResultEvent::class.java)
                                    .post(QuestionnaireResultEvent(6, false))
                            }
                            goBack()
                        }

                        is LoadResult.LoadSuccess -> {
                            it.bitmap?.let { it1 ->
                                binding.cropImageView.setBitmap(
                                    it1,
                                    it1.width,
                                    it1.height,
                                    CropMode.ORIGIN
                                )
                            }
                        }

                        is LoadResult.LoadSize -> {
                            val calneMex1 = it.calneMex
                            cropSize = calneMex1
                            // This is posted to the main queue so that it runs after the crop
                            // fragment transaction, which commitAllowingStateLoss queued in
                            // initView.
                            binding.root.post {
                                cropFragment.updateOriginSize(it.calneMex)
                            }
                            binding.cropImageView.setCropMode(
                                CropMode.ORIGIN,
                                calneMex1.width,
                                calneMex1.height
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

    override fun openNextPage() {

    }

    override fun onDialogDismiss() {}

    override fun onConfirm() {
        goBack()
    }

    /**
     * Going back asks for confirmation first. The activity leaves only when onConfirm is called.
     */
    override fun navigateBack() {
        showLeaveDialog()
    }

    /**
     * Listeners are wired as each fragment attaches, so fragments that the fragment manager
     * re-creates get them again too.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is CropFragment -> fragment.onSizeSelectListener = fragmentListener
            is ConfirmClickListener -> fragment.callback = this
            is SaveImageSheet -> fragment.saveListener = this
            is BatchQuitDialog -> fragment.callback = this
        }
    }

    fun showLeaveDialog() {
        val content = getString(R.string.key_enhance_leave_tips)
        val leaveSheet =
            BatchQuitDialog.Factory.newInstance(content)
        leaveSheet.show(supportFragmentManager, "")
    }

    override fun onWindowInsetsApplied(insets: Insets) {}
    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.backIv -> showLeaveDialog()
            CutoutR.id.saveIv -> {
                val bitmap = binding.cropImageView.getCroppedBitmap()
                // The save sheet opens only when cropping yields a bitmap. Its size entry carries
                // the cropped bitmap's width and height.
                if (bitmap != null) {
                    val sheet =
                        SaveImageSheet.Factory.newInstance(
                            imageUri,
                            CutSize(
                                bitmap.width,
                                bitmap.height,
                                3,
                                "",
                                AppContext.instance.context.getString(R.string.key_custom),
                                iconRes = CutoutR.drawable.cutout_img_custom
                            ),
                            type = 6
                        )
                    sheet.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun supportSave(): Boolean {
        return true
    }

    override fun getFileName(): String? {
        return null
    }

    /**
     * The origin and export sizes both report defaultSize, whatever crop is selected.
     */
    override fun getOriginSize(): CutSize {
        return defaultSize
    }

    override fun getExportSize(): CutSize {
        return defaultSize
    }

    override fun onImagesSaved(uriList: List<Uri>) {}
    override fun onCustomSizeConfirmed(width: Int, height: Int) {
        // Custom sizes are applied only while the crop fragment is attached. If updateCustomSize
        // returns null, currentSize and the crop stay unchanged.
        if (cropFragment.isAdded) {
            val size = cropFragment.updateCustomSize(
                width, height, 3
            )
            if (size != null) {
                // Keeping the confirmed size makes the next custom-size dialog open with these
                // values.
                currentSize = size
                binding.cropImageView.setCropMode(CropMode.ORIGIN, width, height)
                cropFragment.updateSelectState(1)
            }
        }
    }

    override fun onSaveStarted() {}

    override fun getSaveType(): Int = 1

    override fun saveImages(imageInfo: SaveFileInfo): List<Uri>? = null

    override fun getPreviewBitmap(): Bitmap? {
        return binding.cropImageView.getCroppedBitmap()
    }

    override fun onSaveCompleted() {}

    override fun saveImage(fileName: String, isSinglePage: Boolean, isSupportGif: Boolean): Uri? {
        val bitmap = binding.cropImageView.getCroppedBitmap()

        if (bitmap == null) {
            Logger.e("saveImage bitmap is null, fileName: $fileName")
            return null
        }

        // When isSupportGif is true the bitmap is written to the album. Otherwise it goes to the
        // cache.
        return if (isSupportGif) {
            BitmapUtils.saveToAlbum(this, bitmap, fileName, isSinglePage)
        } else {
            BitmapUtils.saveToCache(this, bitmap, isSinglePage)
        }
    }
}
